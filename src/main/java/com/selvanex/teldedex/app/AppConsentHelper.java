package com.selvanex.teldedex.app;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.selvanex.teldedex.consent.storage.ConsentStore;

/**
 * The ads side of the privacy consent (the consent ConsentStore keeps): the ads SDK is started only
 * once the user has consented.
 */
public final class AppConsentHelper {

    private AppConsentHelper() {
    }

    public static void setConsent(boolean agree) {
        if (agree) {
            ConsentStore.grant();
        } else {
            ConsentStore.reset();
        }
    }

    public static boolean hasConsent() {
        return ConsentStore.isGranted();
    }

    public static void init(Context context) {
        if (hasConsent()) {
            MobileAds.initialize(context.getApplicationContext());
        }
    }
}
