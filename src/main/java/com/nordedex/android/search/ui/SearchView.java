/*
 * Runs the bottom tab bar: it wires four tab icons to click listeners and sizes the sliding
 * indicator to a quarter of the screen width. updateTabs repaints the icons and slides the
 * indicator to match IApp.status. Listeners read IApp.status to skip repeat taps and write the
 * static selectedTab before asking the SearchPanel to show a page. The constructor resets
 * IApp.status to 0, the search tab, and show, hide and isVisible act on the tab container.
 */
package com.nordedex.android.search.ui;

import android.content.Context;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nordedex.android.search.IApp;
import com.nordedex.android.search.R;
import com.nordedex.android.search.core.SearchPanel;

public final class SearchView {
            
    Context context;
    private View rootView;
    private FrameLayout container;
    
    private ImageView searchIcon;
    private ImageView favoriteIcon;
    private ImageView localDocIcon;
    private ImageView settingsIcon;
    private ImageView indicator;
    
    /**
     * Package-private so the tab listeners can ask it to show pages.
     */
    SearchPanel panel;
    
    /**
     * Left edge the indicator was last animated to; the next animation starts here, since
     * fill-after keeps the view drawn at its end offset.
     */
    private int lastIndicatorX = 0;
    
    /**
     * Static, shared by all instances; the tab listeners set it to 0 to 3, but updateTabs goes by
     * IApp.status instead.
     */
    public static int selectedTab = 0;
        
    public SearchView(Context context, View rootView, SearchPanel panel) {
        IApp.status = 0;
        
    	this.context = context;
        this.rootView = rootView;
        this.panel = panel;
        
        container = (FrameLayout) this.rootView.findViewById(R.id.menu_item_container);

        searchIcon = (ImageView) this.rootView.findViewById(R.id.search_menu);
        favoriteIcon = (ImageView) this.rootView.findViewById(R.id.favorite_menu);
        localDocIcon = (ImageView) this.rootView.findViewById(R.id.localdoc_menu);  
        settingsIcon = (ImageView) this.rootView.findViewById(R.id.setting_menu);
        indicator = (ImageView) this.rootView.findViewById(R.id.tab_pointer);
        
        int width = this.panel.getScreenWidth();
        // Example: a 1080-pixel-wide screen gives a 270-pixel indicator, one quarter per tab.
        indicator.setLayoutParams(new FrameLayout.LayoutParams(width / 4, FrameLayout.LayoutParams.WRAP_CONTENT));
        
        searchIcon.setOnClickListener(new SearchMenuClickListener(this));
        favoriteIcon.setOnClickListener(new FavoriteMenuClickListener(this));
        localDocIcon.setOnClickListener(new LocalDocMenuClickListener(this));
        settingsIcon.setOnClickListener(new SettingsMenuClickListener(this));
    }
    
    private void moveIndicator(View v) {
        int startPoint = v.getLeft();
        // Both vertical values are the same, so the motion is horizontal only. Example: from
        // search at x=0 to an icon with left 270, the indicator slides 0 to 270 over 200 ms and
        // lastIndicatorX becomes 270.
        TranslateAnimation animation = new TranslateAnimation(lastIndicatorX, startPoint, indicator.getTop(), indicator.getTop());
        lastIndicatorX = startPoint;
        animation.setDuration(200);
        animation.setFillAfter(true);
        indicator.startAnimation(animation);
    }
    
    public final void updateTabs() {
        // Status values outside 0 to 3 leave icons and indicator unchanged.
        switch (IApp.status) {
        case 0:
            searchIcon.setImageResource(R.drawable.tab_search_on);
            favoriteIcon.setImageResource(R.drawable.tab_fav_off);
            localDocIcon.setImageResource(R.drawable.tab_local_off);
            settingsIcon.setImageResource(R.drawable.tab_setting_off);
            moveIndicator(searchIcon);
            break;
        case 1:
            searchIcon.setImageResource(R.drawable.tab_search_off);
            favoriteIcon.setImageResource(R.drawable.tab_fav_on);
            localDocIcon.setImageResource(R.drawable.tab_local_off);
            settingsIcon.setImageResource(R.drawable.tab_setting_off);
            moveIndicator(favoriteIcon);
            break;
        case 2:
            searchIcon.setImageResource(R.drawable.tab_search_off);
            favoriteIcon.setImageResource(R.drawable.tab_fav_off);
            localDocIcon.setImageResource(R.drawable.tab_local_on);
            settingsIcon.setImageResource(R.drawable.tab_setting_off);
            moveIndicator(localDocIcon);
            break;
        case 3:
            searchIcon.setImageResource(R.drawable.tab_search_off);
            favoriteIcon.setImageResource(R.drawable.tab_fav_off);
            localDocIcon.setImageResource(R.drawable.tab_local_off);
            settingsIcon.setImageResource(R.drawable.tab_setting_on);
            moveIndicator(settingsIcon);
            break;
        }
    }
    
    public final void show() {
        container.setVisibility(View.VISIBLE);
    }
    
    public final void hide() {
        container.setVisibility(View.GONE);
    }
    
    public final boolean isVisible() {
        return (container.getVisibility() == View.VISIBLE);
    }
}
