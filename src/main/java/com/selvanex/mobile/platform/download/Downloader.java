package com.selvanex.mobile.platform.download;

/**
 * Contract for starting a file download, optionally with a progress and result listener.
 */
public interface Downloader {
    void download(DownloadRequest request);
    void downloadWithCallback(DownloadRequest request, DownloadListener listener);
}
