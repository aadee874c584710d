package com.selvanex.teldedex.plugin.downloader.entity;

/**
 * One state of a download: its flag (FileDownloader.WAITING ... FAILED), the bytes so far and the
 * file it writes.
 */
public class DownloadEvent {
    private final int flag;
    private final DownloadStatus status;
    private final String url;
    private final String path;
    private final String name;
    private final Throwable error;

    public DownloadEvent(int flag, DownloadStatus status, String url, String path, String name, Throwable error) {
        this.flag = flag;
        this.status = status;
        this.url = url;
        this.path = path;
        this.name = name;
        this.error = error;
    }

    public int getFlag() {
        return flag;
    }

    public DownloadStatus getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public Throwable getError() {
        return error;
    }
}
