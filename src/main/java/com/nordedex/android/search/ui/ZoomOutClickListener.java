/*
 * Shrinks the owning DetailView's textSize by 2 on each click while it is above 8, so 10 becomes 8
 * and 9 becomes 7. It then always calls saveTextSize.
 */
package com.nordedex.android.search.ui;

import android.view.View;

/**
 * 缩小文字的监听器
 *
 */
final class ZoomOutClickListener implements View.OnClickListener
{
	final DetailView owner;
    
	ZoomOutClickListener(DetailView owner)
	{
		this.owner = owner;
	}

	public final void onClick(View view)
    {
    	if(this.owner.textSize > 8)
    	{
    		owner.textSize = owner.textSize - 2;
    	}
    	
    	this.owner.saveTextSize();
    }
}
