package com.nordedex.android.search.ui;

import android.content.DialogInterface;
import android.widget.Toast;

final class HelpConfirmListener implements android.content.DialogInterface.OnClickListener{
	final HelpButtonHolder owner;
	HelpConfirmListener(HelpButtonHolder o){owner=o;}
	public final void onClick(DialogInterface dialog, int which) {
              try {
                  owner.openHelpPage();
              } catch (Exception e) {
                  owner.controller.callback.showToastResource(owner.context, 2131231077, Toast.LENGTH_LONG);
              }
          }
}
