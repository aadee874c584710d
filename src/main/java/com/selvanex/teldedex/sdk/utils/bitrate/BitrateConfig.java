package com.selvanex.teldedex.sdk.utils.bitrate;

/** Video bitrate scale factors for export: the default and those for 720p and 1080p. */
public class BitrateConfig {

    private static volatile BitrateConfig instance;

    public float defaultVideoBitrateScale = 1.0f;
    public float videoBitrateScale720 = 1.0f;
    public float videoBitrateScale1080 = 1.0f;

    public static BitrateConfig getInstance() {
        if (instance == null) {
            synchronized (BitrateConfig.class) {
                if (instance == null) {
                    instance = new BitrateConfig();
                }
            }
        }
        return instance;
    }
}
