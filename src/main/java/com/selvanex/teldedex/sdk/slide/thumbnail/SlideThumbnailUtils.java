package com.selvanex.teldedex.sdk.slide.thumbnail;

import org.json.JSONObject;

/**
 * Reads a slideshow todo that opens a picture picker for one theme: whether it does
 * ("specificPicker"), how many pictures may be chosen, the theme and the effect slot.
 */
public class SlideThumbnailUtils {

    public static boolean isSpecificPicker(JSONObject json) {
        return json != null && json.optInt("specificPicker", 0) == 1;
    }

    public static int getMaxSelectCount(JSONObject json) {
        return json == null ? 0 : json.optInt("maxSelectCount", 0);
    }

    public static int getThemeId(JSONObject json) {
        return json == null ? 0 : json.optInt("themeId", 0);
    }

    public static int getEffectIndex(JSONObject json) {
        return json == null ? 0 : json.optInt("effectIndex", 0);
    }
}
