/*
 * Click handler for DetailView's back button that passes every tap to the owner's handleBack.
 */
package com.nordedex.android.search.ui;

import android.view.View;

final class BackClickListener implements android.view.View.OnClickListener{
	final DetailView owner;
	BackClickListener(DetailView o){owner=o;}
	public final void onClick(View v) {
    	// All back handling lives in DetailView; this only forwards the tap.
    	owner.handleBack();
      }   
}
