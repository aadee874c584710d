/*
 * Response holding subscribeStatus and the channel, which is stored in the field platform.
 * isSuccessful is true only when subscribeStatus equals 1, so 0 or any other value counts as not
 * successful.
 */
package com.selvanex.plugin.net.vivavideo.common.model;

import com.google.gson.annotations.SerializedName;

public class SignStatusResult {
    private static final int GOODS_SIGN_RELATION = 1;

    @SerializedName("subscribeStatus")
    public int subscribeStatus;

    @SerializedName("channel")
    public String platform;

    public SignStatusResult(int subscribeStatus) {
        this.subscribeStatus = subscribeStatus;
    }

    public boolean isSuccessful() {
        return GOODS_SIGN_RELATION == subscribeStatus;
    }
}
