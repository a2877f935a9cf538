/*
 * Handles taps on the settings tab. Unless IApp.status already says the settings page is shown, it
 * logs a timed analytics event with user id and device id, records tab 3 and shows the settings
 * page.
 */
package com.nordedex.android.search.ui;

import android.view.View;

import com.flurry.android.FlurryAgent;
import com.nordedex.android.search.IApp;
import com.nordedex.android.search.core.SearchRepository;

import java.util.HashMap;
import java.util.Map;

final class  SettingsMenuClickListener implements android.view.View.OnClickListener{
	final SearchView owner;
	 SettingsMenuClickListener(SearchView o){owner=o;}
	public final void onClick(View v) {
                // Status 3 is the settings page, so a repeat tap does nothing.
                if (IApp.status != 3) {
          	      Map<String, String> map = new HashMap<String, String>();
        		  map.put("username", SearchRepository.getUserId(owner.context));
        		  map.put("DID", SearchRepository.getMacAddressMd5(owner.context));
        		  FlurryAgent.logEvent("SettingMenuPressed", map, true);
                    SearchView.selectedTab = 3;
                    owner.panel.showSettingsPage();
                }
      }
}
