/*
 * Finds the announcement row in the settings layout and attaches a click listener that opens the
 * announcement screen.
 */
package com.nordedex.android.search.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.nordedex.android.search.R;

public final class AnnouncementButtonHolder {
	
	/**
	 * Package-private so AnnouncementClickListener can log and start the activity with it.
	 */
	Context context;
    private View rootView;
    private TextView announcementButton;
    private MainPanelHost controller;
    
    public AnnouncementButtonHolder(Context context, View rootView, MainPanelHost controller) {
        this.context = context;
        this.rootView = rootView;
        this.controller = controller;
        
        announcementButton = (TextView) this.rootView.findViewById(R.id.announcement_row);
        announcementButton.setOnClickListener(new AnnouncementClickListener(this));
    }
}
