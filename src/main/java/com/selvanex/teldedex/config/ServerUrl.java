/*
 * Lazily picks the server URL from the current video settings' server type and caches it in a
 * volatile static field.
 */
package com.selvanex.teldedex.config;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.mobile.platform.video_setting.ServerType;
import com.selvanex.mobile.platform.video_setting.VideoSettings;

public class ServerUrl {
    private static volatile String serverUrl;

    // Only QA and pre-production servers get a fixed URL; otherwise this stays null.
    public static String getServerUrl() {
        ServerType serverType = VideoSettings.getInstance(VideoMasterBaseApplication.getBaseApplication()).mServerType;
        // Once set, the cached URL is returned even if the server type changes later; other types
        // recheck on every call.
        if (serverUrl == null && (serverType == ServerType.QA || serverType == ServerType.PreProduction)) {
            serverUrl = "https://server.example";
        }
        return serverUrl;
    }
}
