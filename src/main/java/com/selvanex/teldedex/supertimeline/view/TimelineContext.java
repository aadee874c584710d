package com.selvanex.teldedex.supertimeline.view;

import android.graphics.Typeface;

import com.selvanex.teldedex.supertimeline.thumbnail.ThumbnailApi;

/**
 * What the item views of a timeline share with it: bitmaps of resources, the thumbnail source,
 * the text typeface and the current edit mode.
 */
public interface TimelineContext {

    ResourceBitmapCache getBitmapCache();

    ThumbnailApi getThumbnailApi();

    Typeface getTypeface();

    TimelineView.EditMode getEditMode();
}
