package com.selvanex.mobile.platform.video_setting;

/**
 * Which server the app talks to. Production unless a test setting picks another.
 */
public enum ServerType {
    Production,
    QA,
    QA_ABROAD,
    QA_XJP,
    PreProduction
}
