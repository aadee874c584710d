package com.selvanex.moblie.component.limit;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The preferences file in which the ad limiters keep their counts.
 */
public final class AdPreferences {

    public static final AdPreferences INSTANCE = new AdPreferences();

    private static final String NAME = "ad_limit_prefs";

    private AdPreferences() {
    }

    public SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }
}
