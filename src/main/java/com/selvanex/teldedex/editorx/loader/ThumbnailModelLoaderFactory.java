/*
 * Glide factory for the thumbnail loader: build ignores the multi-model factory and returns a new
 * ThumbnailModelLoader on each call, and teardown has nothing to release.
 */
package com.selvanex.teldedex.editorx.loader;

import android.graphics.Bitmap;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.selvanex.teldedex.supertimeline.thumbnail.ThumbnailModel;

public class ThumbnailModelLoaderFactory implements ModelLoaderFactory<ThumbnailModel, Bitmap> {
    @Override
    public ModelLoader<ThumbnailModel, Bitmap> build(MultiModelLoaderFactory multiFactory) {
        return new ThumbnailModelLoader();
    }

    @Override
    public void teardown() {
    }
}
