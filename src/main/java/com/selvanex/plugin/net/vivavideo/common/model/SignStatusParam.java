package com.selvanex.plugin.net.vivavideo.common.model;

import unnamed.JsonKey;

/**
 * Request body keyed by "commodityId" and "country".
 */
public class SignStatusParam {
    @JsonKey("commodityId")
    public String goodsId;

    @JsonKey("country")
    public String country;

    public SignStatusParam(String goodsId, String country) {
        this.goodsId = goodsId;
        this.country = country;
    }
}
