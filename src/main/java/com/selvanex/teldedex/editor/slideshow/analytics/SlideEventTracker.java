package com.selvanex.teldedex.editor.slideshow.analytics;

import android.content.Context;

import com.selvanex.teldedex.common.Analytics;

import java.util.HashMap;

/**
 * Events of the slideshow editor (enter, drafts, clip replace, drag, subtitle panel, volumes),
 * reported through Analytics.
 */
public final class SlideEventTracker {

    private SlideEventTracker() {
    }

    public static void trackEditorEnter(Context context, String ttid, String title, String from) {
        HashMap<String, String> params = new HashMap<>();
        params.put("ttid", ttid);
        params.put("title", title);
        params.put("from", from);
        Analytics.onEvent(context, "Slideshow_Edit_Enter", params);
    }

    public static void trackDraftClick(Context context, String ttid, String name, String from) {
        HashMap<String, String> params = new HashMap<>();
        params.put("ttid", ttid);
        params.put("name", name);
        params.put("from", from);
        Analytics.onEvent(context, "Slideshow_Draft_Click", params);
    }

    /** position is 1-based; count is the number of slides. */
    public static void trackClipReplace(Context context, String ttid, String name, int position, int count) {
        HashMap<String, String> params = new HashMap<>();
        params.put("ttid", ttid);
        params.put("name", name);
        params.put("position", position + "/" + count);
        Analytics.onEvent(context, "Slideshow_Clip_Replace", params);
    }

    public static void trackDrag(Context context, boolean moved) {
        HashMap<String, String> params = new HashMap<>();
        params.put("moved", moved ? "yes" : "no");
        Analytics.onEvent(context, "Slideshow_Clip_Drag", params);
    }

    public static void trackTextEditClick(Context context) {
        Analytics.onEvent(context, "Slideshow_Text_Edit", new HashMap<String, String>());
    }

    public static void trackTextEditClose(Context context) {
        Analytics.onEvent(context, "Slideshow_Text_Edit_Close", new HashMap<String, String>());
    }

    public static void recordClipVolume(Context context, int volume) {
        HashMap<String, String> params = new HashMap<>();
        params.put("volume", String.valueOf(volume));
        Analytics.onEvent(context, "Slideshow_Clip_Volume", params);
    }

    public static void recordBgmVolume(Context context, int volume) {
        HashMap<String, String> params = new HashMap<>();
        params.put("volume", String.valueOf(volume));
        Analytics.onEvent(context, "Slideshow_Bgm_Volume", params);
    }
}
