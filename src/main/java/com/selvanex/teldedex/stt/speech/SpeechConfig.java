/*
 * Holds fixed speech-input settings. isEnabled always returns false, the constructor ignores its
 * context and release does nothing, so only the language and API version getters expose values.
 */
package com.selvanex.teldedex.stt.speech;

import android.content.Context;

/**
 * 语音输入配置信息
 */
public class SpeechConfig {
    public boolean isEnabled() {
        return false;
    }

    private String engineType = "cloud";
    private String resultFormat = "json";
    private String language = "zh_cn";
    private String fallbackText = "fuck";
    private String apiVersion = "1";


    public SpeechConfig(Context context) {
    }

    public String getLanguage() {
        return language;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public void release() {

    }
}
