package com.selvanex.teldedex.editorx.controller.vip;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.common.Analytics;

import java.util.HashMap;

/**
 * Reports the editor's trial (VIP) bar events.
 */
final class TrialViewEvents {
    private TrialViewEvents() {
    }

    /** The trial bar turned visible from hidden. */
    static void onShown() {
        Analytics.recordEventWithContext(VideoMasterBaseApplication.getBaseApplication(), "VIP_Trial_Bar_Show", new HashMap<String, String>());
    }
}
