/*
 * Static helpers that log editor analytics events. Each builds a HashMap of string properties and
 * sends it under a fixed event name, using Analytics.logEvent for the adjust tab and page events
 * and Analytics.onEvent with the base application for the filter add and click events. The filter
 * events replace a null or empty ttid with "0" and turn booleans into the strings "true" or
 * "false".
 */
package com.selvanex.teldedex.editorx.board.filter;

import android.text.TextUtils;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.common.Analytics;

import java.util.HashMap;

public class FilterSelectionTracker {
    private static HashMap<String, Long> lastReportTimes = new HashMap<>();

    /**
     * Indices 0 to 5 each map to a fixed label, six entries to match the six rows of
     * FilterParamPresets.PRESET_VALUES. Any other index sends the default string as the name.
     */
    public static void reportAdjustTabClick(int tabIndex) {
        HashMap<String, String> properties = new HashMap<>();
        String str = "unkown";
        switch (tabIndex) {
            case 0:
                str = "重置";
                break;
            case 1:
                str = "LOMO";
                break;
            case 2:
                str = "增强";
                break;
            case 3:
                str = "轮廓";
                break;
            case 4:
                str = "旧照";
                break;
            case 5:
                str = "电影";
                break;
            default:
                break;
        }
        properties.put("name", str);
        Analytics.logEvent("VE_Adjust_Tab_Click", properties);
    }

    /**
     * The entrance is sent as given under "from", even when it is null.
     */
    public static void reportPageEnter(String entrance) {
        HashMap<String, String> map = new HashMap<>();
        map.put("from", entrance);
        Analytics.logEvent("VE_Adjust_Page_Enter", map);
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either becomes "0". name and category are
     * put in the map unchanged.
     */
    public static void reportEffectAdd(String name, String ttid, String category, boolean isAll) {
        String ttid2 = ttid;
        if (TextUtils.isEmpty(ttid)) {
            ttid2 = "0";
        }
        HashMap<String, String> keyValueMap = new HashMap<>();
        keyValueMap.put("name", name);
        keyValueMap.put("ttid", ttid2);
        keyValueMap.put("category", category);
        keyValueMap.put("isAll", isAll ? "true" : "false");
        Analytics.onEvent(VideoMasterBaseApplication.getBaseApplication(), "VE_EffectFilter_Add", keyValueMap);
    }

    /**
     * Same properties as reportEffectAdd plus percent as a decimal string, so 75 is sent as "75",
     * under its own event name.
     */
    public static void reportColorAdd(String name, String ttid, String category, boolean isAll, int percent) {
        String ttid2 = ttid;
        if (TextUtils.isEmpty(ttid)) {
            ttid2 = "0";
        }
        HashMap<String, String> keyValueMap = new HashMap<>();
        keyValueMap.put("name", name);
        keyValueMap.put("ttid", ttid2);
        keyValueMap.put("category", category);
        keyValueMap.put("isAll", isAll ? "true" : "false");
        keyValueMap.put("percent", String.valueOf(percent));
        Analytics.onEvent(VideoMasterBaseApplication.getBaseApplication(), "VE_ColorFilter_Add", keyValueMap);
    }

    /**
     * Uses isRecent in place of isAll; the ttid handling matches the add events.
     */
    public static void reportColorClick(String name, String ttid, String category, boolean isRecent) {
        String ttid2 = ttid;
        if (TextUtils.isEmpty(ttid)) {
            ttid2 = "0";
        }
        HashMap<String, String> keyValueMap = new HashMap<>();
        keyValueMap.put("name", name);
        keyValueMap.put("ttid", ttid2);
        keyValueMap.put("category", category);
        keyValueMap.put("isRecent", isRecent ? "true" : "false");
        Analytics.onEvent(VideoMasterBaseApplication.getBaseApplication(), "VE_ColorFilter_Click", keyValueMap);
    }

    /**
     * Same keys and ttid handling as reportColorClick, under the effect filter click event.
     */
    public static void reportEffectClick(String name, String ttid, String category, boolean isRecent) {
        String ttid2 = ttid;
        if (TextUtils.isEmpty(ttid)) {
            ttid2 = "0";
        }
        HashMap<String, String> keyValueMap = new HashMap<>();
        keyValueMap.put("name", name);
        keyValueMap.put("ttid", ttid2);
        keyValueMap.put("category", category);
        keyValueMap.put("isRecent", isRecent ? "true" : "false");
        Analytics.onEvent(VideoMasterBaseApplication.getBaseApplication(), "VE_EffectFilter_Click", keyValueMap);
    }
}
