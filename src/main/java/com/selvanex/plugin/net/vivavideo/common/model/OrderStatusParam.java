package com.selvanex.plugin.net.vivavideo.common.model;

import unnamed.JsonKey;

public class OrderStatusParam {
    @JsonKey("orderId")
    public String orderId;

    public OrderStatusParam(String orderId) {
        this.orderId = orderId;
    }

    /**
     * The no-argument form leaves orderId null.
     */
    public OrderStatusParam() {
    }
}
