/*
 * Worker-thread task behind DetailView's favourite action. It sends the detail item through
 * ApiClient and logs the event. On success it raises the shared favourites flag, marks the item
 * checked, resets the session, writes the favourite and the item to the local tables, and posts
 * the icon change to the UI thread. A rejected add is shown as a toast, a SearchException goes
 * through showError, and an AuthException goes through onRequestError.
 */
package com.nordedex.android.search.ui;

import com.nordedex.android.search.R;
import android.widget.Toast;

import com.nordedex.android.analytics.EventLogger;
import com.nordedex.android.auth.AuthException;
import com.nordedex.android.search.IApp;
import com.nordedex.android.search.core.SearchException;
import com.nordedex.android.search.data.ApiClient;
import com.nordedex.android.search.data.AppDataStore;
import com.nordedex.android.search.database.FavoritesDao;
import com.nordedex.android.search.database.SearchItemDao;

/**
 * Adds the shown item to favorites on the server, then mirrors it in the local tables.
 */
final class AddFavoriteRunnable implements Runnable{
	  final DetailView owner;
		AddFavoriteRunnable(DetailView o){owner=o;}
		public final void run() {
            try {
            	ApiClient client = new ApiClient();
            	// The client is set up with the context before the request is sent.
            	ApiClient.checkNetwork(owner.context);
            	// The server answers "true" when the item was added
            	boolean success = "true".equalsIgnoreCase(client.addFavorite(owner.context, owner.detail));
                // The add event is logged whether or not the server accepted the item.
                EventLogger.logFavorite(owner.context,
                		owner.detail.getTitle(), DetailView.pageName, "添加");
            	// Any other reply counts as failure, including null, because equalsIgnoreCase on
            	// the literal returns false for null.
            	if (success) {
                    IApp.favoritesChanged = true;
                    // The item is marked checked before the local rows are written and the icon
                    // change is posted.
                    owner.detail.setChecked(true);

                    String username = new AppDataStore().getCurrentUsername(owner.context);
                    String contentId = owner.detail.getExternalId();
                    IApp.resetSession();
                    // The time column receives System.currentTimeMillis() as a decimal string, not
                    // as a number.
                    new FavoritesDao().addFavorite(owner.context, username, contentId, owner.detail.getTitle(), String.valueOf(System.currentTimeMillis()));
                    // The whole detail object is stored next to the favourite row, which holds
                    // only the id and the title.
                    new SearchItemDao().saveSearchItem(owner.context, owner.detail);
                    // Posted to the root layout so the icon changes on the UI thread.
                    owner.rootLayout.post(new AddedIconRunnable(this));
                    // The toast request goes out from this worker thread through the callback;
                    // only the icon change is posted to the layout here.
                    owner.callback.showToastResource(owner.context, R.string.fav_seccuss, Toast.LENGTH_SHORT);
                    
                    
                    
                } else {
                    owner.callback.showToastResource(owner.context, R.string.fav_fail, Toast.LENGTH_SHORT);
                }   
            } catch (SearchException e) {
                e.printStackTrace();
                owner.callback.showError(e);
            } catch (AuthException e) {
                e.printStackTrace();
                // A 407 code also switches the login view's mode before the error is reported.
                if (e.getCode() == 407) {
                    LoginView.currentMode = LoginView.modeSelected;
                }
                
                owner.callback.onRequestError(e);
            }           
        }  
}
