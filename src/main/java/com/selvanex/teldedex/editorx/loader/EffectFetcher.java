package com.selvanex.teldedex.editorx.loader;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.selvanex.teldedex.editorx.board.effect.thumbnail.EffectThumbnailModel;
import com.selvanex.teldedex.editorx.controller.timeline.TimelineDecoder;

/**
 * Decodes the first frame of an effect's template file as its thumbnail.
 */
public class EffectFetcher implements DataFetcher<Bitmap> {
    private final EffectThumbnailModel model;

    public EffectFetcher(EffectThumbnailModel model) {
        this.model = model;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Bitmap> callback) {
        Bitmap bitmap = TimelineDecoder.decodeBitmap(model.getPath(), model.getWidth(), model.getHeight(), 0);
        if (bitmap != null) {
            callback.onDataReady(bitmap);
        } else {
            callback.onLoadFailed(new IllegalStateException("no thumbnail for " + model.getPath()));
        }
    }

    @Override
    public void cleanup() {
    }

    @Override
    public void cancel() {
    }

    @NonNull
    @Override
    public Class<Bitmap> getDataClass() {
        return Bitmap.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
