/*
 * Copies the panel's chosen language into the keyword view as its city code; when a query is
 * present, it re-runs the search and hides the keyboard.
 */
package com.nordedex.android.search.ui;

import android.text.TextUtils;

final class RefreshLanguageRunnable implements Runnable {

    final LanguageSwitchPanel owner;

    RefreshLanguageRunnable(LanguageSwitchPanel languageSwitchPanel) {
        this.owner = languageSwitchPanel;
    }

    @Override
    public final void run() {
        this.owner.controller.keywordView.setCityCode(this.owner.language);
        // With an empty query only the city code changes and no search runs.
        if (!TextUtils.isEmpty(this.owner.controller.keywordView.getQuery())) {
            this.owner.controller.search();
            this.owner.controller.keywordView.hideKeyboard();
        }
    }
}
