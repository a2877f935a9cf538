package com.nordedex.android.search.core;

import com.nordedex.android.search.R;

final class ReloadRunnable implements Runnable
{
    final SearchPanel panel;
    
    ReloadRunnable(SearchPanel tophome)
    {
        panel = tophome;
    }

    @Override
	public final void run()
    {
        SearchPanel tophome1 = panel;
        // Reopens login with the stored user id prefilled and no password.
        String title = panel.context.getResources().getString(R.string.login_title);
        String s = SearchRepository.getUserId(panel.context);
        tophome1.loginWithTitle(title, s, null);
    }
}
