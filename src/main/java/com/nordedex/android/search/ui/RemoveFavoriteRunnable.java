/*
 * Removes the shown article from the user's favorites on the server, logs the attempt and reports
 * the outcome through the DetailView's callback. Only the icon update is handed back to the view's
 * queue.
 */
package com.nordedex.android.search.ui;

import com.nordedex.android.search.R;
import android.widget.Toast;

import com.nordedex.android.analytics.EventLogger;
import com.nordedex.android.auth.AuthException;
import com.nordedex.android.search.IApp;
import com.nordedex.android.search.core.SearchException;
import com.nordedex.android.search.core.SearchRepository;

final class RemoveFavoriteRunnable implements Runnable{
		final DetailView owner;
		RemoveFavoriteRunnable(DetailView o){owner=o;}
		public final void run() {
            try {
                // Asks the server first. If the item is not a favorite there, only the event is logged
                // and nothing else changes.
                boolean isFavorite = SearchRepository.isFavorite(owner.context, owner.detail);
                
                EventLogger.logFavorite(owner.context,
                		owner.detail.getTitle(), DetailView.pageName, "删除");

                // favoritesChanged is set before removeFavorite runs, so it stays true even when
                // that call throws.
                if (isFavorite) {
                    IApp.favoritesChanged = true;
                    SearchRepository.removeFavorite(owner.context, owner.detail);
                    // The local detail is unchecked only after the server call returns without
                    // throwing.
                    owner.detail.setChecked(false);
                    // The toast is shown before the icon change is posted to the UI thread.
                    owner.callback.showToastResource(owner.context, R.string.fav_cancel, Toast.LENGTH_SHORT);
                    owner.rootLayout.post(new RemovedIconRunnable(this));
                }
            } catch (SearchException e) {
                // Each failure is printed and then handed to the callback; when isFavorite itself
                // throws, the event is not logged either.
                e.printStackTrace();
                owner.callback.showError(e);
            } catch (AuthException e) {
                e.printStackTrace();
                // As when adding, a 407 code switches the login view's mode before the error is
                // reported.
                if (e.getCode() == 407) {
                    LoginView.currentMode = LoginView.modeSelected;
                }
                
                owner.callback.onRequestError(e);
            }
        }
}
