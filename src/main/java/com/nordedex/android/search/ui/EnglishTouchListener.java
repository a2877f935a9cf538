/*
 * On touch-down over the English button, sets the panel's language to "en", slides the indicator
 * to half the screen width and posts a refresh that may re-run the search.
 */
package com.nordedex.android.search.ui;

import android.view.MotionEvent;
import android.view.View;

final class EnglishTouchListener implements View.OnTouchListener {

    final LanguageSwitchPanel owner;

    EnglishTouchListener(LanguageSwitchPanel languageSwitchPanel) {
        this.owner = languageSwitchPanel;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.owner.language = "en";
            this.owner.slideToCurrent();
            this.owner.refreshLanguage();
        }
        // Every event is consumed, so the button never receives click events.
        return true;
    }
}
