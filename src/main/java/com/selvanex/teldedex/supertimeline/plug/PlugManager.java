package com.selvanex.teldedex.supertimeline.plug;

import android.content.Context;

/**
 * Keeps the scale (ms per pixel) the item views of a timeline are drawn at, and the time span one
 * screen width covers at that scale, which the views take as their base duration.
 */
public class PlugManager {
    private final Context context;
    private float scale;

    public PlugManager(Context context, float scale) {
        this.context = context;
        this.scale = scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    /** Milliseconds one screen width shows at the current scale. */
    public long getPixelMsSense() {
        return (long) (context.getResources().getDisplayMetrics().widthPixels * scale);
    }
}
