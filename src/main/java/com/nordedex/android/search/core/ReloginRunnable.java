/*
 * Reopens the panel's login page. The title comes from the login_title string, and the user id is
 * the one SearchRepository holds for the panel's context.
 */
package com.nordedex.android.search.core;

import com.nordedex.android.search.R;

final class ReloginRunnable implements Runnable
{
    final SearchPanel panel;
    
    ReloginRunnable(SearchPanel panel)
    {
        this.panel = panel;
    }

    @Override
	public final void run()
    {
        // Reopens login with the stored user id prefilled and no password.
        String title = panel.context.getResources().getString(R.string.login_title);
        String userId = SearchRepository.getUserId(panel.context);
        panel.loginWithTitle(title, userId, null);
    }
}
