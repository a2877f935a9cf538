/*
 * Starts registration on click: ApiClient.check runs first, and only when it throws no
 * SearchException is an analytics event logged and the typed credentials handed to the callback.
 */
package com.nordedex.android.search.ui;

import android.content.Context;
import android.view.View;

import com.flurry.android.FlurryAgent;
import com.nordedex.android.search.core.SearchException;
import com.nordedex.android.search.data.ApiClient;

final class RegisterClickListener implements View.OnClickListener {
    final LoginView owner;

    RegisterClickListener(LoginView ownerin) {
        owner = ownerin;
    }

    @Override
    public final void onClick(View view) {
        try {
	    	Context c= owner.context; new ApiClient(); ApiClient.check(c); 
        }
        catch (SearchException searchException) {
            // Reporting through the callback and then returning keeps the register page from
            // opening after a failed check.
            owner.callback.showError(searchException);
            return;
        }
		FlurryAgent.logEvent("Register Begin", true);
        owner.callback.showRegisterPage(owner.accountInput.getText().toString(), owner.passwordInput.getText().toString());
    }
}
