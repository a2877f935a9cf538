/*
 * Hosts the settings page. The base class is given the settings layout, and init builds the
 * account panel, the data switch and the button holders over its root view, each keeping this host
 * as controller. Back opens an exit dialog; other keys go to the base class.
 */
package com.nordedex.android.search.ui;

import com.nordedex.android.search.R;
import android.content.Context;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.nordedex.android.search.core.SearchPanel;

public final class MainPanelHost  extends BaseSearchView{
	
	AccountPanel accountPanel;
    DataSwitchToggle dataSwitch;
    AboutButtonHolder aboutHolder;
    AnnouncementButtonHolder announcementHolder;
    FeedbackButtonHolder feedbackHolder;
    UserGuideButtonHolder userGuideHolder;
    HelpButtonHolder helpHolder;
    
    public MainPanelHost(Context context, SearchPanel controller, ViewGroup container){
        super(context, controller, container, R.layout.ph_settings_view);
    }	
	
    @Override
    protected final void init() {
    	accountPanel = new AccountPanel(context, rootView, this);
    	dataSwitch = new DataSwitchToggle(context, rootView, this);
    	aboutHolder = new AboutButtonHolder(context, rootView, this);
    	announcementHolder = new AnnouncementButtonHolder(context, rootView, this);
        feedbackHolder = new FeedbackButtonHolder(context, rootView, this);
        userGuideHolder = new UserGuideButtonHolder(context, rootView, this);
        helpHolder = new HelpButtonHolder(context, rootView, this);  
    }
    
    @Override
    public final boolean handleKey(int keyCode, KeyEvent event) {
    	boolean handled = false;
        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
            callback.showExitDialog();
            // Back is consumed here and never reaches the base handler.
            handled = true;
            break;
        default:
            handled = super.handleKey(keyCode, event);
        }
        return handled;
    }
    
    public final void refreshAccount() {
        accountPanel.refresh();
    }
    

}
