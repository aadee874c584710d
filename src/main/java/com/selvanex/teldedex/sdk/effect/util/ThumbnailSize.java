package com.selvanex.teldedex.sdk.effect.util;

/** The size effect and template thumbnails are rendered at, in pixels. */
public class ThumbnailSize {

    public static final int WIDTH = 240;
    public static final int HEIGHT = 240;
    public static int width = WIDTH;
    public static int height = HEIGHT;
    /** Gallery thumbnails. */
    public static int thumbWidth = 180;
    public static int thumbHeight = 180;
}
