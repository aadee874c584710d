package com.selvanex.teldedex.picker.model;

/**
 * One file of the picker grid: its path, its media type (TYPE_VIDEO or TYPE_IMAGE) and whether
 * it lies on a remote source and may still have to be fetched.
 */
public class MediaItem {
    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_IMAGE = 1;

    private final String path;
    private final int mediaType;
    private final boolean remote;
    private final long duration;

    public MediaItem(String path, int mediaType, boolean remote, long duration) {
        this.path = path;
        this.mediaType = mediaType;
        this.remote = remote;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public int getMediaType() {
        return mediaType;
    }

    public boolean isRemote() {
        return remote;
    }

    /** Milliseconds; 0 for an image. */
    public long getDuration() {
        return duration;
    }
}
