/*
 * A marker interface with no methods; HttpRequest keeps one in its callback field.
 */
package com.nordedex.android.http;

public interface RequestCallback {
}
