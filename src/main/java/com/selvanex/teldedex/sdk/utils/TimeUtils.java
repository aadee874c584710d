package com.selvanex.teldedex.sdk.utils;

/** Time checks for stored timestamps (milliseconds). */
public class TimeUtils {

    /** How long a stored watermark stamp stays in force. */
    public static final long VALID_PERIOD_MS = 24L * 60 * 60 * 1000;

    /** A stamp that was never stored (negative) or is older than the valid period has expired. */
    public static boolean isExpired(long timestamp) {
        if (timestamp < 0) {
            return true;
        }
        if (timestamp == 0) {
            return false;
        }
        return System.currentTimeMillis() - timestamp > VALID_PERIOD_MS;
    }
}
