package com.selvanex.xyvideoplayer.library;

/**
 * Width and height of the prepared video, in pixels.
 */
public class ExoVideoSize {

    public final int width;
    public final int height;

    public ExoVideoSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return "ExoVideoSize{" + width + "x" + height + '}';
    }
}
