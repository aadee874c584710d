package com.selvanex.mobile.platform.download;

/**
 * Progress and result of a download, delivered on the main thread.
 */
public interface DownloadListener {
    void onProgress(long downloaded, long total);

    void onSuccess();

    void onFailure(DownloadError error);
}
