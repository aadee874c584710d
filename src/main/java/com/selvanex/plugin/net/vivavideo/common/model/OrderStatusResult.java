/*
 * Holds the orderStatus of a response. isSuccessful is true only for "success" in any letter case,
 * and false when the status is null.
 */
package com.selvanex.plugin.net.vivavideo.common.model;

import com.google.gson.annotations.SerializedName;

public class OrderStatusResult {
    private static final String RESULT_CODE_SUCCESS = "success";

    @SerializedName("orderStatus")
    public String orderStatus;

    public boolean isSuccessful() {
        return RESULT_CODE_SUCCESS.equalsIgnoreCase(orderStatus);
    }
}
