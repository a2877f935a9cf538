/*
 * A checked exception that carries a numeric code beside its message. The message is either
 * literal text or a string resource resolved through a Context, and getCode returns the code.
 */
package com.nordedex.android.error;

import android.content.Context;

public class ApiException extends Exception {

    private int code;
    /**
     * Stays 0 when the literal-message constructor is used.
     */
    private int errorResId;

    public ApiException(int code, String errorMessage) {
        super(errorMessage);
        this.code = code;
    }

    public ApiException(Context context, int code, int errorResId) {
        super(context.getString(errorResId));
        this.code = code;
        this.errorResId = errorResId;
    }

    public final int getCode() {
        return code;
    }
}
