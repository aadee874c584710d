package com.selvanex.mobile.platform.video_setting;

import com.google.gson.annotations.SerializedName;

/**
 * A media source forced by the test settings: its type ("organic", "turn-off", "FaceBook",
 * "UAC"...) and the vcmId it carries.
 */
public class TestMediaSource {
    @SerializedName("type")
    public String type;

    @SerializedName("vcmId")
    public String vcmId;
}
