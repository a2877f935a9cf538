/*
 * Flips the data-saver flag held by DataSwitchToggle on each click, logs the new value, stores it
 * under the "3G-2G" key in the "login db" preferences, and posts a redraw of the switch icon.
 */
package com.nordedex.android.search.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.nordedex.android.analytics.EventLogger;
import com.nordedex.android.search.data.AppDataStore;

final class DataSwitchClickListener implements View.OnClickListener {

    final DataSwitchToggle owner;

    DataSwitchClickListener(DataSwitchToggle dataSwitchToggle) {
        this.owner = dataSwitchToggle;
    }

    @Override
    public final void onClick(View view) {
        // The flag flips before logging and saving, so both record the new state; for example
        // false becomes true, and the log reads "<label text> is true".
        this.owner.dataSaverEnabled = !this.owner.dataSaverEnabled;
        EventLogger.logSettings(this.owner.context, "\u4e0b\u8f7d\u8bbe\u7f6e",
                this.owner.label.getText() + " is " + this.owner.dataSaverEnabled);
        Context context = this.owner.context;
        boolean z = this.owner.dataSaverEnabled;
        new AppDataStore();
        SharedPreferences.Editor edit = context.getSharedPreferences("login db", Context.MODE_PRIVATE).edit();
        edit.putBoolean("3G-2G", z);
        // commit writes synchronously, so the stored value is already set when the icon refresh
        // runs.
        edit.commit();
        // Posting defers updateIcon until this click handler has returned.
        this.owner.rootView.post(new DataSwitchRefreshRunnable(this));
    }

}
