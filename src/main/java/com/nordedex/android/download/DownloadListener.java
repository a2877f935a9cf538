/*
 * Interface with no methods, used only as the type of FileDownloader's listener field.
 */
package com.nordedex.android.download;

public interface DownloadListener {
    
}
