/*
 * Ad instance contract for native ads that supply a ready view.
 */
package com.selvanex.teldedex.ads.base;

import android.view.View;

import com.selvanex.teldedex.ads.listener.AdEventListener;

/**
 * 单个广告
 */
public interface NativeAds extends AdInstance<AdEventListener> {

    View getAdView();

}
