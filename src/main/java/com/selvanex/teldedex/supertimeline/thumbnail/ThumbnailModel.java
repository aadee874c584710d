package com.selvanex.teldedex.supertimeline.thumbnail;

/**
 * A thumbnail of a media file at a size, loaded through the image loader (ThumbnailModelLoader
 * is registered for it). Equal requests share a cache key.
 */
public class ThumbnailModel {
    private final String filePath;
    private final int width;
    private final int height;

    public ThumbnailModel(String filePath, int width, int height) {
        this.filePath = filePath;
        this.width = width;
        this.height = height;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getKey() {
        return filePath + ":" + width + "x" + height;
    }
}
