package com.nordedex.android.search.ui;

final class  TextSizeRunnable implements Runnable{
	final DetailView owner;
	TextSizeRunnable(DetailView o){owner = o;}
	    /**
	     * Applies the base size with fixed offsets. At 16, the title is 27, price and note are
	     * 18, and authors and abstract are 20.
	     */
	    public final void run() {
            owner.volumeView.setTextSize(owner.textSize);
            owner.journalView.setTextSize(owner.textSize);
            owner.dateView.setTextSize(owner.textSize);
            owner.pagesView.setTextSize(owner.textSize);
            owner.issueView.setTextSize(owner.textSize);
            owner.titleView.setTextSize(owner.textSize + 11);        
            owner.issnView.setTextSize(owner.textSize);
            owner.priceView.setTextSize(owner.textSize + 2);
            owner.authorsView.setTextSize(owner.textSize + 4);
            owner.noteView.setTextSize(owner.textSize + 2);
            owner.abstractView.setTextSize(owner.textSize + 4);
        }
}
