package com.selvanex.teldedex.editor.analytics;

import android.content.Context;

import com.selvanex.teldedex.common.Analytics;

import java.util.HashMap;

/** Sends the summary of an exported storyboard (clip and effect counts). */
public final class StoryboardEventTracker {
    private StoryboardEventTracker() {
    }

    public static void trackStoryboardInfo(Context context, HashMap<String, String> info) {
        Analytics.onEvent(context, "Storyboard_Info", info);
    }
}
