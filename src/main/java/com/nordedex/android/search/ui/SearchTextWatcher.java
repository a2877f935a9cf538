/*
 * Watches the search input. An empty box loads the stored suggestions and hides the word list.
 * Otherwise, when the box is not busy and the text differs from what it was before the change, a
 * WordSearchTask starts on a new thread to fetch word suggestions.
 */
package com.nordedex.android.search.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

final class SearchTextWatcher implements TextWatcher {

    final SearchBox owner;

    SearchTextWatcher(SearchBox searchBox) {
        this.owner = searchBox;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (TextUtils.isEmpty(this.owner.input.getText())) {
            this.owner.listener.suggestionList.loadSuggestions();
            this.owner.listener.wordList.hide();
        } else if (!(this.owner.busy || this.owner.lastQuery.equals(charSequence.toString()))) {
            new Thread(new WordSearchTask(this.owner.listener.wordList, charSequence.toString())).start();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // Records the query before each change, so onTextChanged can skip edits that leave the
        // text the same.
        this.owner.lastQuery = this.owner.getQuery();
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
