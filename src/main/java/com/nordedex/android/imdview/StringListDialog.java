/*
 * A themed dialog that lists string labels. A tap stores the row's index, label and optional
 * parallel value through DialogItemClickListener and dismisses the dialog, after which the getters
 * return the choice. Until a tap, the index is -1 and the label and value are null.
 */
package com.nordedex.android.imdview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.nordedex.android.search.R;

/**
 * 弹出列表
 *
 */
public final class StringListDialog extends Dialog{
	private ListView listView;
	String[] items;
	String[] values;
	int selectedIndex = -1;
	String selectedItem;
	String selectedValue;
	
	public StringListDialog(Context context, String[] items) {
		super(context, R.style.StringListDialog);
		this.items = items;
	}
	/**
	 * values comes before items here; when values is non-empty, it pairs with items position by
	 * position.
	 */
	public StringListDialog(Context context, String[] values, String[] items) {
		super(context, R.style.StringListDialog);
		this.items = items;
		this.values = values;
	}	

	public final int getSelectedIndex() {
		return selectedIndex;
	}

	public final String getSelectedItem() {
		return selectedItem;
	}
	
	public final String getSelectedValue() {
		return selectedValue;
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.string_list_dialog);
		listView = (ListView) findViewById(R.id.dialog_list);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this.getContext(), R.layout.string_list_dialog_item, R.id.dlg_text, items);
		listView.setAdapter(adapter);
		// Up to 8 rows, the list shrinks to wrap its content; longer lists keep the layout's
		// height and scroll. items must be non-null here.
		if (items.length <= 8) {
			ViewGroup.LayoutParams lp = listView.getLayoutParams();
			lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			listView.setLayoutParams(lp);
		}
		listView.setOnItemClickListener(new DialogItemClickListener(this));
	}
	
}
