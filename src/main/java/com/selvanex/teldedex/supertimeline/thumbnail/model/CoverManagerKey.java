package com.selvanex.teldedex.supertimeline.thumbnail.model;

import android.graphics.Bitmap;

/**
 * Asks ThumbnailManager for a cover and is given the bitmap (null when none could be made).
 */
public interface CoverManagerKey {
    void onNewDataGet(Bitmap bitmap);
}
