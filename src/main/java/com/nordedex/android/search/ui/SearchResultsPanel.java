/*
 * Drives the search results screen. It binds the result header, three sort buttons with a sliding
 * indicator, the scrolling list and the load-more row, and wires each control to its listener
 * class. Searches go to the host through loadResults or SortTask. showResults stores a page and
 * posts ShowResultsRunnable to render it on the root view's thread, clearing the list for a first
 * page and appending for a next one. Fields are package-private because those listener and task
 * classes read and write them directly.
 */
package com.nordedex.android.search.ui;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nordedex.android.search.R;
import com.nordedex.android.search.core.PagedSearchRequest;
import com.nordedex.android.search.core.SearchException;
import com.nordedex.android.search.core.SearchRepository;

public final class SearchResultsPanel {

	SearchHistoryPanel host;
	View root;
	Context context;
	TextView titleView;
	TextView countView;
	/**
	 * The three sort buttons stand for sort modes 5, 1 and 3, as mapped in showResults.
	 */
	Button sortButton5;

	Button sortButton1;

	Button sortButton3;

	ImageView indicator;
	private RelativeLayout sortContainer;
	LinearLayout languageTrigger;
	private ImageView sortIcon;
	LanguagePopup languagePopup;
	/**
	 * Left offset the indicator was last animated to, used as the start of the next slide, since
	 * the animation never moves the view's layout position.
	 */
	int indicatorX = 0;

	ScrollView scrollView;

	LinearLayout resultContainer;
	LinearLayout loadMoreView;
	ImageView loadMoreIcon;
	ProgressBar loadingBar;
	TextView statusText;
	/**
	 * Last page shown, or null after hide; NextPageClickListener and LoadNextPageTask read it to
	 * request the following page.
	 */
	PagedSearchRequest result;
	/**
	 * Copied from the search box in showResults; SortTask puts the box back to this mode when a
	 * sort search fails.
	 */
	int sortMode;
	/**
	 * Sort button for the last shown mode; left unchanged when the box's mode is not 1, 3 or 5.
	 */
	View selectedSortView;
	/**
	 * True while appending a next page; ShowResultsRunnable clears old rows only when it is false.
	 */
	boolean loaded;

	RelativeLayout touchLayer;
	LinearLayout bottomBar;


	ImageView toggleButton;
	public SearchResultsPanel(View root, Context context, SearchHistoryPanel searchHistoryPanel) {
		this.root = root;
		this.context = context;
		this.host = searchHistoryPanel;
		
		bottomBar = (LinearLayout) this.root.findViewById(R.id.layout_result_bottombar);

		toggleButton = (ImageView) this.root.findViewById(R.id.image_right_arrow);
		titleView = (TextView) this.root.findViewById(R.id.textview_tip);
		countView = (TextView) this.root.findViewById(R.id.textview_find);
		sortButton5 = (Button) this.root.findViewById(R.id.button_sort5);
		sortButton1 = (Button) this.root.findViewById(R.id.button_sort1);
		sortButton3 = (Button) this.root.findViewById(R.id.button_sort3);
		indicator = (ImageView) this.root.findViewById(R.id.image_indicator);

		scrollView = (ScrollView) this.root.findViewById(R.id.scrollview);

		resultContainer = (LinearLayout) this.root.findViewById(R.id.list);
		loadMoreView = (LinearLayout) this.root.findViewById(R.id.list_more);
		loadMoreIcon = (ImageView) this.root.findViewById(R.id.image_more);
		loadingBar = (ProgressBar) this.root.findViewById(R.id.progress_bar_loading);
		statusText = (TextView) this.root.findViewById(R.id.textview_status);
		
		touchLayer = (RelativeLayout) this.root.findViewById(R.id.result_touch_layer);
		sortContainer = (RelativeLayout) this.root.findViewById(R.id.sort_container);
		languageTrigger = (LinearLayout) this.root.findViewById(R.id.text_layout);
		sortIcon = (ImageView) this.root.findViewById(R.id.sort);

		// The indicator is a third of the screen width, so a 720 px screen gives 240 px.
		int width = searchHistoryPanel.callback.getScreenWidth();
		FrameLayout.LayoutParams indicatorLayout = new FrameLayout.LayoutParams(width / 3,  FrameLayout.LayoutParams.WRAP_CONTENT);
		indicator.setLayoutParams(indicatorLayout);
		
		// Touches on the touch layer are all consumed, while the arrow button gets both a touch
		// listener for its pressed image and a click listener to hide the panel.
		toggleButton.setOnTouchListener(new ToggleImageTouchListener(SearchResultsPanel.this));
		toggleButton.setOnClickListener(new HidePanelClickListener(SearchResultsPanel.this));
		touchLayer.setOnTouchListener(new ConsumeTouchListener(SearchResultsPanel.this));
		sortButton5.setOnClickListener(new SortMode5ClickListener(SearchResultsPanel.this));
		sortButton1.setOnClickListener(new SortMode1ClickListener(SearchResultsPanel.this));
		sortButton3.setOnClickListener(new SortMode3ClickListener(SearchResultsPanel.this));
		languageTrigger.setOnClickListener(new LanguageMenuClickListener(SearchResultsPanel.this));
		sortIcon.setOnTouchListener(new PanelTouchListener(SearchResultsPanel.this));
		
	}



	/**
	 * Slides the indicator from the last recorded offset to the button's left edge over 200 ms and
	 * records that edge as the new offset. For example, going from 0 to a button whose left edge
	 * is 240 moves it 240 px right. FillAfter keeps it drawn there after the animation ends.
	 */
	void moveIndicator(View button) {
		int from = indicatorX;
		int to = button.getLeft();

		TranslateAnimation ani = new TranslateAnimation(from, to, indicator.getTop(), indicator.getTop());
		indicatorX = to;

		ani.setDuration(200);
		ani.setFillAfter(true);
		indicator.startAnimation(ani);
	}

	/**
	 * Shows the host's results layout, drops the stored result, hides the bottom bar and slides
	 * the indicator back to sortButton5.
	 */
	public void hide() {
		host.resultsLayout.setVisibility(View.VISIBLE);
		result = null;

		bottomBar.setVisibility(View.GONE);

		moveIndicator(sortButton5);
	}

	/**
	 * A null result is ignored and leaves the panel as it was. UI work is posted to the root view,
	 * so this can be called from worker threads such as LoadNextPageTask. For a first page the
	 * scroll to top is queued before rendering.
	 */
	public void showResults(PagedSearchRequest result, boolean next) {
		if (result == null) {
			return;
		}
		this.result = result;
		SearchBox keywordView = host.contentController.keywordView;
		sortMode = keywordView.getSortMode();
		switch (sortMode) {
		case 1:
			selectedSortView = sortButton1;
			break;
		case 3:
			selectedSortView = sortButton3;
			break;
		case 5:
			selectedSortView = sortButton5;
			break;
		}

		loaded = next;
		if (!next) {
			root.post(new ScrollToTopRunnable(SearchResultsPanel.this));
		}
		
		root.post(new ShowResultsRunnable(SearchResultsPanel.this, keywordView));



	}

	/**
	 * Scope is 1 for city cn and 3 for any other code, so "us" gives 3. The search runs on the
	 * calling thread, and the response goes to host.addResult rather than to showResults.
	 */
	public void loadResults(String query, String city, int sortMode) throws SearchException {
		int scope = 1;
		if (!"cn".equals(city)) {
			scope = 3;
		}
		PagedSearchRequest response = SearchRepository.search(context, query, city, scope, sortMode);
		host.addResult(response);
	}

	/**
	 * Dismissing the language popup does not count as handled. Returns true only when a visible bar
	 * was hidden.
	 */
	public boolean handleBack(int keyCode) {
		boolean handled = false;
		// The popup is dismissed without setting handled, so a back press while both the popup and
		// the bar are showing still hides the bar.
		if (keyCode == KeyEvent.KEYCODE_BACK && languagePopup != null && languagePopup.isShowing()) {
			languagePopup.dismiss();
		}
		if (keyCode == KeyEvent.KEYCODE_BACK && bottomBar.getVisibility() == View.VISIBLE) {
			hide();
			handled = true;
		}
		return handled;
	}
	
}
