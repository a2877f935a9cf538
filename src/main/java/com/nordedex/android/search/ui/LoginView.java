/*
 * Login screen that collects an account and password and decides where Back leads. init binds the
 * inputs and buttons and attaches listener classes for back, login, forgot-password and register,
 * and handler is a LoginHandler bound to this view. getErrorMessage turns a failure code into text
 * and clears fields through posted runnables, while navigateBack chooses the next page from
 * SearchView.selectedTab and the static currentMode. Because currentMode and the mode values are
 * static, other views such as DetailView set currentMode before asking for login, and navigateBack
 * reads it afterwards.
 */
package com.nordedex.android.search.ui;

import android.content.Context;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.nordedex.android.search.R;
import com.nordedex.android.search.core.SearchPanel;
import com.nordedex.android.search.core.SearchRepository;

public final class LoginView extends BaseSearchView {
    /**
     * This is static and shared across instances, and -1 means no mode. Callers set modeSelected
     * before prompting login, and navigateBack consumes it once.
     */
    public static int currentMode = -1;
    /**
     * Plain static ints, not constants; navigateBack compares currentMode only with modeSelected.
     */
    public static int modeDefault = 0;
    public static int modeSelected = 1;
    public static int modeSubmit = 2;
    ImageView backButton;
    Button loginButton;
    EditText accountInput;
    EditText passwordInput;
    Button registerButton;
    Button forgotButton;
    String message = "";
    boolean loginPending = false;
    Handler handler = new LoginHandler(this);

    public LoginView(Context context, SearchPanel searchPanel, ViewGroup viewGroup) {
        super(context, searchPanel, viewGroup, R.layout.login_view);
    }

    /**
     * Builds the message for a login error code. Every branch posts ClearPasswordRunnable
     * through postClearPassword. Code 111 also embeds the typed account in its text and posts
     * ClearAccountRunnable to the account field.
     */
    static String getErrorMessage(LoginView loginView, int code) {
        String text;
        // Codes 111, 112 and 113 get their own text; any other code, 0 included, gets login_fail.
        if (code == 111) {
            // The account is read here while ClearAccountRunnable is only queued, so the message
            // still holds the account as typed.
            text = "\u672a\u5728\u7cfb\u7edf\u4e2d\u627e\u5230" + loginView.accountInput.getText().toString()
                    + "\u5e10\u53f7\uff0c\u8bf7\u8f93\u5165\u6b63\u786e\u5e10\u53f7\u6216\u6ce8\u518c\u65b0\u5e10\u53f7\u3002";
            loginView.accountInput.post(new ClearAccountRunnable(loginView));
            loginView.postClearPassword();
        } else if (code == 112) {
            text = loginView.context.getString(R.string.login_passwordWrong);
            loginView.postClearPassword();
        } else if (code == 113) {
            text = loginView.context.getString(R.string.login_passwordhasChange);
            loginView.postClearPassword();
        } else {
            text = loginView.context.getString(R.string.login_fail);
            loginView.postClearPassword();
        }
        return text;
    }

    /**
     * Back navigation, chosen by SearchView.selectedTab. The keyboard is hidden first.
     */
    final void navigateBack(View view) {
        ((InputMethodManager) this.context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        // Read from SearchView's static field at call time, so it reflects whichever tab is
        // selected at that moment.
        int state = SearchView.selectedTab;
        boolean isSelected = false;
        // The mode is consumed before the switch, even in states 0 and 3, which ignore it, so a
        // second Back no longer goes to requestDetailPage.
        if (currentMode == modeSelected) {
            currentMode = -1;
            isSelected = true;
        }
        // In states 1 and 2, a selected mode goes to requestDetailPage. Otherwise a logged-in user
        // goes to favourites or local docs, and a logged-out user goes home. State 0 opens sub page
        // 4, state 3 shows the settings, and any other state resets the pages and goes home.
        switch (state) {
            case 0:
                this.callback.showSubPage(4);
                return;
            case 1:
                if (isSelected) {
                    this.callback.requestDetailPage();
                    return;
                } else if (SearchRepository.isUserLoggedIn(this.context)) {
                    this.callback.showFavoritesPage();
                    return;
                } else {
                    this.callback.showSearchPage();
                    return;
                }
            case 2:
                if (isSelected) {
                    this.callback.requestDetailPage();
                    return;
                } else if (SearchRepository.isUserLoggedIn(this.context)) {
                    this.callback.showLocalDocsPage(null);
                    return;
                } else {
                    // Only state 2's logged-out path also calls hideLoginPage; state 1's does not.
                    this.callback.showSearchPage();
                    this.callback.hideLoginPage();
                    return;
                }
            case 3:
                this.callback.showSettingsPage();
                return;
            default:
                // resetPages is called only on this path, before showSearchPage.
                this.callback.resetPages();
                this.callback.showSearchPage();
                return;
        }
    }

    static void trackEvent() {
    }

    /**
     * Queues the clear on the password field so it runs on the UI thread after the current work.
     */
    final void postClearPassword() {
        this.passwordInput.post(new ClearPasswordRunnable(this));
    }

    @Override
    protected final void init() {
        // getErrorMessage, setAccount and clearInputs use these fields without null checks, so
        // init must have run before any of them.
        this.backButton = (ImageView) this.rootView.findViewById(R.id.back_btn);
        this.loginButton = (Button) this.rootView.findViewById(R.id.login_btn);
        this.registerButton = (Button) this.rootView.findViewById(R.id.register_btn);
        this.accountInput = (EditText) this.rootView.findViewById(R.id.login_username_input);
        this.passwordInput = (EditText) this.rootView.findViewById(R.id.login_password_input);
        this.forgotButton = (Button) this.rootView.findViewById(R.id.forgot_btn);
        this.backButton.setOnTouchListener(new LoginBackTouchListener(this));
        this.backButton.setOnClickListener(new LoginBackClickListener(this));
        this.loginButton.setOnTouchListener(new LoginButtonTouchListener(this));
        this.loginButton.setOnClickListener(new ValidateClickListener(this));
        this.forgotButton.setOnTouchListener(new ForgotButtonTouchListener(this));
        this.forgotButton.setOnClickListener(new ForgetPasswordClickListener(this));
        this.registerButton.setOnTouchListener(new RegisterButtonTouchListener(this));
        this.registerButton.setOnClickListener(new RegisterClickListener(this));
    }

    /**
     * Overwrites both inputs together; clearInputs does the same with empty strings.
     */
    public final void setAccount(String account, String password) {
        this.accountInput.setText(account);
        this.passwordInput.setText(password);
    }

    @Override
    public final boolean handleKey(int keyCode, KeyEvent event) {
        // Back is handled as navigateBack, with rootView supplying the window token.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.handleKey(keyCode, event);
        }
        navigateBack(this.rootView);
        return true;
    }

    public final void clearInputs() {
        this.accountInput.setText("");
        this.passwordInput.setText("");
    }
}
