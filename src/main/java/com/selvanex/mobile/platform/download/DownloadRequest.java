package com.selvanex.mobile.platform.download;

/**
 * One file to fetch: its url and where to store it. The request also tags the running download.
 */
public class DownloadRequest {
    public final String url;
    public final String dirPath;
    public final String fileName;

    public DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }
}
