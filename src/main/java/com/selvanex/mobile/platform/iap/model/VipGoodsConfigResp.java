package com.selvanex.mobile.platform.iap.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import java.util.List;

import unnamed.qr1;

/**
 * Response listing VIP goods configs, one VipGoodsConfig per entry.
 */
public class VipGoodsConfigResp extends BaseResponse {
    @qr1("data")
    public List<VipGoodsConfig> data;
}
