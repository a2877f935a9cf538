package com.nordedex.android.search;

import android.app.AlertDialog;

/**
 * 显示提示对话框 (UI 线程)
 * </p>
 *
 */
final class VerifiEmailHelpDialogRunnable implements Runnable {

    final VerifiEmailHelpContactClickListener clickListener;

    private final String message;

    VerifiEmailHelpDialogRunnable(VerifiEmailHelpContactClickListener clickListener, String message) {
        this.clickListener = clickListener;
        this.message = message;
    }

    @Override
    public void run() {
        new AlertDialog.Builder(clickListener.activity).setTitle(R.string.message_51).setMessage(message).setPositiveButton
                (R.string.button_14, new DismissDialogClickListener(clickListener)).create().show();
    }
}
