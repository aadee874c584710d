package com.selvanex.teldedex.ads.base;

import android.app.Activity;
import android.view.View;

import com.selvanex.teldedex.ads.listener.AdLoadListener3;

/**
 * A full-page ad that is either shown over an activity or handed out as a view.
 */
public interface DrawAd extends AdInstance<AdLoadListener3> {

    /** Shows the loaded ad; false when none is loaded. */
    boolean showAd(Activity activity);

    View getView();
}
