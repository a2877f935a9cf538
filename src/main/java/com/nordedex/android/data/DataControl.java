/*
 * Persists two small values in private SharedPreferences, each in its own preferences file: the
 * PDF reader's last page and the user id. Getters read with a default, and setters write through
 * commit.
 */
package com.nordedex.android.data;

import android.content.Context;
import android.content.SharedPreferences;

public class DataControl {

	private static final String SETTINGS_NAME = "IMD_SETTING_DATA";
	private static final String USER_ID = "userId";
	
	private static final String PDF_READER_NAME = "IMD_PDF_READER";
	private static final String LAST_PAGE = "LAST_PAGE";

	/**
	 * Returns 0 when no page has been saved yet.
	 */
	public static int getLastPage(Context context) {
		SharedPreferences settings = context.getSharedPreferences(PDF_READER_NAME,
				Context.MODE_PRIVATE);
		return settings.getInt(LAST_PAGE, 0);
	}

	public static void setLastPage(Context context, int page) {
		SharedPreferences settings = context.getSharedPreferences(PDF_READER_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(LAST_PAGE, page);
		// commit writes synchronously on the calling thread.
		editor.commit();
	}
	
	public static String getUserIdInfo(Context context) {
		SharedPreferences settings = context.getSharedPreferences(SETTINGS_NAME,
				Context.MODE_PRIVATE);
		// Falls back to an empty string when no id has been stored.
		return settings.getString(USER_ID, ""); 
	}
	public static void setUserIdInfo(Context context, String userId) {
		SharedPreferences settings = context.getSharedPreferences(SETTINGS_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(USER_ID, userId);
		editor.commit();
	}
}
