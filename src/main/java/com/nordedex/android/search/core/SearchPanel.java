/*
 * Switches the main screen's pages by toggling the visibility of the container's seven children
 * and posting messages to itself. Primary pages 0 to 2 go through showPage and set IApp.status;
 * favourites and local docs first require a login. Secondary pages 3 to 6 go through showSubPage,
 * which queues 117 so that handleMessage hides the primary pages afterwards. The tab bar is shown
 * or hidden through queued 115 and 116 messages, and keys go to the topmost visible page. Error
 * callbacks override BaseHandler to map codes and status words to toasts, login, activation or
 * account verification.
 */
package com.nordedex.android.search.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.nordedex.android.auth.AuthException;
import com.nordedex.android.search.ActivateActivity;
import com.nordedex.android.search.BaseInfoVerifiActivity;
import com.nordedex.android.search.IApp;
import com.nordedex.android.search.R;
import com.nordedex.android.search.data.AppDataStore;
import com.nordedex.android.search.ui.DetailView;
import com.nordedex.android.search.ui.LoginView;
import com.nordedex.android.search.ui.MainPanelHost;
import com.nordedex.android.search.ui.RegisterPage;
import com.nordedex.android.search.ui.SearchHistoryPanel;
import com.nordedex.android.search.ui.SearchPageView;
import com.nordedex.android.search.ui.SearchView;

/**
 * A Handler driving seven pages that sit as children 0 to 6 of the container. showPage shows
 * exactly one of 0 to 2; showSubPage shows exactly one of 3 to 6.
 */
public final class SearchPanel extends BaseHandler implements SearchPanelI {
	/**
	 * Root views returned by each page's measureView in initPages.
	 */
	private View searchPageView;
	private View favoritesView;
	private View localDocsView;
	private View settingsView;
	private View detailView;
	private View loginView;

	private View registerView;
	/**
	 * Set by initPages. Every visibility method indexes children 0 to 6, so all seven must exist
	 * before any page switch.
	 */
	ViewGroup	_container;
	SearchHistoryPanel		searchPage;
	SearchPageView			favoritesPage;
	com.nordedex.android.search.ui.SearchPanel	localDocsPage;
	MainPanelHost			settingsPage;
	DetailView				detailPage;
	LoginView				loginPage;
	RegisterPage			registerPage;
	/**
	 * Must be set through setTabBar before showPage or showSubPage with index 3 to 6 runs, since
	 * both read it without a null check.
	 */
	SearchView				tabBar;
	
	/**
	 * Hides secondary pages 3 to 6; called from every primary case of showPage and from
	 * resetPages.
	 */
	private void hideSecondaryViews() {
		View v ;
		v = _container.getChildAt(3);
		v.setVisibility(View.GONE);
		v = _container.getChildAt(4);
		v.setVisibility(View.GONE);
		v = _container.getChildAt(5);
		v.setVisibility(View.GONE);
		v = _container.getChildAt(6);
		v.setVisibility(View.GONE);
	}

	/**
	 * The visibility check runs before updateTabs(). Its message is queued, so show() runs after this
	 * method returns. An index outside 0 to 2 changes no visibility but still checks and updates the tabs.
	 */
	private void showPage(int index) {
		sendCheckMessage();
		this.tabBar.updateTabs();
		View v = null;
		switch (index) {
		case 0:
			v = this._container.getChildAt(0);
			v.setVisibility(View.VISIBLE);
			v = this._container.getChildAt(1);
			v.setVisibility(View.GONE);
			v = this._container.getChildAt(2);
			v.setVisibility(View.GONE);
			hideSecondaryViews();
			break;
		case 1:
			v = this._container.getChildAt(0);
			v.setVisibility(View.GONE);
			v = this._container.getChildAt(1);
			v.setVisibility(View.VISIBLE);
			v = this._container.getChildAt(2);
			v.setVisibility(View.GONE);
			hideSecondaryViews();
			break;
		case 2:
			v = this._container.getChildAt(0);
			v.setVisibility(View.GONE);
			v = this._container.getChildAt(1);
			v.setVisibility(View.GONE);
			v = this._container.getChildAt(2);
			v.setVisibility(View.VISIBLE);
			
			hideSecondaryViews();
			break;
		default:
			break;
		}
	}

	/**
	 * 115 leads to tabBar.show() in handleMessage. It is posted only while the tab bar is not
	 * visible.
	 */
	private void sendCheckMessage() {
		if(!this.tabBar.isVisible()) {
			Message msg = new Message();
			msg.what = 115;
			this.sendMessage(msg);
		}
	}

	/**
	 * 116 leads to tabBar.hide(). It is posted only while the tab bar is visible.
	 */
	private void sendReadyMessage() {
		if(this.tabBar.isVisible()) {
			Message msg = new Message();
			msg.what = 116;
			this.sendMessage(msg);
		}
	}

	/**
	 * Posts 117 unconditionally, so the primary pages disappear only after the current message has
	 * finished.
	 */
	private void sendHideMessage() {
		Message msg = new Message();
		msg.what = 117;
		this.sendMessage(msg);
	}

	// -------- Public interfaces --------
	public SearchPanel() {
	}

	public SearchPanel(Context c) {
		super(c);
	}

	/**
	 * Each page is given the container and this handler. handleKeyEvent expects child i to belong
	 * to the i-th page built here, from searchPage at 0 to registerPage at 6.
	 */
	public final void initPages(Context context, int parentWidth, int parentHeight, ViewGroup container) {
		// The context passed here replaces the one given to the constructor.
		this._container = container;
		this.context = context;
		searchPage = new SearchHistoryPanel(context, this, container);
		favoritesPage = new SearchPageView(context, this, container);
		localDocsPage = new com.nordedex.android.search.ui.SearchPanel(context, this, container);
		settingsPage = new MainPanelHost(context, this, container);
		detailPage = new DetailView(context, this, container);
		loginPage = new LoginView(context, this, container);
		registerPage = new RegisterPage(context, this, container);
		// All seven pages are measured against the same parent size, and only after every page has
		// been built.
		searchPageView = searchPage.measureView(parentWidth, parentHeight);
		favoritesView = favoritesPage.measureView(parentWidth, parentHeight);
		localDocsView = localDocsPage.measureView(parentWidth, parentHeight);
		settingsView = settingsPage.measureView(parentWidth, parentHeight);
		detailView = detailPage.measureView(parentWidth, parentHeight);
		loginView = loginPage.measureView(parentWidth, parentHeight);
		registerView = registerPage.measureView(parentWidth, parentHeight);
	}

	/**
	 * Needs no login, unlike pages 1 and 2. IApp.status is set to 0 before the switch.
	 */
	public final void showSearchPage() {
		IApp.status = 0;
		this.showPage(0);
		this.sendEmptyMessage(101);
	}

	/**
	 * Any code but 407 gets the save-failure toast. The relogin runnable is posted to the
	 * container, so it runs after the current work on the view's thread.
	 */
	@Override
	public final void onRequestError (AuthException ex) {
		if (407 == ex.getCode()) {
			// Code 407: ask the user to log in again.
			this._container.post(new ReloginRunnable(this));
		} else {
			showToastText(context.getString(R.string.saveFailure), Toast.LENGTH_SHORT);
			return;
		}
	}

	public final void setTabBar(SearchView tabBar) {
		this.tabBar = tabBar;
	}

	/**
	 * For code 10 the exception message carries a status word.
	 */
	@Override
	public final void showResponseError(SearchException ex, Context context) {
		switch (ex.getCode()) {
		case 6:
			showToastText(context.getString(R.string.networkError), Toast.LENGTH_SHORT);
			break;
		case 7:
			showToastText(context.getString(R.string.commError), Toast.LENGTH_SHORT);
			break;
		case 10:
			// Each comparison is exact and case-sensitive, and a null message falls to the final
			// else. DOWNLOADING is matched only so that it shows nothing.
			if ("NOTAUTH".equals(ex.getMessage())) {
				showToastText(context.getString(R.string.toastNotAuth), Toast.LENGTH_LONG);
			} else if ("SUCCESS".equals(ex.getMessage())) {
				showToastText(context.getString(R.string.toastSuccess), Toast.LENGTH_LONG);
			} else if ("FAIL".equals(ex.getMessage())) {
				showToastText(context.getString(R.string.toastFail), Toast.LENGTH_LONG);
			} else if ("QUEUE".equals(ex.getMessage())) {
				showToastText(context.getString(R.string.toastQueue), Toast.LENGTH_LONG);
			} else if ("MAXVALUE".equals(ex.getMessage())) {
				showToastText(context.getString(R.string.toastMaxValue), Toast.LENGTH_LONG);
			} else if ("NO_STRATEGY".equals(ex.getMessage())) {
				showToastText(context.getString(R.string.toastNoStrategy), Toast.LENGTH_LONG);
			} else if ("DOWNLOADING".equals(ex.getMessage())) {
			} else if ("UNVERIFIED".equals(ex.getMessage())) {
				// Opens either the 114 dialog or the verification activity, depending on the saved
				// account status.
				checkAccountStatus();
			} else if("INACTIVE".equals(ex.getMessage())) {
				openActivation();
			} else {
				// Any other status word gets the generic error-code toast.
				showToastText(context.getString(R.string.toastErrorCode), Toast.LENGTH_LONG);
			}
			break;
		// Codes other than 6, 7 and 10 show the system-error toast.
		default:
			showToastText(context.getString(R.string.systemError), Toast.LENGTH_SHORT);
			break;
		}
	}

	/**
	 * When not logged in, opens the login page with no title and no prefilled account; the query
	 * is not kept.
	 */
	public final void showLocalDocsPage(String query) {
		if (SearchRepository.isUserLoggedIn(this.context)) {
			IApp.status = 2;
			this.showPage(2);
			this.localDocsPage.search(query);
			this.sendEmptyMessage(103);
		} else {
			loginWithTitle(null, null, null);
		}
	}

	/**
	 * The username and password keys of the 106 bundle are set only for non-empty values.
	 * resetSubmitting runs before page 6 is shown.
	 */
	public final void showRegisterPage(String userId, String authcode) {
		Message msg = new Message();
		Bundle data = new Bundle();

		if (!TextUtils.isEmpty(userId)) {
			data.putString("username", userId);
		}
		if (!TextUtils.isEmpty(authcode)) {
			data.putString("password", authcode);
		}
		msg.setData(data);
		msg.what = 106;
		this.sendMessage(msg);
		this.registerPage.resetSubmitting();
		this.showSubPage(6);
	}

	/**
	 * The bundle gets only non-empty values, but setAccount receives the raw arguments, nulls
	 * included. Message 105 is queued first and handled after page 5 is shown.
	 */
	public final void loginWithTitle(String title, String userId, String authcode) {
		Message msg = new Message();
		Bundle data = new Bundle();

		if (!TextUtils.isEmpty(userId)) {
			data.putString("username", userId);
		}
		if (!TextUtils.isEmpty(authcode)) {
			data.putString("password", authcode);
		}
		if (!TextUtils.isEmpty(title)) {
			data.putString("title", title);
		}
		msg.setData(data);
		msg.what = 105;
		this.sendMessage(msg);
		this.loginPage.setAccount(userId, authcode);
		this.showSubPage(5);
	}
	
	/**
	 * Checks pages from 6 down to 0, so a visible secondary page gets the key first. The first
	 * page that handles it stops the search. Reaching the end means every visible page returned
	 * false, so the result is then false.
	 */
	public final boolean handleKeyEvent(int keyCode, KeyEvent event) {
		boolean processed = false;
		
		if (this._container.getChildAt(6).getVisibility() == View.VISIBLE) {
			processed = this.registerPage.handleKey(keyCode, event);
			if (processed) {
				return true;
			}
		}
		if (this._container.getChildAt(5).getVisibility() == View.VISIBLE) {
			processed = this.loginPage.handleKey(keyCode, event);
			if (processed) {
				return true;
			}
		}
		if (this._container.getChildAt(4).getVisibility() == View.VISIBLE) {
			processed = this.detailPage.handleKey(keyCode, event);
			if (processed) {
				return true;
			}
		}
		if (this._container.getChildAt(3).getVisibility() == View.VISIBLE) {
			processed = this.settingsPage.handleKey(keyCode, event);
			if (processed) {
				return true;
			}
		}
		if (this._container.getChildAt(2).getVisibility() == View.VISIBLE) {
			processed = this.localDocsPage.handleKey(keyCode, event);
			if (processed) {
				return true;
			}
		}
		if (this._container.getChildAt(1).getVisibility() == View.VISIBLE) {
			processed = this.favoritesPage.handleKey(keyCode, event);
			if (processed) {
				return true;
			}
		}
		if (this._container.getChildAt(0).getVisibility() == View.VISIBLE) {
			processed = this.searchPage.handleKey(keyCode, event);
			if (processed) {
				return true;
			}
		}
		return processed;
	}

	public final void resetSearchPage() {
		this.searchPage.refreshHistory();
	}

	/**
	 * Hides only pages 3 to 6 at once; the primary pages keep their visibility, and 108 is queued.
	 */
	public final void resetPages() {
		this.hideSecondaryViews();
		this.sendEmptyMessage(108);
	}

	public final void resetFavoritesPage() {
		this.favoritesPage.hide();
	}

	public final void resetLocalDocsPage() {
		this.localDocsPage.reset();
	}

	public final void resetLoginPage() {
		this.loginPage.clearInputs();
	}

	public final void resetRegisterPage() {
		this.registerPage.showFirstStep();
	}

	public final void refreshSearchPage() {
		this.searchPage.expand();
	}

	/**
	 * A logged-out user gets the login page titled with loginTitle. Otherwise status becomes 1 and
	 * the page is made visible before its show() call.
	 */
	public final void showFavoritesPage() {
		if (SearchRepository.isUserLoggedIn(this.context)) {
			IApp.status = 1;
			this.showPage(1);
			this.favoritesPage.show();
			this.sendEmptyMessage(102);
		} else {
			loginWithTitle(context.getString(R.string.loginTitle), null, null);
		}
	}

	/**
	 * Reached from showResponseError for the INACTIVE status word.
	 */
	public final void openActivation() {
		Intent intent = new Intent(context, ActivateActivity.class);
		context.startActivity(intent);
	}

	/**
	 * Needs no login. Because it goes through showSubPage, pages 0 to 2 are hidden by the queued
	 * 117, not at once.
	 */
	public final void showSettingsPage() {
		IApp.status = 3;
		this.showSubPage(3);
		this.settingsPage.refreshAccount();
		this.sendEmptyMessage(104);
	}
	
	/**
	 * Only index 3 checks and updates the tabs. Indexes 4 to 6 send the ready message instead.
	 * Every case then queues 117 to hide the primary pages.
	 */
	public final void showSubPage(int index) {
		View v;
		switch (index) {
		case 3:
			this.sendCheckMessage();
			this.tabBar.updateTabs();
			v = this._container.getChildAt(3);
			v.setVisibility(View.VISIBLE);
			v = this._container.getChildAt(4);
			v.setVisibility(View.GONE);
			v = this._container.getChildAt(5);
			v.setVisibility(View.GONE);
			v = this._container.getChildAt(6);
			v.setVisibility(View.GONE);
			this.sendHideMessage();
			break;
		case 4:
			this.sendReadyMessage();
			v = this._container.getChildAt(3);
			v.setVisibility(View.GONE);
			v = this._container.getChildAt(4);
			v.setVisibility(View.VISIBLE);
			v = this._container.getChildAt(5);
			v.setVisibility(View.GONE);
			v = this._container.getChildAt(6);
			v.setVisibility(View.GONE);
			this.sendHideMessage();
			break;
		case 5:
			this.sendReadyMessage();
			v = this._container.getChildAt(3);
			v.setVisibility(View.GONE);
			v = this._container.getChildAt(4);
			v.setVisibility(View.GONE);
			v = this._container.getChildAt(5);
			v.setVisibility(View.VISIBLE);
			v = this._container.getChildAt(6);
			v.setVisibility(View.GONE);
			this.sendHideMessage();
			break;
		case 6:
			this.sendReadyMessage();
			v = this._container.getChildAt(3);
			v.setVisibility(View.GONE);
			v = this._container.getChildAt(4);
			v.setVisibility(View.GONE);
			v = this._container.getChildAt(5);
			v.setVisibility(View.GONE);
			v = this._container.getChildAt(6);
			v.setVisibility(View.VISIBLE);
			this.sendHideMessage();
			break;
		// Any other index changes no visibility and queues no message.
		default:
			break;
		}
	}
	
	
	/**
	 * Posting 113 makes the detail page get shown and bound later, inside handleMessage.
	 */
	public final void requestDetailPage() {
		Message msg = new Message();
		msg.what = 113;
		this.sendMessage(msg);
	}
	
	public final RegisterPage getRegisterPage() {
		return this.registerPage;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		// super runs first, so BaseHandler's 109 to 111 still work; codes 113 to 117 are handled
		// here.
		super.handleMessage(msg);
		switch(msg.what) {
		// Page 4 is made visible, then the static DetailView.reserved() runs, and then bindDetail
		// fills the page.
		case 113:
			this.showSubPage(4);
			DetailView.reserved();
			this.detailPage.bindDetail();
			break;
		// The positive button only closes the dialog, while the negative one opens
		// BaseInfoVerifiActivity.
		case 114: {
			AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
			builder.setTitle(R.string.baseinfoverifi_dialog_title);
			builder.setMessage(R.string.baseinfoverifi_submit_remodify);
			builder.setPositiveButton(R.string.baseinfoverifi_dialog_iknow, new DismissListener(this));
			builder.setNegativeButton(R.string.baseinfoverifi_dialog_remodify, new VerifyClickListener(this));
			builder.show();
			break;
		}
		case 115:
			this.tabBar.show();
			break;
		case 116:
			this.tabBar.hide();
			break;
		// Hides all primary pages, whichever secondary page was shown.
		case 117:
			this._container.getChildAt(0).setVisibility(View.GONE);
			this._container.getChildAt(1).setVisibility(View.GONE);
			this._container.getChildAt(2).setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	
	/**
	 * Checks 0 to 2 in order, so if several are visible the lowest index wins. Returns -1 when
	 * none is, as after 117 has run.
	 */
	public final int getCurrentPage() {
		if (this._container.getChildAt(0).getVisibility() == View.VISIBLE) {
			return 0;
		} else if (this._container.getChildAt(1).getVisibility() == View.VISIBLE) {
			return 1;
		} else if (this._container.getChildAt(2).getVisibility() == View.VISIBLE) {
			return 2;
		}
		return -1;
	}

	public final void dispatchState() {
		// SearchView.selectedTab is static. Mode 2 shows the local docs page with a null query; other
		// values do nothing.
		switch (SearchView.selectedTab) {
		// Tab 0 opens the detail sub-page, not the search page.
		case 0:
			this.showSubPage(4);
			break;
		case 1:
			this.showFavoritesPage();
			break;
		case 2:
			this.showLocalDocsPage(null);
			break;
		case 3:
			this.showSettingsPage();
			break;
		default:
			break;
		}
	}

	public final boolean isDetailVisible() {
		return this.detailPage.isVisible();
	}
	
	/**
	 * Hides only child 5; it makes no other page visible and sends no message.
	 */
	public final void hideLoginPage() {
		this._container.getChildAt(5).setVisibility(View.GONE);
	}

	/**
	 * Reads the per-user int from the "accountStatus db" preferences, keyed by the current
	 * username. Only 1 brings up the 114 dialog. A missing key gives -1, and -1 or any other value
	 * opens BaseInfoVerifiActivity at once.
	 */
	public final void checkAccountStatus() {
		Context context = this.context;
		String account = AppDataStore.getCurrentUsername(context);
		SharedPreferences	sp = context.getSharedPreferences("accountStatus db", Activity.MODE_PRIVATE);
		int status = sp.getInt(account, -1);

		if (1 == status) {
			this.sendEmptyMessage(114);
		} else {
			Intent intent = new Intent(this.context, BaseInfoVerifiActivity.class);
			this.context.startActivity(intent);
		}
	}
}
