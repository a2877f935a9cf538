/*
 * Dialog button handler that just dismisses its dialog without touching the holder.
 */
package com.nordedex.android.search.ui;

import android.content.DialogInterface;

final class HelpDismissListener implements android.content.DialogInterface.OnClickListener{
	final HelpButtonHolder owner;
	HelpDismissListener(HelpButtonHolder o){owner=o;}
	public final void onClick(DialogInterface dialog, int which) {
             dialog.dismiss();
          }
}
