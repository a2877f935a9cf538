/*
 * Negative button of the exit dialog: it only dismisses the dialog, and onClick does not use the
 * stored handler.
 */
package com.nordedex.android.search.core;

import android.content.DialogInterface;

final class CancelClickListener implements android.content.DialogInterface.OnClickListener
{
    final BaseHandler handler;

    CancelClickListener(BaseHandler basehandler)
    {
        handler = basehandler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
