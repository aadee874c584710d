package com.selvanex.teldedex.common.model;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

/**
 * The app-wide state of the user's region (country code and server zone) and the SNS feature
 * switches. The region comes from the cached CountryZone; without one it is detected from the
 * SIM, then the default locale, then "US", and cached.
 */
public final class AppStateModel {
    private static final AppStateModel INSTANCE = new AppStateModel();
    private CountryZone countryZone;
    private final SnsConfig snsConfig = new SnsConfig();

    private AppStateModel() {
    }

    public static AppStateModel getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        CountryZone zone = new CountryZone(true);
        if (!zone.isValid()) {
            zone = new CountryZone();
            String sim = simCountry(context);
            String locale = Locale.getDefault().getCountry().toUpperCase(Locale.US);
            if (!TextUtils.isEmpty(sim)) {
                zone.setCountryCode(sim);
                zone.setType(CountryZone.Type.SIM);
            } else {
                zone.setCountryCode(TextUtils.isEmpty(locale) ? "US" : locale);
                zone.setType(CountryZone.Type.LOCALE);
            }
            zone.reason = zone.getType().name();
            // China is served from the "hz" zone, every other country from "asia1".
            zone.setZone("CN".equals(zone.getCountryCode()) ? "hz" : "asia1");
            zone.save();
        }
        countryZone = zone;
    }

    private static String simCountry(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String iso = tm == null ? null : tm.getSimCountryIso();
            return TextUtils.isEmpty(iso) ? null : iso.toUpperCase(Locale.US);
        } catch (Exception e) {
            return null;
        }
    }

    public String getCountryCode() {
        CountryZone zone = countryZone;
        return zone != null ? zone.getCountryCode() : Locale.getDefault().getCountry().toUpperCase(Locale.US);
    }

    public String getZoneCode() {
        CountryZone zone = countryZone;
        return zone != null ? zone.getZone() : null;
    }

    public boolean isIn(String countryCode) {
        return countryCode != null && countryCode.equalsIgnoreCase(getCountryCode());
    }

    public boolean isInChina() {
        return isIn("CN");
    }

    public boolean isIndonesia() {
        return isIn("ID");
    }

    /** The 27 member states of the European Union. */
    private static final java.util.Set<String> EU_COUNTRIES = new java.util.HashSet<>(java.util.Arrays.asList(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE",
            "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE"));
    /** European countries outside the European Union. */
    private static final java.util.Set<String> EUROPE_NON_EU_COUNTRIES = new java.util.HashSet<>(java.util.Arrays.asList(
            "AL", "AD", "BA", "BY", "CH", "FO", "GB", "GI", "IS", "LI", "MC", "MD", "ME", "MK",
            "NO", "RS", "SM", "UA", "VA", "XK"));

    public static boolean isEUnionCountry(String countryCode) {
        return countryCode != null && EU_COUNTRIES.contains(countryCode.toUpperCase(Locale.US));
    }

    public static boolean isEuropeNoUnionCountry(String countryCode) {
        return countryCode != null && EUROPE_NON_EU_COUNTRIES.contains(countryCode.toUpperCase(Locale.US));
    }

    public SnsConfig getSnsConfig() {
        return snsConfig;
    }

    /** Whether the user has given the privacy consent (the splash policy or the home consent pop). */
    public boolean isGDPRAgree() {
        return com.selvanex.teldedex.consent.storage.ConsentStore.isGranted();
    }
}
