/*
 * Glide model loader for timeline thumbnails: models with equal getKey values share one ObjectKey,
 * so Glide's caches treat them as the same image, while loading runs in a new ThumbnailFetcher.
 */
package com.selvanex.teldedex.editorx.loader;

import android.graphics.Bitmap;

import com.bumptech.glide.load.model.ModelLoader;
import com.selvanex.teldedex.supertimeline.thumbnail.ThumbnailModel;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.signature.ObjectKey;

public class ThumbnailModelLoader implements ModelLoader<ThumbnailModel, Bitmap> {

    @Override
    public LoadData<Bitmap> buildLoadData(ThumbnailModel thumbnailModel,
                                          int width, int height, Options options) {
        return new LoadData<>(new ObjectKey(thumbnailModel.getKey()), new ThumbnailFetcher(thumbnailModel));
    }

    /**
     * Accepts every model, so no thumbnail is passed on to another loader.
     */
    public boolean handles(ThumbnailModel thumbnailModel) {
        return true;
    }
}
