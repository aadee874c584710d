/*
 * Response wrapper that keeps its data as raw JSON; isSuccessful treats only code 0 as success.
 */
package com.selvanex.plugin.net.vivavideo.common.model;

import com.google.gson.JsonElement;

public class CouponResult {
    private static final int RESPONSE_SUCCESS = 0;

    public int code;

    public JsonElement data;

    public String message;

    public boolean isSuccessful() {
        return (code == RESPONSE_SUCCESS);
    }

}
