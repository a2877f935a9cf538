/*
 * Shows the stored search history under the search box. loadSuggestions posts a SuggestionLoader,
 * which reads history for the keyword view's current language and calls showItems. showItems
 * rebuilds the item views and shows the container, and tapping an item starts a background search
 * with that item's word and language. clearItems swaps the items for the empty icon, and the clear
 * button wipes stored history through ClearItemsClickListener.
 */
package com.nordedex.android.search.ui;

import com.nordedex.android.search.R;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import java.util.List;

public final class SuggestionListView {

    private RelativeLayout container;
    private LinearLayout itemsLayout;

    /*package*/ LinearLayout clearButtonLayout;

    private ImageView emptyIcon;
    private ImageView clearIcon;

    /*package*/ SearchController controller;
    /*package*/ Context context;
    private View rootView;
    private ScrollView scrollView;

    public SuggestionListView(View rootView, Context context, SearchController controller) {
        this.rootView = rootView;
        this.context = context;
        this.controller = controller;
        this.container = (RelativeLayout) this.rootView.findViewById(R.id.history_box);
        this.scrollView = (ScrollView) this.rootView.findViewById(R.id.history_scroll_box);
        this.itemsLayout = (LinearLayout) this.rootView.findViewById(R.id.history_items_box);
        this.clearButtonLayout = (LinearLayout) this.rootView.findViewById(R.id.history_clear_all);
        this.emptyIcon = (ImageView) this.rootView.findViewById(R.id.history_logo);
        this.clearIcon = (ImageView) this.rootView.findViewById(R.id.history_logo_inner);
        this.clearButtonLayout.setOnClickListener(new ClearItemsClickListener(this));
    }

    public final void loadSuggestions() {
        // While the history panel is expanded no load is posted, so the list keeps its current
        // content.
        if (!this.controller.host.isExpanded) {
            this.rootView.post(new SuggestionLoader(this));
        }
    }

    /**
     * The search uses the item's own stored language, which can differ from the one currently
     * selected on the switch.
     */
    public final void onItemClick(HistoryItemView historyItemView) {
        String word = historyItemView.getWord();
        String language = historyItemView.getLanguage();
        this.controller.searchInBackground(word, language);
    }

    protected final void showItems(List<com.nordedex.android.search.model.KeyValue> list) {
        // Clearing first means a null or empty list leaves only the empty icon showing, with the
        // container visibility and busy left unchanged.
        clearItems();
        if (list == null || list.size() == 0) {
            return;
        }
        this.emptyIcon.setVisibility(View.GONE);
        this.clearButtonLayout.setVisibility(View.VISIBLE);
        this.clearIcon.setVisibility(View.VISIBLE);
        for (int i = 0; i < list.size(); i++) {
            // The last argument is true for every item but the last; with 3 items it is true,
            // true, false.
            HistoryItemView historyItemView = new HistoryItemView(this.context, list.get(i), this, i + 1 < list.size());
            this.itemsLayout.addView(historyItemView.itemView);
        }
        this.itemsLayout.setOnTouchListener(new HideKeyboardTouchListener(this));
        this.container.setVisibility(View.VISIBLE);
        // busy is reset only after a non-empty list has been shown.
        this.controller.keywordView.busy = false;
    }

    public final void clearItems() {
        // The icon and button reset below runs whether or not there were items to remove.
        if (this.itemsLayout.getChildCount() > 0) {
            this.itemsLayout.removeAllViews();
        }
        this.clearButtonLayout.setVisibility(View.GONE);
        this.clearIcon.setVisibility(View.GONE);
        this.emptyIcon.setVisibility(View.VISIBLE);
    }

    public final void hideContainer() {
        // INVISIBLE keeps the container's space in the layout, unlike GONE.
        this.container.setVisibility(View.INVISIBLE);
    }
}
