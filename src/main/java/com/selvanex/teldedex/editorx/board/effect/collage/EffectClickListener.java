/*
 * Forwards each click on the view it is attached to straight to the adapter's launchPicker,
 * passing the clicked view; it holds no state beyond the adapter.
 */
package com.selvanex.teldedex.editorx.board.effect.collage;

import android.view.View;

/**
 * Routes add-button taps to CollageMediaAdapter.launchPicker with the tapped view.
 */
class EffectClickListener implements View.OnClickListener {
    private final CollageMediaView.CollageMediaAdapter galleryAdapter;

    public EffectClickListener(CollageMediaView.CollageMediaAdapter galleryAdapter) {
        this.galleryAdapter = galleryAdapter;
    }

    @Override
    public void onClick(View v) {
        galleryAdapter.launchPicker(v);
    }
}
