/*
 * Handles a tap on the feedback row: it records a settings event through EventLogger, then starts
 * FeedbackActivity from the holder's context.
 */
package com.nordedex.android.search.ui;

import android.content.Intent;
import android.view.View;

import com.nordedex.android.analytics.EventLogger;
import com.nordedex.android.search.FeedbackActivity;

final class FeedbackClickListener implements android.view.View.OnClickListener{
	final FeedbackButtonHolder owner;
	FeedbackClickListener(FeedbackButtonHolder o) {
		owner=o;
	}
	public final void onClick(View v) {
         // Logged before the start, so a failed start still leaves the event recorded.
         EventLogger.logSettings(owner.context, "反馈建议", " To 反馈建议页面");
          
          Intent i = new Intent(owner.context, FeedbackActivity.class);
          owner.context.startActivity(i);
  }
}
