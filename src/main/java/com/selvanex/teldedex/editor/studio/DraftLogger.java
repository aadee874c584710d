package com.selvanex.teldedex.editor.studio;

import android.content.Context;
import android.util.Log;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.common.Analytics;

import java.util.HashMap;

/**
 * Analytics helper for draft-related events.
 */
public class DraftLogger {

    /**
     * Logs a draft project load failure.
     *
     * @param clientErrorCode The client error code
     * @param engineErrorCode The engine error code
     */
    public static void logLoadError(int clientErrorCode, int engineErrorCode) {
        // The codes are sent as strings because the analytics params map is String to String.
        Log.d("DraftBehaviour", "Dev_Project_Load-->clientErrorCode=" + clientErrorCode + ",engineErrorCode=" + engineErrorCode);
        HashMap<String, String> params = new HashMap<>();
        params.put("ClientErrorCode", String.valueOf(clientErrorCode));
        params.put("EngineErrorCode", String.valueOf(engineErrorCode));
        // Uses the application context so callers need no Context.
        Analytics.logEvent(VideoMasterBaseApplication.getBaseApplication(), "Dev_Draft_Project_Load", params);
    }

    /**
     * Logs a multi-select operation.
     *
     * @param context    Context used for logging
     * @param selectAll  Whether select all was used
     * @param operation  Operation type
     */
    public static void logMultiSelectOperation(Context context, boolean selectAll, String operation) {
        HashMap<String, String> params = new HashMap<>();
        // The flag is sent as "yes" or "no" rather than as a boolean.
        params.put("select_all", selectAll ? "yes" : "no");
        params.put("operation", operation);
        Analytics.logEvent(context, "Draft_Multiselect_Operation", params);
    }

    /**
     * Logs a click in the draft "more" menu.
     *
     * @param result The user's action result
     */
    public static void logMoreClick(String result) {
        HashMap<String, String> params = new HashMap<>();
        params.put("result", result);
        // Uses the logEvent overload that takes no Context.
        Analytics.logEvent("Personal_Draft_More_Click", params);
    }
}
