package com.selvanex.teldedex.editor.preview.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Loads the thumbnail of clip index into view. The returned bitmap is the thumbnail when it was
 * at hand; a loader that fills the view later returns null.
 */
public interface ThumbnailLoader {
    Bitmap getThumbnail(ImageView view, int index);
}
