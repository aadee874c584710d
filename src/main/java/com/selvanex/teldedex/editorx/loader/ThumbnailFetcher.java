package com.selvanex.teldedex.editorx.loader;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.selvanex.teldedex.sdk.slide.thumbnail.ThumbnailHelper;
import com.selvanex.teldedex.supertimeline.thumbnail.ThumbnailModel;

/**
 * Decodes the thumbnail of a ThumbnailModel from its file (an image or a video frame); subclasses
 * decode other files at a size.
 */
public class ThumbnailFetcher implements DataFetcher<Bitmap> {
    private final String path;
    private final int width;
    private final int height;

    public ThumbnailFetcher(ThumbnailModel model) {
        this(model.getFilePath(), model.getWidth(), model.getHeight());
    }

    protected ThumbnailFetcher(String path, int width, int height) {
        this.path = path;
        this.width = width;
        this.height = height;
    }

    protected Bitmap decode(String path, int width, int height) {
        return ThumbnailHelper.createThumbnail(path, width, height, 0);
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Bitmap> callback) {
        Bitmap bitmap = decode(path, width, height);
        if (bitmap != null) {
            callback.onDataReady(bitmap);
        } else {
            callback.onLoadFailed(new IllegalStateException("no thumbnail for " + path));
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
