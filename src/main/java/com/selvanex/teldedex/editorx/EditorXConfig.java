package com.selvanex.teldedex.editorx;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * The editor's part of the app config (a JSON object the app config service pushes). It holds the
 * style of the in-editor trial bar: 0 gray, 1 gold, 2 title.
 */
public class EditorXConfig {
    private static final String KEY_TRIAL_STYLE = "trialStyle";
    private static volatile EditorXConfig instance;

    private volatile int trialStyle = 0;

    public static EditorXConfig getInstance() {
        if (instance == null) {
            synchronized (EditorXConfig.class) {
                if (instance == null) {
                    instance = new EditorXConfig();
                }
            }
        }
        return instance;
    }

    /** Reads the values of the editor from the config text; a text that is no JSON object changes nothing. */
    public void updateConfig(String config) {
        if (TextUtils.isEmpty(config)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(config);
            if (json.has(KEY_TRIAL_STYLE)) {
                trialStyle = json.optInt(KEY_TRIAL_STYLE, trialStyle);
            }
        } catch (Exception ignored) {
            // not a JSON object: keep the current values
        }
    }

    public int getTrialStyle() {
        return trialStyle;
    }
}
