package com.bradalio.gallery.model;

/**
 * A width and height in pixels.
 */
public class GSzie {
    public int width;
    public int height;

    public GSzie(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
