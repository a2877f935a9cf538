/*
 * Dialog button handler that opens the help page. If that throws, for example when no app can view
 * the link, it shows a long error toast instead.
 */
package com.nordedex.android.search.ui;

import com.nordedex.android.search.R;
import android.content.DialogInterface;
import android.widget.Toast;

final class HelpConfirmListener implements android.content.DialogInterface.OnClickListener{
	final HelpButtonHolder owner;
	HelpConfirmListener(HelpButtonHolder o){owner=o;}
	public final void onClick(DialogInterface dialog, int which) {
              try {
                  owner.openHelpPage();
              } catch (Exception e) {
                  owner.controller.callback.showToastResource(owner.context, R.string.setting_tohelp_error, Toast.LENGTH_LONG);
              }
          }
}
