package com.selvanex.teldedex.editor.export;

import com.selvanex.teldedex.common.Analytics;

import java.util.HashMap;

/**
 * Sends the end of an export run, whatever its outcome, as one analytics event with the result.
 */
public final class ExportEventNotifier {

    private ExportEventNotifier() {
    }

    public static void onExportSucceeded() {
        send("success", null);
    }

    public static void onExportCanceled() {
        send("cancel", null);
    }

    /** The progress is where the export stopped; the info is the engine's error text. */
    public static void onExportFailed(int progress, String info) {
        HashMap<String, String> params = new HashMap<>();
        params.put("progress", String.valueOf(progress));
        params.put("info", info == null ? "" : info);
        send("fail", params);
    }

    private static void send(String result, HashMap<String, String> extra) {
        HashMap<String, String> params = extra == null ? new HashMap<>() : extra;
        params.put("result", result);
        Analytics.logEvent("Export_Result", params);
    }
}
