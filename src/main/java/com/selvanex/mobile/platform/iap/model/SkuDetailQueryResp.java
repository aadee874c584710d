package com.selvanex.mobile.platform.iap.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import java.util.List;

import unnamed.qr1;
import unnamed.sr0;

public class SkuDetailQueryResp extends BaseResponse {
    @qr1("data")
    public List<Data> data;

    public static class Data {
        @qr1("commodityCode")
        public String skuId;

        @qr1("commodityType")
        public int skuType;

        /**
         * Prices are long values. realPrice maps to priceAmount and originalPrice to
         * previousPriceAmount.
         */
        @qr1("realPrice")
        public long priceAmount; //默认币种价格

        @qr1("originalPrice")
        public long previousPriceAmount;

        /**
         * The key sort maps to order, and title and desc map to name and description.
         */
        @qr1("sort")
        public int order;

        @qr1("discount") //折扣
        public float discount;

        @qr1("title")
        public String name;

        @qr1("desc")
        public String description;

        @qr1("content")
        public sr0 content; //json信息体
    }
}
