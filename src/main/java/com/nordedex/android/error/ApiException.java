package com.nordedex.android.error;

import android.content.Context;

/**
 * An exception carrying a numeric code next to its message. The code is either an HTTP status or a
 * local error code.
 */
public class ApiException extends Exception {

    private int code;
    private int errorResId;

    public ApiException(int i, String errorMessage) {
        super(errorMessage);
        code = i;
    }

    /**
     * The message is read from a string resource, so context must not be null.
     */
    public ApiException(Context context, int i, int errorResId2) {
        super(context.getString(errorResId2));
        code = i;
        errorResId = errorResId2;
    }

    public final int getCode() {
        return code;
    }
}
