/*
 * Stores the tapped row's index, label and, if values exist, its value in the dialog's fields,
 * then dismisses the dialog so its getters return the choice.
 */
package com.nordedex.android.imdview;

import android.view.View;
import android.widget.AdapterView;

final class DialogItemClickListener implements AdapterView.OnItemClickListener {
	final StringListDialog dialog;

	DialogItemClickListener(StringListDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		dialog.selectedIndex = position;
		// A non-empty values array is read at the tapped position, so it must be at least as long
		// as items.
		if (dialog.values != null && dialog.values.length > 0){
			dialog.selectedValue = dialog.values[position];
		}
		
		dialog.selectedItem = dialog.items[position];
		
		dialog.dismiss();
	}
}
