/*
 * Records "en" as the LanguagePopup's language, marks languageChosen and dismisses the popup.
 */
package com.nordedex.android.search.ui;

import android.view.View;

final class LanguageEnListener implements View.OnClickListener {
    final LanguagePopup owner;

    LanguageEnListener(LanguagePopup languagePopup) {
        this.owner = languagePopup;
    }

    @Override
    public final void onClick(View view) {
        this.owner.language = "en";
        this.owner.languageChosen = true;
        this.owner.dismiss();
    }
}
