package com.selvanex.teldedex.ads.render;

import android.content.Context;

import com.selvanex.teldedex.ads.position.AdData;

/**
 * Lays out a native ad's data for a position.
 */
public interface AdRenderer {
    RenderedAd render(Context context, int position, AdData data);

    /** Drops what the last render held. */
    void clear();
}
