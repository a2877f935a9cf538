/*
 * The ApiException subtype that HttpRequest throws; both constructors pass straight to the
 * matching ApiException constructor.
 */
package com.nordedex.android.http;

import android.content.Context;

import com.nordedex.android.error.ApiException;

public final class HttpException extends ApiException {
    public HttpException(int code, String errorMessage) {
        super(code, errorMessage);
    }

    public HttpException(Context context, int code, int errorResId) {
        super(context, code, errorResId);
    }
}
