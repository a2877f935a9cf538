/*
 * Thin wrapper over android.util.Base64: encode writes no line breaks (NO_WRAP), and decode uses
 * DEFAULT and throws IllegalArgumentException on bad input.
 */
package com.nordedex.android.utils;

import android.util.Base64;

/**
 * Standard Base64 on one line, as the RSA keys travel in form fields and the auth database.
 */
public final class Base64Codec {

	public static byte[] encode(byte[] data) {
		return Base64.encode(data, Base64.NO_WRAP);
	}

	/**
	 * Line breaks and other whitespace in the text are ignored.
	 */
	public static byte[] decode(String text) {
		return Base64.decode(text, Base64.DEFAULT);
	}
}
