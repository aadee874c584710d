package com.selvanex.teldedex.sdk.slide.thumbnail;

import org.json.JSONObject;

/**
 * Reads the slideshow theme a todo opens with: its id ("themeId", else the template the todo
 * names), name ("themeName", else the template's "name" that the template pages write) and title.
 */
public class SlideThemeParser {

    public static long getThemeId(JSONObject json) {
        if (json == null) {
            return 0L;
        }
        long id = json.optLong("themeId", 0L);
        return id != 0L ? id : TodoJsonParser.getTemplateId(json);
    }

    public static String getThemeName(JSONObject json) {
        return json == null ? null : json.optString("themeName", json.optString("name", null));
    }

    /** The title given to the new slideshow; "" when the todo has none. */
    public static String getTemplateTitle(JSONObject json) {
        return json == null ? "" : json.optString("title", "");
    }
}
