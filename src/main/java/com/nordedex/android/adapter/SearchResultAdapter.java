/*
 * Lists SearchItem results as rows for an Android list view, with an optional check mode for
 * picking rows. getView builds a new row on each call, fills its text views from the item, and
 * shows either the checkbox or the icon depending on checkMode. It then restores the box from
 * selectedPositions and attaches an ItemCheckListener. That listener writes back into the same
 * package-visible list, so both classes share the selection state, and null means nothing is
 * selected.
 */
package com.nordedex.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordedex.android.search.R;
import com.nordedex.android.search.core.SearchItem;
import com.nordedex.android.utils.TextUtil;

import java.util.Iterator;
import java.util.List;

public final class SearchResultAdapter extends BaseAdapter {

    /**
     * Holds boxed row positions. It is null until the first check and after clearSelection;
     * ItemCheckListener creates it and keeps it up to date.
     */
    List selectedPositions;
    private boolean checkMode;
    private Context context;
    private List items;
    private LayoutInflater inflater;

    public SearchResultAdapter(Context context, List list) {
        this.context = context;
        items = list;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Returns the live list, which may be null when nothing has been checked.
     */
    public List getSelectedPositions() {
        return selectedPositions;
    }

    /**
     * Does not redraw anything by itself; call notifyDataSetChanged afterwards so the rows pick up
     * the new list.
     */
    public void setItems(List list) {
        items = list;
    }

    public void setCheckMode(boolean mode) {
        checkMode = mode;
    }

    /**
     * Setting the list to null unchecks every row at the next redraw, and ItemCheckListener
     * creates a new list on the next check.
     */
    public void clearSelection() {
        selectedPositions = null;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids follow the row order and not the item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused, so each row starts
        // with default widget state and no checkbox listener.
        ViewHolder holder = new ViewHolder(this);
        View view = inflater.inflate(R.layout.search_result_item, null);
        holder.rankView = (TextView) view.findViewById(R.id.search_result_item_rank);
        holder.titleView = (TextView) view.findViewById(R.id.search_result_item_title);
        holder.yearView = (TextView) view.findViewById(R.id.search_result_item_year);
        holder.publisherView = (TextView) view.findViewById(R.id.search_result_item_publisher);
        holder.authorView = (TextView) view.findViewById(R.id.search_result_item_author);
        holder.subjectView = (TextView) view.findViewById(R.id.search_result_item_subject);
        holder.statusView = (TextView) view.findViewById(R.id.search_result_item_status);
        holder.checkBox = (CheckBox) view.findViewById(R.id.search_result_item_check);
        holder.iconView = (ImageView) view.findViewById(R.id.search_result_item_icon);
        view.setTag(holder);
        // INVISIBLE keeps the hidden view's space, so the row layout does not shift between modes.
        if (checkMode) {
            // The box is unchecked here, before any listener is attached, so this reset cannot
            // remove the position from selectedPositions.
            holder.checkBox.setChecked(false);
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.iconView.setVisibility(View.INVISIBLE);
        } else {
            holder.checkBox.setChecked(false);
            holder.checkBox.setVisibility(View.INVISIBLE);
            holder.iconView.setVisibility(View.VISIBLE);
        }
        // The cast requires every element of items to be a SearchItem.
        SearchItem item = (SearchItem) items.get(position);
        // An empty field leaves the layout's default text in its view.
        if (!TextUtils.isEmpty(item.getVolume())) {
            // A volume of "3" is shown as "3.".
            holder.rankView.setText(new StringBuilder(String.valueOf(TextUtil.removeEmTags(item.getVolume()))).append(".").toString());
        }
        if (!TextUtils.isEmpty(item.getTitle())) {
            holder.titleView.setText(TextUtil.removeEmTags(item.getTitle()));
        }
        if (!TextUtils.isEmpty(item.getIssue())) {
            // Fields go into views in citation order, whatever the view names say: an issue of "4"
            // appears in authorView as ";4".
            holder.authorView.setText(";" + TextUtil.removeEmTags(item.getIssue()));
        }
        if (!TextUtils.isEmpty(item.getPubDate())) {
            // A date of "2001" is shown as "(2001)".
            holder.yearView.setText("(" + TextUtil.removeEmTags(item.getPubDate()) + ")");
        }
        if (!TextUtils.isEmpty(item.getPagination())) {
            // Pagination "12-19" is shown as ": 12-19".
            holder.publisherView.setText(": " + TextUtil.removeEmTags(item.getPagination()));
        }
        if (!TextUtils.isEmpty(item.getJournal())) {
            holder.subjectView.setText(TextUtil.removeEmTags(item.getJournal()));
        }
        if (!TextUtils.isEmpty(item.getAuthorsText())) {
            // Em tags are stripped after the resource prefix and the authors text are joined, so
            // the stripping applies to the whole line.
            holder.statusView.setText(TextUtil.removeEmTags(new StringBuilder(String.valueOf(context.getString(R.string.status_text))).append(item.getAuthorsText()).toString()));
        }
        // Scans every stored position; a match checks the box, and this still runs before the
        // listener exists, so restoring the state does not call back into the list.
        if (selectedPositions != null) {
            Iterator it = selectedPositions.iterator();
            while (it.hasNext()) {
                Integer num = (Integer) it.next();
                if (position == num.intValue()) {
                    holder.checkBox.setChecked(true);
                }
            }
        }
        // Attached last so that only changes the user makes after this point update
        // selectedPositions.
        holder.checkBox.setOnCheckedChangeListener(new ItemCheckListener(this, position));
        return view;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
