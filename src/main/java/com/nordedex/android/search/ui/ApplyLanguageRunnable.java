/*
 * Posted by LanguageSwitchPanel.setLanguage to move the indicator on the UI thread: to the left
 * edge for "cn", otherwise to half the screen width.
 */
package com.nordedex.android.search.ui;

final class ApplyLanguageRunnable implements Runnable {

    final LanguageSwitchPanel owner;

    private final String language;

    ApplyLanguageRunnable(LanguageSwitchPanel languageSwitchPanel, String str) {
        this.owner = languageSwitchPanel;
        this.language = str;
    }

    @Override
    public final void run() {
        // Only the exact, case-sensitive string "cn" picks the left slot; any other value, "en"
        // included, picks the right one.
        if (this.language.equals("cn")) {
            LanguageSwitchPanel.slideToStart(this.owner);
        } else {
            this.owner.slideToCurrent();
        }
    }
}
