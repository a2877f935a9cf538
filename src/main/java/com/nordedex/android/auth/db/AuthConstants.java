package com.nordedex.android.auth.db;

/**
 * The session token and user id, shared across the app; both stay null until something assigns them.
 */
public final class AuthConstants {
	public static String sessionToken;
	public static String userId;
}
