package com.selvanex.plugin.net.vivavideo.common.model;

import unnamed.JsonKey;

public class SignStatusResult {
    private static final int GOODS_SIGN_RELATION = 1;

    @JsonKey("subscribeStatus")
    public int subscribeStatus;

    @JsonKey("channel")
    public String platform;

    public SignStatusResult(int subscribeStatus) {
        this.subscribeStatus = subscribeStatus;
    }

    /**
     * Only subscribeStatus 1 counts as success. platform, read from "channel", is not checked.
     */
    public boolean isSuccessful() {
        return GOODS_SIGN_RELATION == subscribeStatus;
    }
}
