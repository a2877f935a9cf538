/*
 * Holds a key string and a value string, both null until their setters are called.
 */
package com.nordedex.android.search.model;

public final class KeyValue {
	String key;
	String value;

	public final String getKey() {
		return key; 
	}

	public final void setKey(String key) {
		this.key = key;
	}

	public final String getValue() {
		return value;
	}

	public final void setValue(String value) {
		this.value = value;
	}
}
