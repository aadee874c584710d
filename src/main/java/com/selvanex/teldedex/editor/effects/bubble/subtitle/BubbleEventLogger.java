package com.selvanex.teldedex.editor.effects.bubble.subtitle;

import android.content.Context;

import com.selvanex.teldedex.common.Analytics;

import java.util.HashMap;

/**
 * Subtitle editing events, reported through Analytics.
 */
public final class BubbleEventLogger {

    private BubbleEventLogger() {
    }

    private static void log(Context context, String event, String... keyValues) {
        HashMap<String, String> params = new HashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        Analytics.onEvent(context, event, params);
    }

    public static void logPixelMove(Context context, String direction, String mode) {
        log(context, "Subtitle_Pixel_Move", "direction", direction, "mode", mode);
    }

    public static void logQuickPosition(Context context, String position) {
        log(context, "Subtitle_Quick_Position", "position", position);
    }

    public static void logStyleTabSelected(Context context, String tabName) {
        log(context, "Subtitle_Style_Tab", "tab", tabName);
    }

    /**
     * A text was applied: its style, whether it was edited, its template id, the ids of its
     * animations and whether each still needs a purchase.
     */
    public static void logTextApplied(Context context, String style, boolean edited, String templateId,
                                      String animIds, String animPurchase) {
        log(context, "Subtitle_Text_Apply", "style", style, "edited", String.valueOf(edited),
                "ttid", templateId, "anim", animIds, "anim_vip", animPurchase);
    }
}
