package com.nordedex.android.http;

import android.content.Context;

import com.nordedex.android.error.ApiException;

/**
 * Thrown by HttpRequest. The code is either the HTTP status or a local value from 91 to 98 naming
 * the step that failed.
 */
public final class HttpException extends ApiException {
    public HttpException(int i, String errorMessage) {
        super(i, errorMessage);
    }

    public HttpException(Context context, int i, int errorResId) {
        super(context, i, errorResId);
    }
}
