package com.selvanex.mobile.engine.config;

import com.selvanex.mobile.engine.EngineHolder;

/** Whether hardware codecs are used, as the engine was set up. */
public class HwCodecConfig {
    public static boolean isHwDecodeEnabled() {
        return EngineHolder.isHardwareEnabled();
    }
}
