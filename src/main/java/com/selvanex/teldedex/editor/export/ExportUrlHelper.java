package com.selvanex.teldedex.editor.export;

import android.content.Context;

import com.selvanex.teldedex.VideoMasterBaseApplication;

/**
 * Address of the export tips page. The host is a setting (preferences "h5_settings", key
 * "h5_host").
 */
public final class ExportUrlHelper {
    private static final String DEFAULT_HOST = "h5.example";

    private ExportUrlHelper() {
    }

    public static String getTipsUrl(boolean inChina) {
        String host = VideoMasterBaseApplication.getBaseApplication()
                .getSharedPreferences("h5_settings", Context.MODE_PRIVATE).getString("h5_host", DEFAULT_HOST);
        return "https://" + host + "/export/tips?region=" + (inChina ? "cn" : "intl");
    }
}
