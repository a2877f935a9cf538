/*
 * Negative button of SearchPanel's 114 dialog: it starts BaseInfoVerifiActivity with the panel's
 * context. Unlike DismissListener, it does not dismiss the dialog itself.
 */
package com.nordedex.android.search.core;

import android.content.DialogInterface;
import android.content.Intent;

import com.nordedex.android.search.BaseInfoVerifiActivity;

final class VerifyClickListener implements android.content.DialogInterface.OnClickListener
{
    final SearchPanel panel;

    VerifyClickListener(SearchPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        Intent intent = new Intent(panel.context, BaseInfoVerifiActivity.class);
        panel.context.startActivity(intent);
    }
}
