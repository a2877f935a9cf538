/*
 * Flips the issnView between single-line and wrapped display, choosing by its current line count;
 * text that fits on one line stays wrapped on every tap.
 */
package com.nordedex.android.search.ui;

import android.view.View;

final class SourceToggleClickListener implements android.view.View.OnClickListener{
	final DetailView owner;
	SourceToggleClickListener(DetailView o){owner=o;}
	public final void onClick(View v) {
      if (owner.issnView.getLineCount() ==1){
      owner.issnView.setSingleLine(false);
      }else{
      owner.issnView.setSingleLine(true);
      }
		}
}
