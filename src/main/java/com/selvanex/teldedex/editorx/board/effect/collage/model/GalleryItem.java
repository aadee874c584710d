package com.selvanex.teldedex.editorx.board.effect.collage.model;

import com.bradalio.gallery.model.MediaModel;

/**
 * One cell of the collage media grid: itemType 0 is a photo or video (with its media model),
 * 2 is the add button.
 */
public class GalleryItem {
    public int itemType;
    public String path;
    public boolean selected;
    public MediaModel mediaModel;

    public GalleryItem(int itemType, String path, boolean selected, MediaModel mediaModel) {
        this.itemType = itemType;
        this.path = path;
        this.selected = selected;
        this.mediaModel = mediaModel;
    }
}
