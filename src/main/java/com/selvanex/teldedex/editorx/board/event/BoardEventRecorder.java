package com.selvanex.teldedex.editorx.board.event;

import android.util.Log;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.common.Analytics;

import java.util.HashMap;

/**
 * Analytics events of the editor boards.
 */
public class BoardEventRecorder {

    /** The back button of a board; name is the board's title. */
    public static void recordBack(String name) {
        HashMap<String, String> param = new HashMap<>();
        param.put("name", name);
        Analytics.recordEvent(VideoMasterBaseApplication.getBaseApplication().getApplicationContext(), "VE_Edit_Back_Click", param);
        Log.d("EventTrace", "recordBack() called with: name = [" + name + "]");
    }
}
