/*
 * Wires the settings screen's about entry: the constructor finds it in the root view and attaches
 * an AboutClickListener, which opens the about page.
 */
package com.nordedex.android.search.ui;

import com.nordedex.android.search.R;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

public final class AboutButtonHolder {

    private TextView aboutButton;

    private View rootView;

    private MainPanelHost controller;

    /*package*/ Context context;

    public AboutButtonHolder(Context context, View rootView, MainPanelHost controller) {
        this.context = context;
        this.rootView = rootView;
        this.controller = controller;
        this.aboutButton = (TextView) this.rootView.findViewById(R.id.setting_about);
        // The listener reads context through this holder on each click, which is why that field is
        // package-visible.
        this.aboutButton.setOnClickListener(new AboutClickListener(this));
    }
}
