/*
 * Handles a click on the about entry by logging a settings event and then starting AboutUsActivity
 * with the owning holder's context.
 */
package com.nordedex.android.search.ui;

import android.content.Intent;
import android.view.View;

import com.nordedex.android.analytics.EventLogger;
import com.nordedex.android.search.AboutUsActivity;

final class AboutClickListener implements View.OnClickListener {

    final AboutButtonHolder owner;

    AboutClickListener(AboutButtonHolder aboutButtonHolder) {
        this.owner = aboutButtonHolder;
    }

    @Override
    public final void onClick(View view) {
        // The event is logged first, so it is recorded whether or not the activity then starts.
        EventLogger.logSettings(this.owner.context, "\u5173\u4e8e\u6211\u4eec", " To 关于我们页面");
        Intent intent = new Intent(this.owner.context, AboutUsActivity.class);
        this.owner.context.startActivity(intent);
    }
}
