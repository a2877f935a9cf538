/*
 * Handles a tap on the user guide row: it records a settings event through EventLogger, then
 * starts HelpActivity from the holder's context.
 */
package com.nordedex.android.search.ui;

import android.content.Intent;
import android.view.View;

import com.nordedex.android.analytics.EventLogger;
import com.nordedex.android.search.HelpActivity;

final class UserGuideClickListener implements android.view.View.OnClickListener{
	final UserGuideButtonHolder owner;
	UserGuideClickListener(UserGuideButtonHolder h) {
		owner=h;
	}
	public final void onClick(View v) {
          // Logged before the start, so a failed start still leaves the event recorded.
          EventLogger.logSettings(owner.context, "操作指南", " To 用户帮助页面");
          
          Intent i = new Intent(owner.context, HelpActivity.class);
          owner.context.startActivity(i);
      }
  }
