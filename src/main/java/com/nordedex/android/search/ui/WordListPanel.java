/*
 * Shows word suggestions fetched for the current query. WordSearchTask calls showWords from a
 * worker thread, and showWords posts a WordListUpdater, which builds the rows, hides the history
 * container and shows this panel. Choosing a row searches that word through the controller. Once a
 * list has been shown, touching the scroll area hides the keyboard.
 */
package com.nordedex.android.search.ui;

import com.nordedex.android.search.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

public final class WordListPanel {

    /*package*/ Context context;

    /*package*/ RelativeLayout container;

    /*package*/ SearchController controller;

    /*package*/ LinearLayout listLayout;

    private View rootView;

    private ScrollView scrollView;

    public WordListPanel(View rootView, Context context, SearchController controller) {
        this.rootView = rootView;
        this.context = context;
        this.controller = controller;
        this.container = (RelativeLayout) this.rootView.findViewById(R.id.suggestion_box);
        this.scrollView = (ScrollView) this.rootView.findViewById(R.id.suggestion_scroll_box);
        this.listLayout = (LinearLayout) this.rootView.findViewById(R.id.suggestion_items_box);
    }

    protected final void bindTouch() {
        // Called on every update; each new listener replaces the previous one.
        this.scrollView.setOnTouchListener(new WordListTouchListener(this));
    }

    public final void onWordSelected(WordItem wordItem) {
        this.controller.searchKeyword(wordItem.getWord());
    }

    protected final void showWords(String[] words) {
        // Null or empty results are dropped, and so is a list whose query has been emptied since
        // the fetch began, so no stale words show under an empty box.
        if (words != null && words.length != 0 && !TextUtils.isEmpty(this.controller.keywordView.getQuery())) {
            // Posting moves the view work from the caller's thread onto the UI thread.
            this.rootView.post(new WordListUpdater(this, words));
        }
    }

    public final void hide() {
        this.container.setVisibility(View.GONE);
    }
}
