package com.selvanex.mobile.component.videoring.media;

/**
 * A video of the device's media store.
 */
public class VideoItem {
    public int id;
    public String title;
    public String path;
    /** Last change, in ms. */
    public long date;
    /** In ms. */
    public long duration;
    public int width;
    public int height;

    public int getId() {
        return id;
    }
}
