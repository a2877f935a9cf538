package com.nordedex.android.auth.db;

/**
 * Mutable static pair shared across the app; both stay null until something assigns them.
 */
public final class AuthConstants {
	public static String sharedName;
	public static String sharedValue;
}
