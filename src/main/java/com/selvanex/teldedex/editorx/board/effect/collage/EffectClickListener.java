package com.selvanex.teldedex.editorx.board.effect.collage;

import android.view.View;

/**
 * Routes add-button taps to GalleryAdapter.onAddClick with the tapped view.
 */
class EffectClickListener implements View.OnClickListener {
    private final GalleryAdapter galleryAdapter;

    public EffectClickListener(GalleryAdapter galleryAdapter) {
        this.galleryAdapter = galleryAdapter;
    }

    @Override
    public void onClick(View v) {
        GalleryAdapter.onAddClick(galleryAdapter,v);
    }
}
