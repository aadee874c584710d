/*
 * Receives app config changes and passes each non-empty config string to EditorSettings, then logs
 * its type and content.
 */
package com.selvanex.teldedex.editor.impl;

import android.text.TextUtils;

import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.router.app.config.AppConfigObserver;
import com.selvanex.teldedex.editor.common.EditorSettings;

public class EditorConfigObserver extends AppConfigObserver {

    @Override
    public void onChange(int type, String config) {
        // A null or empty config is ignored, so the current editor settings stay unchanged.
        if (TextUtils.isEmpty(config)) {
            return;
        }
        EditorSettings.getInstance().updateConfig(config);
        AppLog.log("Type = " + type + ",AppConfig = " + config);
    }
}
