package com.nordedex.android.search;

/**
 * Run on the UI thread, so the computed label is applied to remarkText there.
 */
final class UserInfoBalanceTextPoster implements Runnable {

    final UserInfoBalanceRunnable parent;
    private final String text;

    UserInfoBalanceTextPoster(UserInfoBalanceRunnable balanceRunnable, String text) {
        this.parent = balanceRunnable;
        this.text = text;
    }

    @Override
    public final void run() {
        parent.activity.remarkText.setText(text);
    }
}
