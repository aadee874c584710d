/*
 * Static helpers that log guide-popup display events through Analytics, using the application
 * context.
 */
package com.selvanex.teldedex.editorx.board.guide;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.common.Analytics;

import java.util.HashMap;

public class EditPopupStats {

    public static void trackZoomPopShow(String sourceType) {
        final HashMap<String, String> extMap = new HashMap<>();
        // Each event carries one parameter, result, which holds the caller's sourceType; only the
        // event name differs between the three methods.
        extMap.put("result", sourceType);
        Analytics.logEvent(VideoMasterBaseApplication.getBaseApplication(),
                "Zoom_Timeline_Pop_Show", extMap);
    }

    public static void trackAddMusicPopShow(String sourceType) {
        final HashMap<String, String> extMap = new HashMap<>();
        extMap.put("result", sourceType);
        Analytics.logEvent(VideoMasterBaseApplication.getBaseApplication(),
                "Add_Multi_Music_Pop_Show", extMap);
    }

    public static void trackTrimDeletePopShow(String sourceType) {
        final HashMap<String, String> extMap = new HashMap<>();
        extMap.put("result", sourceType);
        Analytics.logEvent(VideoMasterBaseApplication.getBaseApplication(),
                "Trim_Delete_Pop_Show", extMap);
    }

}
