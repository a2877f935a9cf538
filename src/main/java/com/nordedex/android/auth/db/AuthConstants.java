package com.nordedex.android.auth.db;

/**
 * Mutable static pair shared across the app; both stay null until something assigns them.
 */
public final class AuthConstants {
	public static String sessionToken;
	public static String sharedValue;
}
