/*
 * Sends two clip-editing analytics events through Analytics.onEvent, using the base application as
 * context. The tool-click event always carries both values, while the video-size event's map holds
 * only the fields that are non-empty.
 */
package com.selvanex.teldedex.editorx.board.clip;

import android.text.TextUtils;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.common.Analytics;

import java.util.HashMap;

public class ClipAnalytics {

    public static void reportClipToolClick(String tools, String from) {
        HashMap<String, String> map = new HashMap<>();
        map.put("tools", tools);
        map.put("from", from);
        Analytics.onEvent(VideoMasterBaseApplication.getBaseApplication(), "VE_Clip_Tools_Click", map);
    }

    public static void reportVideoSizeModify(String videoSize, String bg, String category) {
        HashMap<String, String> map = new HashMap<>();
        // TextUtils.isEmpty treats null and "" alike, so a call with all three fields empty still
        // logs the event, with an empty map.
        if (!TextUtils.isEmpty(videoSize)) {
            map.put("video_size", videoSize);
        }
        if (!TextUtils.isEmpty(bg)) {
            map.put("BG", bg);
        }
        if (!TextUtils.isEmpty(category)) {
            map.put("category", category);
        }
        Analytics.onEvent(VideoMasterBaseApplication.getBaseApplication(), "VE_Video_Size_Modify_Ok", map);
    }
}
