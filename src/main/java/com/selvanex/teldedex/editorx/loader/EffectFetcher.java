package com.selvanex.teldedex.editorx.loader;

import android.graphics.Bitmap;

import com.selvanex.teldedex.editorx.board.effect.thumbnail.EffectThumbnailModel;
import com.selvanex.teldedex.editorx.controller.timeline.TimelineDecoder;

/**
 * Decodes the first frame of an effect's template file as its thumbnail.
 */
public class EffectFetcher extends ThumbnailFetcher {

    public EffectFetcher(EffectThumbnailModel model) {
        super(model.getPath(), model.getWidth(), model.getHeight());
    }

    @Override
    protected Bitmap decode(String path, int width, int height) {
        return TimelineDecoder.decodeBitmap(path, width, height, 0);
    }
}
