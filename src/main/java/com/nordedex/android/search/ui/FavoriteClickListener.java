/*
 * Click handler on the detail view's favourite button that toggles the favourite by calling
 * DetailView's static start methods with its owner.
 */
package com.nordedex.android.search.ui;

import android.view.View;

import com.nordedex.android.search.core.SearchRepository;

final class FavoriteClickListener implements android.view.View.OnClickListener{
	final DetailView owner;
	FavoriteClickListener(DetailView o){owner=o;}
	public final void onClick(View v) {        
		// Uses the same test as the icon: a checked item with a logged-in user is removed, and
		// anything else is added.
		if (SearchRepository.isUserLoggedIn(owner.context) && owner.detail.isChecked()) {
		   DetailView.startRemoveFavorite(owner);
		} else {
		   // A logged-out user always lands here, whatever the checked flag says.
		   DetailView.startAddFavorite(owner);
		 }
	}
}
