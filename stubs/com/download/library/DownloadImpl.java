// Stand-in for the Justson downloader (com.download.library) DownloadImpl: entry point of a download request.
package com.download.library;

import android.content.Context;

public final class DownloadImpl {
    private DownloadImpl() {
    }

    public static ResourceRequest with(Context context) {
        return new ResourceRequest(context);
    }
}
