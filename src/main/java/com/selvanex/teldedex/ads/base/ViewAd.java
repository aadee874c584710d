package com.selvanex.teldedex.ads.base;

import android.view.View;

import com.selvanex.teldedex.ads.listener.AdLoadListener4;

/**
 * An ad that hands out a view to put into the page (native, interstitial and splash loaders).
 */
public interface ViewAd extends AdInstance<AdLoadListener4> {

    /** The loaded ad's view, or null while none is loaded. */
    View getView();
}
