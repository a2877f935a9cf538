package com.nordedex.android.search.ui;

import android.view.View;

final class SourceToggleClickListener implements android.view.View.OnClickListener{
	final DetailView owner;
	SourceToggleClickListener(DetailView o){owner=o;}
	public final void onClick(View v) {
      // One line counts as collapsed, so it expands. Any other line count collapses it back to one
      // line.
      if (owner.sourceView.getLineCount() ==1){
      owner.sourceView.setSingleLine(false);
      }else{
      owner.sourceView.setSingleLine(true);
      }
		}
}
