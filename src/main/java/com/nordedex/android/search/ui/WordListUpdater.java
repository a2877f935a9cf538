/*
 * Rebuilds the word list on the UI thread. It removes the old rows, adds one WordItem per word
 * after unescaping HTML, hides the history container, shows the word list and binds the
 * keyboard-hiding touch listener.
 */
package com.nordedex.android.search.ui;

import android.view.View;

import com.nordedex.android.utils.TextUtil;

final class WordListUpdater implements Runnable {

    final WordListPanel owner;

    private final String[] words;

    WordListUpdater(WordListPanel wordListPanel, String[] words) {
        this.owner = wordListPanel;
        this.words = words;
    }

    @Override
    public final void run() {
        if (this.owner.listLayout.getChildCount() > 0) {
            this.owner.listLayout.removeAllViews();
        }
        for (int i = 0; i < this.words.length; i++) {
            WordItem wordItem = new WordItem(this.owner.context, TextUtil.unescapeHtml(this.words[i]),
                    this.owner, i + 1 < this.words.length);
            this.owner.listLayout.addView(wordItem.itemView);
        }
        // The history is hidden so the two lists never show at the same time.
        this.owner.controller.suggestionList.hideContainer();
        this.owner.container.setVisibility(View.VISIBLE);
        this.owner.bindTouch();
    }
}
