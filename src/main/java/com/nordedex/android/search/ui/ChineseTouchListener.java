/*
 * On touch-down over the Chinese button, sets the panel's language to "cn", slides the indicator
 * to the left edge and posts a refresh that may re-run the search.
 */
package com.nordedex.android.search.ui;

import android.view.MotionEvent;
import android.view.View;

final class ChineseTouchListener implements View.OnTouchListener {

    final LanguageSwitchPanel owner;

    ChineseTouchListener(LanguageSwitchPanel languageSwitchPanel) {
        this.owner = languageSwitchPanel;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.owner.language = "cn";
            LanguageSwitchPanel.slideToStart(this.owner);
            this.owner.refreshLanguage();
        }
        // Returning true consumes every event, so the button never receives click events.
        return true;
    }
}
