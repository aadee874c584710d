/*
 * Flags a URL as a test-environment URL when it contains either the "-pre" or the "-qa" marker.
 * Both listener paths stop reporting such calls.
 */
package com.selvanex.mobile.platform.monitor;

import java.util.HashSet;

class TestUrlFilter {
    private static HashSet<String> TEST_MARKERS = new HashSet<>();

    static {
        TEST_MARKERS.add("-pre"); //预发
        TEST_MARKERS.add("-qa"); //测试
    }

    public static boolean isTestUrl(String url) {
        for (String marker : TEST_MARKERS) {
            if (url.contains(marker)) {
                return true;
            }
        }
        return false;
    }
}
