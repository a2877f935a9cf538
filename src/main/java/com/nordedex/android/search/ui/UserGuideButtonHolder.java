/*
 * Finds the user guide row in the settings layout and attaches a click listener that opens the
 * guide screen.
 */
package com.nordedex.android.search.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.nordedex.android.search.R;

public final class UserGuideButtonHolder {
	/**
	 * Package-private so UserGuideClickListener can log and start the activity with it.
	 */
	Context context;
    private View rootView;
    private TextView userGuideButton;
    private MainPanelHost controller;
    
    public UserGuideButtonHolder(Context context, View rootView, MainPanelHost controller) {
        this.context = context;
        this.rootView = rootView;
        this.controller = controller;
        
        userGuideButton = (TextView) this.rootView.findViewById(R.id.settings_usr_guide);
        userGuideButton.setOnClickListener(new UserGuideClickListener(this));
    }
}
