package com.selvanex.teldedex.editorx.loader;

import android.graphics.Bitmap;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.selvanex.teldedex.editorx.board.effect.thumbnail.EffectThumbnailModel;

/**
 * Glide calls build to get a loader for effect thumbnail models. The loader holds no state, so
 * teardown has nothing to release.
 */
public class EffectThumbnailLoaderFactory implements ModelLoaderFactory<EffectThumbnailModel, Bitmap> {

    @Override
    public ModelLoader<EffectThumbnailModel, Bitmap> build(MultiModelLoaderFactory multiFactory) {
        return new EffectModelLoader();
    }

    @Override
    public void teardown() {
    }
}
