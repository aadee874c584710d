package com.selvanex.mobile.engine;

/** Which subtitle effect features are on, as bit flags. */
public class SubtitleEffectUtil {
    private static volatile int mask;

    public static void setMask(int value) {
        mask = value;
    }

    public static boolean isEnabled(int flag) {
        return (mask & flag) != 0;
    }
}
