package com.selvanex.teldedex.editorx.loader;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.selvanex.teldedex.sdk.slide.thumbnail.ThumbnailHelper;
import com.selvanex.teldedex.supertimeline.thumbnail.ThumbnailModel;
import com.selvanex.mobile.engine.index.TemplateIndex;

/**
 * Decodes the thumbnail of a ThumbnailModel from its file (an image or a video frame); subclasses
 * decode other files at a size. A template (.xyt) file that gives no picture gets a plain titled tile.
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
        TemplateIndex.IndexEntry template = bitmap == null && width > 0 && height > 0 && path != null && path.endsWith(".xyt") ? TemplateIndex.findEntry(path) : null;
        if (template != null) {
            // A template with no picture: a plain tile in a colour of its own, with its title.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xFF202020 | (int) (template.ttidLong * 0x9E3779B97F4A7C15L >>> 40) & 0x7F7F7F);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            paint.setTextSize(height / 5f);
            paint.setTextAlign(Paint.Align.CENTER);
            new Canvas(bitmap).drawText(template.title, width / 2f, (height + paint.getTextSize()) / 2f, paint);
        }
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
