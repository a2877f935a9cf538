/*
 * Download failure with a numeric code and a message, passed unchanged to ApiException.
 */
package com.nordedex.android.download;

import com.nordedex.android.error.ApiException;

public final class DownloadException extends ApiException {

    public DownloadException(int code, String info) {
        super(code, info);
    }
    
    
}
