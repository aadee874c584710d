package com.selvanex.moblie.component.limit;

import android.content.Context;
import android.content.SharedPreferences;

import com.selvanex.teldedex.module.ad.setup.AdInitializer;

/**
 * The preferences file in which the ad limiters keep their counts.
 */
public final class AdPreferences {

    public static final AdPreferences INSTANCE = new AdPreferences();

    private static final String NAME = "ad_limit_prefs";

    private AdPreferences() {
    }

    /** DisplayLimiter keeps no context of its own (null): the app's comes from the ad module. */
    public SharedPreferences getPreferences(Context context) {
        Context app = context != null ? context.getApplicationContext() : AdInitializer.getApplication();
        return app.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }
}
