/*
 * Unlike the real ShareSDK, these calls only log and start nothing.
 */
package cn.sharesdk.framework;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ShareSDK framework, which cannot be had here. It only notes in the Android log
 * that the app started and stopped it; no platform is contacted.
 */
public final class ShareSDK {
	private static final String TAG = "ShareSDK";

	public static void initSDK(Context context) {
		Log.i(TAG, "init " + context.getClass().getSimpleName());
	}

	public static void stopSDK(Context context) {
		Log.i(TAG, "stop " + context.getClass().getSimpleName());
	}
}
