package com.selvanex.teldedex.editor.analytics;

import android.content.Context;

import com.selvanex.teldedex.common.Analytics;
import com.selvanex.teldedex.sdk.model.editor.DataItemProject;

import java.util.HashMap;

import teldedex.engine.storyboard.QStoryboard;

/** Editor events of an export: the exported project, and the start and end of an export function. */
public final class EditorEventTracker {
    private EditorEventTracker() {
    }

    public static void trackProjectExport(Context context, DataItemProject project, QStoryboard storyboard) {
        HashMap<String, String> params = new HashMap<>();
        params.put("clips", String.valueOf(storyboard.getClipCount()));
        params.put("duration", String.valueOf(storyboard.getDuration()));
        params.put("theme", String.valueOf(project.prjThemeType));
        Analytics.onEvent(context, "Project_Export", params);
    }

    public static void onExportStart(Context context, String function) {
        HashMap<String, String> params = new HashMap<>();
        params.put("function", function);
        Analytics.onEvent(context, "Export_Start", params);
    }

    public static void onExportEnd(Context context, String function) {
        HashMap<String, String> params = new HashMap<>();
        params.put("function", function);
        Analytics.onEvent(context, "Export_End", params);
    }
}
