/*
 * Glide model loader that turns an effect thumbnail model into a bitmap. The cache key comes from
 * the model's getKey, and decoding is left to an EffectFetcher built for each request. Every model
 * is accepted, and width, height and options are ignored.
 */
package com.selvanex.teldedex.editorx.loader;

import android.graphics.Bitmap;

import com.bumptech.glide.load.model.ModelLoader;
import com.selvanex.teldedex.editorx.board.effect.thumbnail.EffectThumbnailModel;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.signature.ObjectKey;

public class EffectModelLoader implements ModelLoader<EffectThumbnailModel, Bitmap> {

    @Override
    public LoadData<Bitmap> buildLoadData(EffectThumbnailModel model, int width, int height, Options options) {
        return new LoadData<>(new ObjectKey(model.getKey()), new EffectFetcher(model));
    }

    @Override
    public boolean handles(EffectThumbnailModel model) {
        return true;
    }
}
