package com.selvanex.teldedex.component.videofetcher.model;

/**
 * One video download: where it comes from, where it goes, and how far it is. Posted on the
 * EventBus each time it changes.
 */
public class DownloadTask {
    public static final int STATE_WAITING = 0;
    public static final int STATE_DOWNLOADING = 9;
    public static final int STATE_DONE = 10;
    public static final int STATE_FAILED = 11;

    public final String url;
    public final String name;
    public final String path;
    public int state = STATE_WAITING;
    /** Percent done, 0 to 100. */
    public long progress;
    public String error;

    public DownloadTask(String url, String name, String path) {
        this.url = url;
        this.name = name;
        this.path = path;
    }

    public String getKey() {
        return path;
    }
}
