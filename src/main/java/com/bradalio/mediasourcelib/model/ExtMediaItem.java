package com.bradalio.mediasourcelib.model;

/**
 * One media file of a folder: its path, display name, duration in ms and the time it was taken.
 */
public class ExtMediaItem {
    public String path;
    public String displayTitle;
    public long duration;
    public long date;

    public ExtMediaItem() {
    }

    public ExtMediaItem(String path) {
        this.path = path;
    }
}
