/*
 * Maps the VIP product configuration reply as a list of VipGoodsConfig entries under the data key.
 */
package com.selvanex.mobile.platform.iap.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class VipGoodsConfigResp extends BaseResponse {
    @SerializedName("data")
    public List<VipGoodsConfig> data;
}
