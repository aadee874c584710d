/*
 * Request body carrying an order id under orderId; the no-argument constructor leaves the id null.
 */
package com.selvanex.plugin.net.vivavideo.common.model;

import com.google.gson.annotations.SerializedName;

public class OrderStatusParam {
    @SerializedName("orderId")
    public String orderId;

    public OrderStatusParam(String orderId) {
        this.orderId = orderId;
    }

    public OrderStatusParam() {
    }
}
