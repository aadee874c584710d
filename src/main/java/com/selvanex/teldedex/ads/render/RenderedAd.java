package com.selvanex.teldedex.ads.render;

import android.view.View;

import com.selvanex.teldedex.ads.position.AdData;

/**
 * A native ad laid out by a renderer: its root view and the data shown in it.
 */
public class RenderedAd {
    public final View view;
    public final AdData data;

    public RenderedAd(View view, AdData data) {
        this.view = view;
        this.data = data;
    }
}
