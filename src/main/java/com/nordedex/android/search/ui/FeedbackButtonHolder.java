/*
 * Finds the feedback row in the settings layout and attaches a click listener that opens the
 * feedback screen.
 */
package com.nordedex.android.search.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.nordedex.android.search.R;

public final class FeedbackButtonHolder {
	/**
	 * Package-private so FeedbackClickListener can log and start the activity with it.
	 */
	Context context;
    private View rootView;
    private TextView feedbackButton;
    private MainPanelHost controller;
    
    public FeedbackButtonHolder(Context context, View rootView, MainPanelHost controller) {
        this.context = context;
        this.rootView = rootView;
        this.controller = controller;
        
        feedbackButton = (TextView) this.rootView.findViewById(R.id.settings_feedback);
        feedbackButton.setOnClickListener(new FeedbackClickListener(this));
    }
}
