/*
 * Maps an order status reply; its data key is parsed with the same Data type as a charge reply,
 * not with the nested Data declared below.
 */
package com.selvanex.mobile.platform.iap.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class OrderStatus extends BaseResponse {
    @SerializedName("data")
    public ChargeResp.Data data;

    public static class Data {
        @SerializedName("status")
        public String status;//状态
        @SerializedName("unionCode")
        public String unionCode;//以平台代码加手机号或邮箱作为区分区域的标识，保证唯一性
    }
}
