package com.selvanex.plugin.net.vivavideo.common.model;

import unnamed.JsonKey;

public class OrderStatusResult {
    private static final String RESULT_CODE_SUCCESS = "success";

    @JsonKey("orderStatus")
    public String orderStatus;

    /**
     * "success" is matched ignoring case. A null orderStatus gives false.
     */
    public boolean isSuccessful() {
        return RESULT_CODE_SUCCESS.equalsIgnoreCase(orderStatus);
    }
}
