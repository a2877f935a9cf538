/*
 * Records "cn" as the LanguagePopup's language, marks languageChosen and dismisses the popup.
 */
package com.nordedex.android.search.ui;

import android.view.View;

final class LanguageCnListener implements View.OnClickListener {
    final LanguagePopup owner;

    LanguageCnListener(LanguagePopup languagePopup) {
        this.owner = languagePopup;
    }

    @Override
    public final void onClick(View view) {
        this.owner.language = "cn";
        this.owner.languageChosen = true;
        this.owner.dismiss();
    }
}
