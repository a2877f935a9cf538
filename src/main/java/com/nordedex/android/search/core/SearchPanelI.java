/*
 * Contract between the pages and their host panel. It covers navigation between tabs, sub-pages,
 * login and registration, and the reporting of errors, toasts and progress, plus a few device
 * queries. Any new host feature that pages need is declared here and implemented in SearchPanel.
 */
package com.nordedex.android.search.core;

import android.content.Context;

import com.nordedex.android.auth.AuthException;

/**
 * What the pages call on their host. SearchPanel implements it; the page names behind the tab
 * methods are listed in SearchPanel's class comment.
 */
public interface SearchPanelI {
	// Tabs and pages.
	void showSearchPage();
	void showFavoritesPage();
	void showLocalDocsPage(String query);
	void showSettingsPage();
	void showSubPage(int index);
	void requestDetailPage();
	void dispatchState();
	void hideLoginPage();
	void resetPages();
	void resetSearchPage();
	void resetFavoritesPage();
	void resetLocalDocsPage();
	void resetLoginPage();
	void resetRegisterPage();
	void refreshSearchPage();
	/**
	 * The authcode may be null when only the user id is known, as ReloginRunnable passes it.
	 */
	void loginWithTitle(String title, String userId, String authcode);
	void showRegisterPage(String userId, String authcode);
	void openActivation();
	void checkAccountStatus();
	void showExitDialog();

	// Messages, toasts and progress.
	void showToastResource(Context context, int resId, int length);
	void showToastText(String text, int length);
	void showError(SearchException ex);
	void showResponseError(SearchException ex, Context context);
	/**
	 * Workers send an AuthException here and a SearchException to showError or showResponseError,
	 * matching how their catch blocks split.
	 */
	void onRequestError(AuthException ex);
	void showProgress(Context c, String message);
	void showProgressMessage(String title, String message);
	void requestMessageDialog(Context context, String title, int resId);
	void requestDismissProgress();
	boolean isLoading();
	boolean sendEmptyMessage(int what);

	boolean checkExternalStorage();
	int getScreenWidth();
}
