package com.selvanex.teldedex.supertimeline.util;

import android.os.Looper;

/**
 * Preconditions of the timeline views: their state is only touched on the main thread and the
 * items handed to them are never null.
 */
public class TimelineAssert {

    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("timeline must be used on the main thread");
        }
    }

    public static void assertMainThread() {
        checkMainThread();
    }

    /** The timeline state is changed from a callback: it must be the main thread. */
    public static void checkState() {
        checkMainThread();
    }

    public static void assertState() {
        checkMainThread();
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("timeline value is null");
        }
        return value;
    }

    public static <T> T assertNotNull(T value) {
        return checkNotNull(value);
    }

    public static <T> T assertClip(T clip) {
        if (clip == null) {
            throw new NullPointerException("timeline clip is null");
        }
        return clip;
    }
}
