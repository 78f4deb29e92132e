// Stand-in for the Justson downloader (com.download.library) DownloadListenerAdapter: the end-of-download callback.
package com.download.library;

import android.net.Uri;

public class DownloadListenerAdapter {
    /**
     * Called on the main thread: throwable is null and path the file's Uri on success; on failure
     * throwable is set and path is null. The return value says whether the listener handled the file.
     */
    public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
        return false;
    }
}
