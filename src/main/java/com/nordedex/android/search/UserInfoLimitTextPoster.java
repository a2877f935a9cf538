/*
 * UI-thread step that writes a label computed by UserInfoLimitRunnable into limitText, reaching
 * the activity through that parent task.
 */
package com.nordedex.android.search;

/**
 * Run on the UI thread, so the computed label is applied to limitText there.
 */
final class UserInfoLimitTextPoster implements Runnable {

    /**
     * Kept only to reach the parent's activity field.
     */
    final UserInfoLimitRunnable parent;
    private final String text;

    UserInfoLimitTextPoster(UserInfoLimitRunnable limitRunnable, String text) {
        this.parent = limitRunnable;
        this.text = text;
    }

    @Override
    public final void run() {
        parent.activity.limitText.setText(text);
    }
}
