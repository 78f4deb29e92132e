// Stand-in for the Justson downloader (com.download.library) Extra: the download's settings, handed back in onResult.
package com.download.library;

public class Extra {
    protected String url;
    protected boolean uniquePath = true;
    protected boolean forceDownload;
    protected boolean enableIndicator;
    protected boolean autoOpen;

    public String getUrl() {
        return url;
    }
}
