/*
 * Reports developer diagnostics from the editor: page entries, exits while loading, project-load
 * results, player errors and a missing board controller. Each method writes a debug line and
 * records an event through recordEventWithContext with the base application. The player and
 * board-controller errors also pass a Throwable to AppLogger.logException on every call, and the
 * project-load reports do so only when a code is non-zero. The class holds no state.
 */
package com.selvanex.teldedex.editorx.board.behavior;

import android.util.Log;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.common.Analytics;
import com.selvanex.teldedex.log.AppLogger;

import java.util.HashMap;

public class EditorXDevBehaviour {
    private static final String TAG = "EditorXDevBehaviour";

    /**
     * Sends an empty parameter map, so only the occurrence of the event is recorded.
     */
    public static void reportDevPreviewEnter() {
        Log.d(TAG, "Dev_VE_Page_Enter=");
        HashMap<String, String> hashMap = new HashMap<>();
        Analytics.recordEventWithContext(VideoMasterBaseApplication.getBaseApplication(), "Dev_Preview_Enter", hashMap);
    }

    public static void reportDevPreviewExitWhenLoading() {
        Log.d(TAG, "Dev_Preview_Exit_when_loading=");
        HashMap<String, String> hashMap = new HashMap<>();
        Analytics.recordEventWithContext(VideoMasterBaseApplication.getBaseApplication(), "Dev_Preview_Exit_when_loading", hashMap);
    }

    /**
     * Both codes are always sent as decimal strings. An exception is logged only when at least one
     * code is non-zero: for example, (0, 0) records just the event, while (0, 5) also logs a
     * Throwable naming both codes.
     */
    public static void reportDevLoadProjectEmpty(int clientErrorCode, int engineErrorCode) {
        Log.d(TAG, "Dev_Edit_Load_Project_Empty-->clientErrorCode=" + clientErrorCode + ",engineErrorCode=" + engineErrorCode);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("EngineErrorCode", String.valueOf(engineErrorCode));
        hashMap.put("ClientErrorCode", String.valueOf(clientErrorCode));
        if (clientErrorCode != 0 || engineErrorCode != 0) {
            // The Throwable is created only to carry the message to AppLogger and is never thrown.
            AppLogger.logException(new Throwable("Dev_Edit_Load_Project_Empty clientError=" + clientErrorCode + ",engineError=" + engineErrorCode));
        }
        Analytics.recordEventWithContext(VideoMasterBaseApplication.getBaseApplication(), "Dev_Edit_Load_Project_Empty", hashMap);
    }

    /**
     * Follows the same steps as reportDevLoadProjectEmpty, reporting under the Exist event name
     * and exception message.
     */
    public static void reportDevLoadProjectExist(int clientErrorCode, int engineErrorCode) {
        Log.d(TAG, "Dev_Edit_Load_Project_Empty-->clientErrorCode=" + clientErrorCode + ",engineErrorCode=" + engineErrorCode);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("EngineErrorCode", String.valueOf(engineErrorCode));
        hashMap.put("ClientErrorCode", String.valueOf(clientErrorCode));
        if (clientErrorCode != 0 || engineErrorCode != 0) {
            AppLogger.logException(new Throwable("Dev_Edit_Load_Project_Exist clientError=" + clientErrorCode + ",engineError=" + engineErrorCode));
        }
        Analytics.recordEventWithContext(VideoMasterBaseApplication.getBaseApplication(), "Dev_Edit_Load_Project_Exist", hashMap);
    }

    /**
     * Records the event first and then logs an exception on every call, whatever the code. message
     * goes into the map as given, even if it is null.
     */
    public static void reportDevPlayerError(int code, String message) {
        Log.d(TAG, "Dev_Player_Error-->code=" + code + ",message=" + message);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("code", String.valueOf(code));
        hashMap.put("message", message);
        Analytics.recordEventWithContext(VideoMasterBaseApplication.getBaseApplication(), "Dev_Player_Error", hashMap);
        AppLogger.logException(new Throwable("Dev_Player_Error->" + code + "," + message));
    }

    /**
     * Like reportDevPlayerError, it always logs an exception after recording the event, with
     * message passed through unchanged.
     */
    public static void reportDevBoardControllerNullError(String message) {
        Log.d(TAG, "Dev_BoardController_Null_Error-->message=" + message);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("message", message);
        Analytics.recordEventWithContext(VideoMasterBaseApplication.getBaseApplication(), "Dev_BoardController_Null_Error", hashMap);
        AppLogger.logException(new Throwable("Dev_BoardController_Null_Error-> message = " + message));
    }

    /**
     * Sends an empty map, like reportDevPreviewEnter, but under its own event name.
     */
    public static void reportDevPageEnterOnNewIntent() {
        Log.d(TAG, "Dev_VE_Page_Enter_onNewIntent=");
        HashMap<String, String> hashMap = new HashMap<>();
        Analytics.recordEventWithContext(VideoMasterBaseApplication.getBaseApplication(), "Dev_VE_Page_Enter_onNewIntent", hashMap);
    }
}
