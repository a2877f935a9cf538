/*
 * Wraps a numeric error code and message from a login step as an ApiException.
 */
package com.nordedex.android.auth;

import com.nordedex.android.error.ApiException;

/**
 * 认证过程中可能出现的异常
 */
public final class AuthException extends ApiException {

    public AuthException(int errorCode, String e) {
        super(errorCode, e);
    }
}
