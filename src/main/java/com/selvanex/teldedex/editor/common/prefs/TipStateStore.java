package com.selvanex.teldedex.editor.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.selvanex.teldedex.VideoMasterBaseApplication;

/**
 * The legacy editor's stored flags: which one-time tips were shown, the saved tool orders, and
 * whether the next export must use a single hardware codec after one failed.
 */
public final class TipStateStore {

    private static final String PREFS = "editor_tip_state";

    private static SharedPreferences prefs;

    private TipStateStore() {
    }

    /** Opens the store; the other methods open it on first use as well. */
    public static synchronized void init() {
        if (prefs == null) {
            prefs = VideoMasterBaseApplication.getBaseApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        }
    }

    private static SharedPreferences prefs() {
        init();
        return prefs;
    }

    private static boolean get(String key) {
        return prefs().getBoolean(key, false);
    }

    private static void set(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static boolean isWatermarkTipShown() {
        return get("watermark_tip");
    }

    /** The same flag as isWatermarkTipShown. */
    public static boolean isShown() {
        return isWatermarkTipShown();
    }

    public static boolean isDragTipShown() {
        return get("slide_drag_tip");
    }

    public static void setDragTipShown(boolean shown) {
        set("slide_drag_tip", shown);
    }

    /** A hardware export failed: later exports use a single hardware codec. */
    public static void markExportFailed() {
        set("single_hw_export", true);
    }

    public static boolean isSingleHardware() {
        return get("single_hw_export");
    }

    public static boolean isCommunityEnabled() {
        return get("community_enabled");
    }

    /** Comma-separated mode ids of the effect tools, or "" for the default order. */
    public static String getEffectToolOrder() {
        return prefs().getString("effect_tool_order", "");
    }

    /** Comma-separated ids of the preview tools, or "" for the default set. */
    public static String getEditorToolConfig() {
        return prefs().getString("editor_tool_config", "");
    }

    /** Comma-separated mode ids of the clip tools, or "" for the default order. */
    public static String getClipToolOrder() {
        return prefs().getString("clip_tool_order", "");
    }
}
