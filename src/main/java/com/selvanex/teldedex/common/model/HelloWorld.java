package com.selvanex.teldedex.common.model;

import java.util.HashMap;
import java.util.Locale;

/**
 * The table of known countries: each ISO country code with its English name. A country outside
 * the Asian and Middle East lists is served from the US zone.
 */
class HelloWorld {
    private final HashMap<String, String> countries = new HashMap<>();

    HelloWorld() {
        for (String code : Locale.getISOCountries()) {
            countries.put(code, new Locale("", code).getDisplayCountry(Locale.ENGLISH));
        }
    }

    HashMap<String, String> getHashMap() {
        return countries;
    }

    /** The zone of a country that is not in the Asian or Middle East lists: "us" when known. */
    String getZoneByCountryName(String countryCode) {
        return countries.containsKey(countryCode) ? "us" : "asia1";
    }
}
