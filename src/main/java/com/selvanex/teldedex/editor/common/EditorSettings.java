package com.selvanex.teldedex.editor.common;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Editor switches that come with the app config (see EditorConfigObserver): whether photo
 * projects open in the slide editor, whether the theme panel shows its content view, and the
 * share-channel texts keyed by channel id. Until a config arrives everything is off and empty.
 */
public final class EditorSettings {

    private static final EditorSettings INSTANCE = new EditorSettings();

    private volatile JSONObject config = new JSONObject();

    private EditorSettings() {
    }

    public static EditorSettings getInstance() {
        return INSTANCE;
    }

    /** Takes a new config JSON; a config that does not parse leaves the current one. */
    public void updateConfig(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            config = new JSONObject(json);
        } catch (JSONException e) {
            // keep the previous settings
        }
    }

    public boolean isSlideEditEnabled() {
        return config.optInt("slideEditEnable", 0) == 1;
    }

    /** The same switch as isSlideEditEnabled. */
    public boolean isSlideEditMode() {
        return isSlideEditEnabled();
    }

    /** The same switch as isSlideEditEnabled. */
    public boolean useSlideEdit() {
        return isSlideEditEnabled();
    }

    public boolean isContentMode() {
        return config.optInt("themeContentMode", 0) == 1;
    }

    /** The text shown with share channel channelId, or "" when the config has none. */
    public String getChannelText(int channelId) {
        JSONObject texts = config.optJSONObject("snsChannelText");
        return texts != null ? texts.optString(String.valueOf(channelId), "") : "";
    }
}
