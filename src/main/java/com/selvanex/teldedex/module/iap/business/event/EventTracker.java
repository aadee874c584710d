package com.selvanex.teldedex.module.iap.business.event;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the values that describe the current purchase journey (where it started, which template,
 * which pay way ...) under their keys, so that the pages and reports later in the journey can read
 * them. Writers pass the value first and the key second.
 */
public final class EventTracker {
    private static final Map<String, String> VALUES = new ConcurrentHashMap<>();

    private EventTracker() {
    }

    public static void record(String value, String key) {
        if (key == null) {
            return;
        }
        if (value == null) {
            VALUES.remove(key);
        } else {
            VALUES.put(key, value);
        }
    }

    public static void track(String value, String key) {
        record(value, key);
    }

    public static void trackPage(String value, String key) {
        record(value, key);
    }

    public static void trackPayClick(String payWay, String key) {
        record(payWay, key);
    }

    /** Marks that the journey is a restore of earlier purchases. */
    public static void trackRestore() {
        record("restore", EventConstants.restoreSource);
    }

    /** Starts a restore journey: the values of the last purchase journey are dropped. */
    public static void initTracker() {
        VALUES.clear();
        trackRestore();
    }

    public static String getValue(String key) {
        return key == null ? null : VALUES.get(key);
    }

    public static String getParam(String key) {
        return getValue(key);
    }

    public static String getParam(String key, String defaultValue) {
        String value = getValue(key);
        return value == null ? defaultValue : value;
    }

    public static String getEventValue(String key) {
        return getValue(key);
    }

    /** The value recorded under the key, or "" when none is. */
    public static String resolveFrom(String key) {
        return getParam(key, "");
    }

    public static void remove(String key) {
        if (key != null) {
            VALUES.remove(key);
        }
    }

    /** Ends the journey part kept under the key. */
    public static void trackEvent(String key) {
        remove(key);
    }
}
