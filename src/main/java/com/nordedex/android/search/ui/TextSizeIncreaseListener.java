/*
 * Raises the detail text size by 2 up to 28, for example 26 to 28, after which 28 stays, and saves
 * it on every tap.
 */
package com.nordedex.android.search.ui;

import android.view.View;

final class TextSizeIncreaseListener implements android.view.View.OnClickListener{
	final DetailView owner;
	TextSizeIncreaseListener(DetailView o){owner=o;}
	    public final void onClick(View v) {
                if (owner.textSize < 28) {
                	owner.textSize += 2;
                }
                owner.saveTextSize();
           }
}
