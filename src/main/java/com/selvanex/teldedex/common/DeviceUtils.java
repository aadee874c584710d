package com.selvanex.teldedex.common;

/**
 * The device's processing power as a level: 1 for a single core, 2 for two or three, 3 for four
 * to seven, 4 for eight cores or more.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static int getCpuLevel() {
        int cores = Runtime.getRuntime().availableProcessors();
        if (cores >= 8) {
            return 4;
        }
        if (cores >= 4) {
            return 3;
        }
        return cores >= 2 ? 2 : 1;
    }
}
