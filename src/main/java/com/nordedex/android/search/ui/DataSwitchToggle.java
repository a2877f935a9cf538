/*
 * Shows and changes the data-saver setting on the settings screen. The constructor reads the
 * stored flag through AppDataStore.is3G2G, draws the matching icon and attaches a
 * DataSwitchClickListener. That listener flips dataSaverEnabled, saves it and posts updateIcon, so
 * this field is the state the icon reflects.
 */
package com.nordedex.android.search.ui;

import com.nordedex.android.search.R;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.nordedex.android.search.data.AppDataStore;

public final class DataSwitchToggle {

    private MainPanelHost controller;

    /*package*/ boolean dataSaverEnabled;

    /*package*/ Context context;
    /*package*/ TextView label;
    /*package*/ View rootView;

    public DataSwitchToggle(Context context, View rootView, MainPanelHost controller) {
        this.context = context;
        this.rootView = rootView;
        this.controller = controller;
        this.label = (TextView) this.rootView.findViewById(R.id.setting_3g_2g_not_download);
        Context context2 = this.context;
        new AppDataStore();
        // The flag is read from storage only here; after this it changes only through the click
        // listener, which keeps the field and the stored value in step.
        this.dataSaverEnabled = AppDataStore.is3G2G(context2);
        updateIcon();
        this.label.setOnClickListener(new DataSwitchClickListener(this));
    }

    /*package*/ final void updateIcon() {
        Resources resources = this.context.getResources();
        // false shows switch_off and true shows switch_on; both branches put the image to the
        // right of the label text.
        if (!this.dataSaverEnabled) {
            Drawable drawable = resources.getDrawable(R.drawable.switch_off);
            // setCompoundDrawables draws nothing unless bounds are set, so the drawable is sized
            // to its minimum width and height.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            this.label.setCompoundDrawables(null, null, drawable, null);
            return;
        }
        Drawable drawable2 = resources.getDrawable(R.drawable.switch_on);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        this.label.setCompoundDrawables(null, null, drawable2, null);
    }
}
