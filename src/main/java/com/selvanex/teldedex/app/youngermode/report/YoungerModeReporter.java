package com.selvanex.teldedex.app.youngermode.report;

import android.content.Context;

import com.selvanex.teldedex.common.Analytics;

import java.util.HashMap;

/**
 * Analytics events of the younger mode screens.
 */
public class YoungerModeReporter {
    /** The open dialog's choice: "on" or "cancel". */
    public static void reportSwitch(Context context, String choice) {
        HashMap<String, String> params = new HashMap<>();
        params.put("choice", choice);
        Analytics.logEvent(context, "Younger_Mode_Switch", params);
    }

    /** The mode was turned on. */
    public static void reportOpened(Context context) {
        Analytics.logEvent(context, "Younger_Mode_Opened", new HashMap<String, String>());
    }

    /** Why a lock screen opened: "超时" (time used up) or "宵禁" (curfew). */
    public static void reportReason(Context context, String reason) {
        HashMap<String, String> params = new HashMap<>();
        params.put("reason", reason);
        Analytics.logEvent(context, "Younger_Mode_Lock", params);
    }

    /** A password step: which entry was made. */
    public static void reportStep(Context context, String step) {
        HashMap<String, String> params = new HashMap<>();
        params.put("step", step);
        Analytics.logEvent(context, "Younger_Mode_Password", params);
    }

    /** A click on the password screen with the reason the screen is shown. */
    public static void reportEvent(Context context, String action, String reason) {
        HashMap<String, String> params = new HashMap<>();
        params.put("action", action);
        params.put("reason", reason);
        Analytics.logEvent(context, "Younger_Mode_Click", params);
    }
}
