package com.selvanex.teldedex.sdk.utils.config;

import com.selvanex.teldedex.sdk.utils.bitrate.BitrateConfig;

/** Export settings: the video bitrate scale exports use. */
public class ExportConfigManager {

    private static volatile ExportConfigManager instance;

    public float bitrateScales = BitrateConfig.getInstance().defaultVideoBitrateScale;

    public static ExportConfigManager getInstance() {
        if (instance == null) {
            synchronized (ExportConfigManager.class) {
                if (instance == null) {
                    instance = new ExportConfigManager();
                }
            }
        }
        return instance;
    }
}
