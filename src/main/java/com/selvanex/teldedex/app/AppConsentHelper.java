package com.selvanex.teldedex.app;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

import unnamed.PreferenceStore;

/**
 * The ads side of the privacy consent: the choice is kept for the ad requests, and the ads SDK is
 * started only once the user has consented.
 */
public final class AppConsentHelper {
    private static final String KEY_ADS_CONSENT = "ads_personal_consent";

    private AppConsentHelper() {
    }

    public static void setConsent(boolean agree) {
        PreferenceStore.INSTANCE.putBoolean(KEY_ADS_CONSENT, agree);
    }

    public static boolean hasConsent() {
        return PreferenceStore.INSTANCE.getBoolean(KEY_ADS_CONSENT, false);
    }

    public static void init(Context context) {
        if (hasConsent()) {
            MobileAds.initialize(context.getApplicationContext());
        }
    }
}
