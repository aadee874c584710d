package com.selvanex.teldedex.supertimeline.thumbnail;

import android.graphics.Bitmap;

import com.selvanex.teldedex.supertimeline.thumbnail.model.TimeLineBeanData;

/**
 * Where the thumbnail cache gets its bitmaps from (set with ThumbnailApi.setLoader).
 */
public interface ThumbnailListener {

    /** The source time (ms) whose frame stands for the timeline time of the item. */
    long getFrameTime(TimeLineBeanData data, long time);

    /** Decodes the frame of the item at the source time; may return null. */
    Bitmap loadBitmap(TimeLineBeanData data, long time);

    /** A placeholder bitmap from a drawable resource. */
    Bitmap getBitmap(int resId);

    /** The bitmap shown for items without frames. */
    Bitmap getDefaultBitmap();

    /** The last user of the file is gone: drop what is cached for it. */
    void releaseKey(String filePath);
}
