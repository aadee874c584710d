package com.selvanex.teldedex.editor.effects.category;

import androidx.annotation.NonNull;

/**
 * The image-loading model of a template thumbnail: the template file and the size to render it at.
 * Two requests for the same template and size are equal, so the loader caches them as one.
 */
public class ThumbnailRequest {
    private final String path;
    private final int width;
    private final int height;

    public ThumbnailRequest(String path, int width, int height) {
        this.path = path;
        this.width = width;
        this.height = height;
    }

    public String getPath() {
        return path;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ThumbnailRequest)) {
            return false;
        }
        ThumbnailRequest other = (ThumbnailRequest) o;
        return width == other.width && height == other.height
                && (path == null ? other.path == null : path.equals(other.path));
    }

    @Override
    public int hashCode() {
        int result = path != null ? path.hashCode() : 0;
        result = 31 * result + width;
        return 31 * result + height;
    }

    @NonNull
    @Override
    public String toString() {
        return "ThumbnailRequest{" + path + ", " + width + "x" + height + "}";
    }
}
