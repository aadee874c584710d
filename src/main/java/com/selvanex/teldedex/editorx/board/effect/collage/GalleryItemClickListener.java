/*
 * Binds one fixed gallery item to a click: every click calls the adapter's selectItem with that
 * item and the clicked view, so each instance serves exactly one item.
 */
package com.selvanex.teldedex.editorx.board.effect.collage;

import android.view.View;

import com.selvanex.teldedex.editorx.board.effect.collage.model.GalleryItem;

/**
 * 画中画相册条目点击事件
 */
class GalleryItemClickListener implements View.OnClickListener {
    private final GalleryItem galleryItem;
    private final CollageMediaView.CollageMediaAdapter galleryAdapter;

    public GalleryItemClickListener(CollageMediaView.CollageMediaAdapter galleryAdapter, GalleryItem galleryItem) {
        this.galleryAdapter = galleryAdapter;
        this.galleryItem = galleryItem;
    }

    @Override
    public void onClick(View v) {
        galleryAdapter.selectItem(galleryItem, v);
    }
}
