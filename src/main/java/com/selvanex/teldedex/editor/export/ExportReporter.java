package com.selvanex.teldedex.editor.export;

import com.selvanex.teldedex.common.Analytics;

import java.util.HashMap;

/**
 * Reports a finished export: its file, duration (ms) and size.
 */
public final class ExportReporter {
    private ExportReporter() {
    }

    public static void report(String path, String from, int duration, int width, int height) {
        HashMap<String, String> map = new HashMap<>();
        map.put("path", path);
        map.put("from", from);
        map.put("duration", String.valueOf(duration));
        map.put("resolution", width + "x" + height);
        Analytics.logEvent("Export_Video_Info", map);
    }
}
