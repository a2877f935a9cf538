/*
 * Handles a tap on the announcement row: it records a settings event through EventLogger, then
 * starts AnnouncementActivity from the holder's context.
 */
package com.nordedex.android.search.ui;

import android.content.Intent;
import android.view.View;

import com.nordedex.android.analytics.EventLogger;
import com.nordedex.android.search.AnnouncementActivity;

final class AnnouncementClickListener  implements View.OnClickListener{
	final AnnouncementButtonHolder owner;
	AnnouncementClickListener(AnnouncementButtonHolder o) {
		owner=o;
	}
	public final void onClick(View v) {
          // Logged before the start, so a failed start still leaves the event recorded.
          EventLogger.logSettings(owner.context, "免责声明", " To 免责声明页面");
          Intent i = new Intent(owner.context, AnnouncementActivity.class);
          owner.context.startActivity(i);  	
	}
}
