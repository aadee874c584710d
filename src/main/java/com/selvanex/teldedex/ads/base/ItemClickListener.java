package com.selvanex.teldedex.ads.base;

import android.view.View;

import com.selvanex.teldedex.ads.listener.BannerAdListener;

/**
 * A banner ad: a view shown inside the page.
 */
public interface ItemClickListener extends AdInstance<BannerAdListener> {

    View getAdView();
}
