package com.selvanex.teldedex.module.ad.config;

/**
 * Reads values of the ad configuration.
 */
public final class AdConfigParser {

    private AdConfigParser() {
    }

    /** The integer the text holds, or null when it is empty or not a number. */
    public static Integer parseInteger(String value) {
        if (value == null) {
            return null;
        }
        try {
            return Integer.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
