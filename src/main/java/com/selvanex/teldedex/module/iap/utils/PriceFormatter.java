package com.selvanex.teldedex.module.iap.utils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats domestic prices, which the server sends in cents, and renewal dates.
 */
public final class PriceFormatter {
    private PriceFormatter() {
    }

    /** 1990 cents give "19.9"; whole amounts drop the decimals. */
    public static String format(long cents) {
        return new DecimalFormat("0.##").format(cents / 100.0d);
    }

    /** Millis since the epoch as yyyy-MM-dd. */
    public static String formatDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
    }
}
