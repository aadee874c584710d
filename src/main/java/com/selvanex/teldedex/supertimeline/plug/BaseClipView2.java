package com.selvanex.teldedex.supertimeline.plug;

import android.content.Context;

import com.selvanex.teldedex.supertimeline.view.TimelineContext;

/**
 * Base of the timeline items that show thumbnails: a BaseClipView whose width splits into
 * segments.
 */
public abstract class BaseClipView2 extends BaseClipView {
    /** Items with thumbnails split their width into segments of this many pixels. */
    protected float segmentWidth = 1000f;

    public BaseClipView2(Context context, TimelineContext timeline) {
        super(context, timeline);
    }
}
