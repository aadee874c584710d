package com.selvanex.teldedex.common.ui.custom;

import android.content.Context;

import com.selvanex.teldedex.app.remoteconfig.RemoteConfigCenter;

/**
 * Whether the screens use their custom UI, where a template page starts its preview video as soon
 * as it is shown (remote switch custom_ui_enabled, off by default).
 */
public final class CustomUiHelper {
    private CustomUiHelper() {
    }

    public static boolean isCustomUiEnabled(Context context) {
        return RemoteConfigCenter.getInstance().getBoolean("custom_ui_enabled", false);
    }
}
