/*
 * Click listener for the detail view's ask button. With a non-empty user id it disables the button
 * and loads the detail. With a null or empty id it sets the login view's mode and asks the
 * callback for a titled login.
 */
package com.nordedex.android.search.ui;

import android.text.TextUtils;
import android.view.View;

import com.nordedex.android.search.R;
import com.nordedex.android.search.core.SearchRepository;

final class SearchClickListener implements View.OnClickListener  {
	
	final DetailView owner;

	SearchClickListener(DetailView detailView) {
		owner = detailView;
	}

	@Override
	public void onClick(View v) {
		String userId = SearchRepository.getUserId(owner.context);
		if (!TextUtils.isEmpty(userId)) {
			owner.askButton.setEnabled(false);
			DetailView.loadDetail(owner);
		} else {
			LoginView.currentMode = LoginView.modeSelected;
			owner.callback.loginWithTitle(owner.context.getString(R.string.search_and_type_for_user), null, null);
		}
	}
	
}
