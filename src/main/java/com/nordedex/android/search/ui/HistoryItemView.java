/*
 * Builds one row of the search-history suggestion list from a KeyValue whose key is the search
 * word and whose value is the language code. The constructor inflates previous_item, puts a
 * language icon to the left of the word, and attaches HistoryClickListener to the row and
 * HistoryDeleteListener to the delete icon; both listeners call back into the SuggestionListView
 * given here.
 */
package com.nordedex.android.search.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordedex.android.search.R;
import com.nordedex.android.search.model.KeyValue;

public final class HistoryItemView {
    private boolean hidePrompt = false;
    Context context;
    KeyValue historyItem;
    SuggestionListView listener;
    View itemView;

    public HistoryItemView(Context context, KeyValue keyValue, SuggestionListView suggestionListView, boolean flag) {
        this.context = context;
        this.historyItem = keyValue;
        this.listener = suggestionListView;
        this.hidePrompt = !flag;
        this.itemView = LayoutInflater.from(this.context).inflate(R.layout.previous_item, null);
        TextView itemText = (TextView) this.itemView.findViewById(R.id.history_item_keyword);
        ImageView deleteIcon = (ImageView) this.itemView.findViewById(R.id.delete_icon);
        Resources res = this.context.getResources();
        Drawable cnIcon = res.getDrawable(R.drawable.lang_cn);
        // setCompoundDrawables draws nothing without bounds, unlike the WithIntrinsicBounds
        // variant, so each icon gets its minimum size as bounds first.
        cnIcon.setBounds(0, 0, cnIcon.getMinimumWidth(), cnIcon.getMinimumHeight());
        // Only the exact value "cn" gets lang_cn; any other value, null included, gets lang_en.
        if ("cn".equals(this.historyItem.getValue())) {
            itemText.setCompoundDrawables(cnIcon, null, null, null);
        } else {
            Drawable enIcon = res.getDrawable(R.drawable.lang_en);
            enIcon.setBounds(0, 0, enIcon.getMinimumWidth(), enIcon.getMinimumHeight());
            itemText.setCompoundDrawables(enIcon, null, null, null);
        }
        itemText.setText(this.historyItem.getKey());
        deleteIcon.setOnClickListener(new HistoryDeleteListener(this));
        this.itemView.setOnClickListener(new HistoryClickListener(this));
    }

    public final String getWord() {
        return this.historyItem.getKey();
    }

    public final String getLanguage() {
        return this.historyItem.getValue();
    }
}
