package com.selvanex.teldedex.editorx.board.effect.collage;

import android.view.View;

import com.selvanex.teldedex.editorx.board.effect.collage.model.GalleryItem;

/**
 * 画中画相册条目点击事件
 */
class GalleryItemClickListener implements View.OnClickListener {
    private final GalleryItem galleryItem;
    private final GalleryAdapter galleryAdapter;

    /**
     * Each listener is tied to one gallery item, so a row rebound to another item needs a new
     * listener.
     */
    public GalleryItemClickListener(GalleryAdapter galleryAdapter, GalleryItem galleryItem) {
        this.galleryAdapter = galleryAdapter;
        this.galleryItem = galleryItem;
    }

    @Override
    public void onClick(View v) {
        GalleryAdapter.onItemClick(galleryAdapter,galleryItem,v);
    }
}
