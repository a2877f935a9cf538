package com.nordedex.android.search;

/**
 * Posted to remarkText so the computed label is applied on the view's thread.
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
