package com.selvanex.teldedex.editorx.board.effect.thumbnail;

/**
 * Glide model of a template thumbnail: the template file and the size to render it at. The key
 * tells cached thumbnails apart by file and size.
 */
public class EffectThumbnailModel {
    private final String path;
    private final int width;
    private final int height;

    public EffectThumbnailModel(String path, int width, int height) {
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

    public String getKey() {
        return path + "_" + width + "x" + height;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EffectThumbnailModel)) {
            return false;
        }
        return getKey().equals(((EffectThumbnailModel) o).getKey());
    }

    @Override
    public int hashCode() {
        return getKey().hashCode();
    }
}
