/*
 * Forwards a tap on a word row to the panel's onWordSelected, passing the WordItem itself.
 */
package com.nordedex.android.search.ui;

import android.view.View;

final class WordItemClickListener implements android.view.View.OnClickListener{
	final WordItem owner;
	WordItemClickListener(WordItem o) {
		owner = o;
	}
	public final void onClick(View v) {
    owner.panel.onWordSelected(owner);
}
}
