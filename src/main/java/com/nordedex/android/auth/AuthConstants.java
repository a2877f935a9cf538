/*
 * Declares an empty final class in this package with no members.
 */
package com.nordedex.android.auth;

public final class AuthConstants {
}
