package com.selvanex.teldedex.app.operation;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

/**
 * Keeps the ad revenue the app earned, summed per currency, and the id under which this install
 * reports it.
 */
public final class RevenueReporter {
    private static final String TAG = "RevenueReporter";
    private static final String PREFS_NAME = "revenue_report";
    private static final String KEY_REPORT_ID = "report_id";

    private RevenueReporter() {
    }

    /**
     * Adds one paid ad event to the running total of its currency.
     */
    public static synchronized void reportRevenue(Context context, double revenue, String currency) {
        SharedPreferences preferences = preferences(context);
        String key = "revenue_" + (currency == null ? "" : currency);
        double total = Double.longBitsToDouble(preferences.getLong(key, Double.doubleToLongBits(0))) + revenue;
        preferences.edit().putLong(key, Double.doubleToLongBits(total)).apply();
        Log.d(TAG, "revenue " + revenue + " " + currency + ", total " + total);
    }

    /**
     * A random id made on first use and kept for the life of the install.
     */
    public static synchronized String getReportId(Context context) {
        SharedPreferences preferences = preferences(context);
        String id = preferences.getString(KEY_REPORT_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_REPORT_ID, id).apply();
        }
        return id;
    }

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
