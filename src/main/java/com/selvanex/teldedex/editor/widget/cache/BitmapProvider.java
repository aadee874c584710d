package com.selvanex.teldedex.editor.widget.cache;

import android.graphics.Bitmap;

import com.selvanex.mobile.engine.model.effect.ScaleRotateViewState;

/**
 * Makes the preview bitmap of a text bubble's style; null when it cannot be drawn.
 */
public interface BitmapProvider {
    Bitmap renderPreview(ScaleRotateViewState scaleRotateViewState);
}
