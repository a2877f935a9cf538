/*
 * Dialog button handler that closes the dialog it is attached to. Every press dismisses it,
 * whatever button index arrives in which, and nothing else happens.
 */
package com.nordedex.android.search;

import android.content.DialogInterface;

/**
 * 关闭对话框监听器
 */
final class DismissDialogClickListener implements DialogInterface.OnClickListener {

    final VerifiEmailHelpResendClickListener clickListener;

    DismissDialogClickListener(VerifiEmailHelpResendClickListener clickListener) {
        this.clickListener =  clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
