package com.selvanex.teldedex.ads.unit;

import android.text.TextUtils;

import unnamed.PreferenceStore;

/**
 * Decides whether an ad unit (a placement such as "IT_HOME" or "NT_HOME") may request ads.
 */
public final class AdUnitChecker {

    private AdUnitChecker() {
    }

    /** Premium users get no ads; a blank unit has nothing to load. */
    public static boolean isEnabled(String adUnit) {
        return !TextUtils.isEmpty(adUnit) && !PreferenceStore.isPremium();
    }
}
