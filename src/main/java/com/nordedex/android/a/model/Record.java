/*
 * Holds a value, a label and an array of items, set and read through plain accessors; the label
 * has a setter but no getter.
 */
package com.nordedex.android.a.model;

public final class Record {
	private String[] items;
	private String value;
	private String label;

	public final void setValue(final String value) {
		this.value = value;
	}

	public final String getValue() {
		return this.value;
	}

	public final void setLabel(final String label) {
		this.label = label;
	}

	public final void setItems(final String[] items) {
		this.items = items;
	}

	public final String[] getItems() {
		return this.items;
	}
}
