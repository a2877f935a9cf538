/*
 * Shows the account section of the settings screen in one of two states, logged in or logged out,
 * chosen by whether SearchRepository returns a user id. initViews looks up the views, and
 * updateLoginState toggles the two layouts and attaches the listeners for the state shown; refresh
 * re-runs only that check. The constructor also registers an AccountBroadcastReceiver for one
 * broadcast action. logout and showLogin are static helpers that take the panel and reach its
 * context and the MainPanelHost callback.
 */
package com.nordedex.android.search.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordedex.android.analytics.EventLogger;
import com.nordedex.android.search.NotificationService;
import com.nordedex.android.search.R;
import com.nordedex.android.search.core.SearchRepository;
import com.nordedex.android.search.data.AppDataStore;
import com.nordedex.android.search.database.AskforDao;
import com.nordedex.android.search.database.DatabaseHelper;

public final class AccountPanel {

    private LinearLayout inviteLayout;

    /*package*/ Context context;
    /*package*/ MainPanelHost controller;
    private LinearLayout loggedInLayout;
    private LinearLayout loggedOutLayout;
    private TextView loginText;
    private TextView logoutText;
    private View rootView;
    private TextView usernameText;

    public AccountPanel(Context context, View rootView, MainPanelHost controller) {
        this.context = context;
        this.rootView = rootView;
        this.controller = controller;
        IntentFilter intentFilter = new IntentFilter();
        // Each panel built registers its own receiver instance before initViews runs.
        intentFilter.addAction("cn.modify.mobile.action.broadcast");
        this.context.registerReceiver(new AccountBroadcastReceiver(this), intentFilter);
        initViews();
    }

    /** Logs the user out, clears the stored account data and refreshes the dependent pages. */
    static void logout(AccountPanel panel) {
        EventLogger.logSettings(panel.context, "\u5e10\u6237\u7ba1\u7406", "\u6ce8\u9500\u8d26\u6237");
        // Notifications are cancelled and the service stopped before any stored account data is
        // removed.
        NotificationService.cancelNotifications();
        panel.context.stopService(new Intent(panel.context, NotificationService.class));
        Context context = panel.context;
        AppDataStore dataStore = new AppDataStore();
        // Only current_username is removed here; the other "login db" entries stay, apart from
        // last_token_time, which is removed further down.
        SharedPreferences.Editor editor = context.getSharedPreferences("login db", Context.MODE_PRIVATE).edit();
        editor.remove("current_username");
        editor.commit();
        AppDataStore.saveToken(context, null);
        dataStore.clearLoginData(context);
        new AskforDao();
        DatabaseHelper helper = new DatabaseHelper(context);
        SQLiteDatabase database = helper.getWritableDatabase();
        // A null where clause deletes every row of AskforTable.
        database.delete("AskforTable", null, null);
        database.close();
        helper.close();
        AppDataStore.clearAskforCache(context);
        // The next login syncs the askfor list again; set only after all stored account data has been
        // removed.
        AppDataStore.setAskForFirstSync(context, 1);
        // A fresh editor is used once the other clearing steps are done, so last_token_time is the
        // last stored value dropped.
        SharedPreferences.Editor editor2 = context.getSharedPreferences("login db", Context.MODE_PRIVATE).edit();
        editor2.remove("last_token_time");
        editor2.commit();
        // The host resets each dependent page and shows settings; initViews then rebuilds this
        // panel and re-reads the login state so the logged-out layout can show.
        panel.controller.callback.resetLoginPage();
        panel.controller.callback.resetLocalDocsPage();
        panel.controller.callback.showSettingsPage();
        panel.controller.callback.resetRegisterPage();
        panel.controller.callback.resetFavoritesPage();
        panel.controller.callback.resetSearchPage();
        panel.initViews();
    }

    /** Opens the login page, as the settings login entry does. */
    static void showLogin(AccountPanel panel) {
        panel.controller.callback.loginWithTitle(null, null, null);
    }

    /*package*/ final void initViews() {
        // initViews runs from the constructor and again after logout, so the view lookups and
        // listeners are set afresh each time.
        this.loggedOutLayout = (LinearLayout) this.rootView.findViewById(R.id.login_account_layout);
        this.loginText = (TextView) this.rootView.findViewById(R.id.setting_login_account);
        this.loggedInLayout = (LinearLayout) this.rootView.findViewById(R.id.logout_account_layout);
        this.usernameText = (TextView) this.rootView.findViewById(R.id.setting_account_center);
        this.logoutText = (TextView) this.rootView.findViewById(R.id.setting_logout_account);
        this.inviteLayout = (LinearLayout) this.rootView.findViewById(R.id.setting_invite_record);
        updateLoginState();
        this.inviteLayout.setOnTouchListener(new InviteTouchListener(this));
    }

    private void updateLoginState() {
        // TextUtils.isEmpty treats a null and an empty user id the same, and both count as logged
        // out.
        if (!TextUtils.isEmpty(SearchRepository.getUserId(this.context))) {
            this.loggedOutLayout.setVisibility(View.GONE);
            this.loggedInLayout.setVisibility(View.VISIBLE);
            // The username's click listener has an empty body; what the username actually does
            // comes from the touch listener set next.
            this.usernameText.setOnClickListener(new NoOpClickListener(this));
            this.usernameText.setOnTouchListener(new UserInfoTouchListener(this));
            this.logoutText.setOnClickListener(new LogoutClickListener(this));
            return;
        }
        this.loggedOutLayout.setVisibility(View.VISIBLE);
        this.loggedInLayout.setVisibility(View.GONE);
        // Only the login entry's listener is set here; listeners set earlier in the logged-in
        // branch remain on their views.
        this.loginText.setOnClickListener(new LoginClickListener(this));
    }

    /**
     * refresh does not look views up again, so initViews must already have run.
     */
    public final void refresh() {
        updateLoginState();
    }
}
