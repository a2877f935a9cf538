/*
 * Hosts the main search screen and its startup work. onCreate starts a version check thread and
 * opens the database, then either hands it to a document sync thread or sends message 0 to
 * uiHandler. initViews builds the SearchPanel and its tab bar and chooses the first page from
 * pendingMode. It then applies any jump-to-download request carried in the intent. Because
 * searchPanel stays null until initViews runs, onKeyDown, onResume and the jump handling all check
 * for it. onResume also shows a prompt for an opened item, logs a ReadEnd analytics event and
 * repeats a login when IApp flags ask for it.
 */
package com.nordedex.android.search;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import cn.sharesdk.framework.ShareSDK;

import com.flurry.android.FlurryAgent;
import com.nordedex.android.auth.AuthException;
import com.nordedex.android.auth.ClientId;
import com.nordedex.android.info.InfoRecord;
import com.nordedex.android.search.core.AppLifecycleHelper;
import com.nordedex.android.search.core.SearchException;
import com.nordedex.android.search.core.SearchItem;
import com.nordedex.android.search.core.SearchPanel;
import com.nordedex.android.search.core.SearchRepository;
import com.nordedex.android.search.data.ApiClient;
import com.nordedex.android.search.database.DatabaseHelper;
import com.nordedex.android.search.model.SessionInfo;
import com.nordedex.android.search.ui.SearchPageController;
import com.nordedex.android.search.ui.SearchView;
import com.nordedex.android.utils.TextUtil;
import com.nordedex.android.utils.Md5Util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DocSearchPhoneActivity extends Activity {

	/**
	 * In initViews, 1 opens the local-docs page and 0 shows home. Any other value does neither.
	 */
	private int pendingMode = 0;

	/**
	 * Receives message 0 from onCreate when no document sync is needed.
	 */
	Handler uiHandler = new DocSearchHandler(this);

	private ProgressBar progressBar;

	private RelativeLayout panelContainer;

	private SearchPanel searchPanel;

	InfoRecord infoRecord;
	SessionInfo sessionInfo;

	// Offers an update when the server reports a newer version
	static void checkForUpdate(DocSearchPhoneActivity activity) {
		if (activity.sessionInfo != null && activity.infoRecord != null) {
			activity.infoRecord.getName();
			String downloadUrl = activity.sessionInfo.getDownloadUrl();
			if (!TextUtils.isEmpty(activity.sessionInfo.getVersion()) && !TextUtils.isEmpty(downloadUrl)) {
				activity.sessionInfo.getVersion();
				IApp.resetSession();
				// infoRecord's value holds the installed versionName from buildInfo, so this
				// compares the installed version with the server's. A forced update offers only
				// the button that opens the link and exits; otherwise the user may cancel.
				if (TextUtil.isVersionLower(activity.infoRecord.getValue(), activity.sessionInfo.getVersion())) {
					if (!activity.sessionInfo.isForceUpdate()) {
						new AlertDialog.Builder(activity).setMessage(R.string.update_message)
								.setPositiveButton(R.string.update_ok, new OpenUriClickListener(activity, downloadUrl))
								.setNegativeButton(R.string.update_cancel, new DismissClickListener(activity))
								.create().show();
					} else {
						new AlertDialog.Builder(activity).setMessage(R.string.force_update_message)
								.setPositiveButton(R.string.update_ok, new OpenUriAndExitClickListener(activity, downloadUrl))
								.create().show();
					}
				}
			}
		}
	}

	// Starts the notification service for a logged-in user unless it is already running
	static void startNotificationService(DocSearchPhoneActivity activity) {
		boolean isRunning = false;
		List<ActivityManager.RunningServiceInfo> runningServices = ((ActivityManager) activity
				.getSystemService(ACTIVITY_SERVICE)).getRunningServices(Integer.MAX_VALUE);
		if (runningServices.size() > 0) {
			for (int index = 0; index < runningServices.size(); index++) {
				// Matched by the full class-name string, so this literal must change if
				// NotificationService moves to another package.
				if (runningServices.get(index).service.getClassName()
						.equals("com.nordedex.android.search.NotificationService")) {
					isRunning = true;
					break;
				}
			}
		}
		// An empty user id means no one is logged in, so no service is started.
		if (!isRunning && !TextUtils.isEmpty(SearchRepository.getUserId(activity))) {
			activity.startService(new Intent(activity, NotificationService.class));
		}
	}

	static void runStatusSync(DocSearchPhoneActivity activity) {
		try {
			// Both failure kinds are printed and swallowed, so the caller cannot tell whether the
			// sync succeeded.
			SearchRepository.syncStatus(activity);
		} catch (SearchException e) {
			e.printStackTrace();
		} catch (AuthException e) {
			e.printStackTrace();
		}
	}

	static boolean isVersionSupported(DocSearchPhoneActivity activity) {
		// Only the exact string "false" marks this version unsupported. Null or any other value
		// counts as supported.
		return !"false".equals(new ApiClient().checkVersion(activity));
	}

	protected final void initApi() {
		// infoRecord is built first because the authorization call takes it. If that call throws,
		// sessionInfo keeps its earlier value, null on first use, and checkForUpdate then does
		// nothing.
		infoRecord = buildInfo();
		try {
			sessionInfo = new ApiClient().checkAuthorization(infoRecord);
		} catch (SearchException e) {
			e.printStackTrace();
		}
	}

	protected final void initViews() {
		try {
			panelContainer = (RelativeLayout) findViewById(R.id.panelframe);
			// Zero-size UNSPECIFIED specs are passed to initPages as the width and height.
			int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
			int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

			searchPanel = new SearchPanel(this);
			View loadingPanel = findViewById(R.id.loadingpanel);
			RelativeLayout navibar = (RelativeLayout) findViewById(R.id.navibar);
			SearchView tabBar = new SearchView(this, loadingPanel,
					searchPanel);
			// The tab bar is attached before initPages builds the pages.
			searchPanel.setTabBar(tabBar);
			searchPanel.initPages(this, width, height, panelContainer);

			if (pendingMode == 1) {
				searchPanel.showLocalDocsPage(null);
			} else if (pendingMode == 0) {
				searchPanel.showSearchPage();
			}

			progressBar.setVisibility(View.GONE);
			progressBar.setProgress(100);
			navibar.setVisibility(View.GONE);

			// Runs last because it needs searchPanel. An exception earlier in the block is
			// printed, and the steps after it are skipped.
			handleJumpIntent();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void finish() {
		AppLifecycleHelper.getInstance();
		AppLifecycleHelper.removeActivity(this);
		super.finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 2 with RESULT_OK is handled; the hospital name in the doctorHospital
		// extra is shown on the register page.
		if (requestCode == 2 && resultCode == RESULT_OK) {
			String hospital = data.getStringExtra("doctorHospital");
			searchPanel.getRegisterPage().showHospital(
					hospital);
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.main);
		ShareSDK.initSDK(this);
		new Thread(new VersionCheckRunnable(this)).start();
		DatabaseHelper helper = new DatabaseHelper(this);
		SQLiteDatabase db = helper.getWritableDatabase();
        //初始化数据
		if(helper.isUpgraded()){
			new Thread(new SyncDocumentsRunnable(this, db, helper)).start();
		}else{
			uiHandler.sendEmptyMessage(0);
			db.close();
			helper.close();
		}

		progressBar = (ProgressBar) findViewById(R.id.progressbar);

		AppLifecycleHelper.getInstance();
		AppLifecycleHelper.addActivity(this);
	}

	@Override
	protected void onDestroy() {
		// Pairs with ShareSDK.initSDK in onCreate.
		ShareSDK.stopSDK(this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Before initViews there is no panel to route keys to, so any key finishes the activity.
		// After that the panel gets each key first, and only keys it does not handle reach default
		// handling.
		if (searchPanel == null) {
			this.finish();
		} else {
			if (!searchPanel.handleKeyEvent(keyCode, event)) {
				return super.onKeyDown(keyCode, event);
			}
		}
		return true;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent lets handleJumpIntent in onResume read the extras of the
		// newest launch.
		this.setIntent(intent);
	}

	@Override
	protected void onResume() {
		// searchPanel is null until initViews runs, so the jump and favorites checks wait for it.
		if (searchPanel != null) {
			handleJumpIntent();

			if (searchPanel.getCurrentPage() == 1 && IApp.favoritesChanged) {
				searchPanel.showFavoritesPage();
			}
		}

		// A pending opened item triggers a prompt: the neutral button saves a log for the item and
		// the negative button goes to DeleteDocClickListener.
		SearchItem item = IApp.getOpenedItem();
		if (item != null) {
			new AlertDialog.Builder(this)
					.setMessage(R.string.save_content)
					.setNeutralButton(R.string.save_log,
							new SaveDocLogClickListener(this, item))
					.setNegativeButton(R.string.save_doc,
							new DeleteDocClickListener(this)).create().show();
		}
		
		// Logs the timed ReadEnd event once, then clears the flag and title so the next resume
		// does not log it again.
		if(IApp.readingPdf ){
			String title = IApp.readingTitle;
			Map<String, String> params = new HashMap<String, String>();
			params.put("username", SearchRepository.getUserId(this));
			params.put("DID", SearchRepository.getMacAddressMd5(this));
			params.put("title", title);
			FlurryAgent.logEvent("ReadEnd", params, true);
			IApp.readingPdf = false;
			IApp.readingTitle = "";
		}
		
		// The flag is cleared before the login call, so the login runs once for each time the flag
		// is set. Before initViews has built the panel the flag is kept for a later resume.
		if(IApp.updateChecked == true && searchPanel != null){
			IApp.updateChecked = false;
			String userName=SearchRepository.getUserId(getApplicationContext());
			searchPanel.loginWithTitle(null,userName,"");
		}

		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The analytics session opened here is closed in onStop.
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}

	@Override
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}

	private InfoRecord buildInfo() {

		PackageManager manager = getPackageManager();
		InfoRecord infoRecord = new InfoRecord();
		PackageInfo info;
		try {
			// If this lookup throws, no field is set and an empty record is returned.
			info = manager.getPackageInfo(this.getPackageName(), 0);
			ClientId clientId = new ClientId(this);
			// The id is the MD5 hex digest of the client id.
			infoRecord.setId(Md5Util.md5Hex(clientId.getClientId()));
			infoRecord.setName("doc-search-android-phone");
			infoRecord.setTitle("android-phone-" + Build.MODEL + "－"
					+ Build.VERSION.SDK);
			infoRecord.setValue(info.versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return infoRecord;
	}

	/**
	 * Acts only when jumpToDownload is true. Notification 1 is cancelled, then the local-docs page
	 * opens for a logged-in user, otherwise the login page opens.
	 */
	private void handleJumpIntent() {
		try {
			Intent intent = getIntent();
			if (intent.hasExtra("jumpToDownload")) {
				if (intent.getBooleanExtra("jumpToDownload", false) == true) {
					NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
					notificationManager.cancel(1);
					if(SearchRepository.isUserLoggedIn(this)){
						try {
							// Set before the call, so a later initViews opens the local-docs page
							// instead of showing home.
							pendingMode = 1;
							searchPanel
									.showLocalDocsPage(SearchPageController.showAskforKey);
						} catch (NullPointerException ex) {
							ex.printStackTrace();
						}
					} else {
						searchPanel.loginWithTitle(null, null, null);
					}
					// Resetting the extra to false stops later resumes from repeating the jump. A
					// null searchPanel on either branch ends up in one of the catch blocks.
					getIntent().putExtra("jumpToDownload", false);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}
