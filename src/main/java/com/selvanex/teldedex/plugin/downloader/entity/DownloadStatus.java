package com.selvanex.teldedex.plugin.downloader.entity;

/**
 * Bytes of a download: how many arrived and the size of the file (-1 while unknown).
 */
public class DownloadStatus {
    private final long downloadSize;
    private final long size;

    public DownloadStatus(long downloadSize, long size) {
        this.downloadSize = downloadSize;
        this.size = size;
    }

    public long getSize() {
        return size;
    }
}
