/*
 * Positive button of SearchPanel's 114 verification dialog: it only closes the dialog and does not
 * use the panel.
 */
package com.nordedex.android.search.core;

import android.content.DialogInterface;

final class DismissListener implements android.content.DialogInterface.OnClickListener
{
    final SearchPanel panel;
    
    DismissListener(SearchPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
