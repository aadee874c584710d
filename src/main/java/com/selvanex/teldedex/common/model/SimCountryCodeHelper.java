package com.selvanex.teldedex.common.model;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

/** The country of the SIM card, as an upper-case ISO code; null without a SIM. */
final class SimCountryCodeHelper {
    private SimCountryCodeHelper() {
    }

    static String getCountryCode(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String iso = tm == null ? null : tm.getSimCountryIso();
            return TextUtils.isEmpty(iso) ? null : iso.toUpperCase(Locale.US);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
