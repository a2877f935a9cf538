/*
 * Wires the help row in the settings layout to a HelpClickListener. It also provides openHelpPage,
 * which logs a settings event and opens a fixed help address in whatever app handles ACTION_VIEW
 * for it.
 */
package com.nordedex.android.search.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.nordedex.android.analytics.EventLogger;
import com.nordedex.android.search.R;

public final class HelpButtonHolder {
	
	 Context context;
    private View rootView;
    private TextView helpButton;
    
    /**
     * Left package-private so HelpConfirmListener can reach its callback for the error toast.
     */
    MainPanelHost controller;
    
    public HelpButtonHolder(Context context, View rootView, MainPanelHost controller) {
        this.context = context;
        this.rootView = rootView;
        this.controller = controller;
        
        helpButton = (TextView) this.rootView.findViewById(R.id.help_row);
        helpButton.setOnClickListener(new HelpClickListener(this));
    }
    
    /**
     * Callers must handle the exception startActivity throws when no app can view the link.
     */
    public final void openHelpPage() {
    	EventLogger.logSettings(context, "示例帮助", " To 用户帮助页面");
        Uri uri = Uri.parse("http://www.app.example/help");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }
}
