package com.selvanex.mobile.platform.video_setting;

import com.google.gson.annotations.SerializedName;

/**
 * The test settings file: server type, forced country and forced media source. Every field is
 * optional.
 */
public class VMSSettingModel {
    @SerializedName("serverType")
    public String serverType;

    @SerializedName("vivaCountryCode")
    public String vivaCountryCode;

    @SerializedName("mediaSource")
    public TestMediaSource mediaSource;
}
