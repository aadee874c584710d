package com.selvanex.teldedex.editorx.loader;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.selvanex.teldedex.sdk.slide.thumbnail.ThumbnailHelper;
import com.selvanex.teldedex.supertimeline.thumbnail.ThumbnailModel;

/**
 * Decodes the thumbnail of a ThumbnailModel from its file (an image or a video frame).
 */
public class ThumbnailFetcher implements DataFetcher<Bitmap> {
    private final ThumbnailModel model;

    public ThumbnailFetcher(ThumbnailModel model) {
        this.model = model;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Bitmap> callback) {
        Bitmap bitmap = ThumbnailHelper.createThumbnail(model.getFilePath(), model.getWidth(), model.getHeight(), 0);
        if (bitmap != null) {
            callback.onDataReady(bitmap);
        } else {
            callback.onLoadFailed(new IllegalStateException("no thumbnail for " + model.getFilePath()));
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
