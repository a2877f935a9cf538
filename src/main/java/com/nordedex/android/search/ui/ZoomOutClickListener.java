package com.nordedex.android.search.ui;

import android.view.View;

/**
 * 缩小文字的监听器
 *
 */
final class ZoomOutClickListener implements View.OnClickListener
{
	final DetailView searchPage;
    
	ZoomOutClickListener(DetailView detailview)
	{
		this.searchPage = detailview;
	}

	public final void onClick(View view)
    {
    	// Steps down by 2 only while above 8, e.g. 10 becomes 8 and stays there. The size is saved
    	// either way.
    	if(this.searchPage.textSize > 8)
    	{
    		searchPage.textSize = searchPage.textSize - 2;
    	}
    	
    	this.searchPage.saveTextSize();
    }
}
