/*
 * Maps one page of a coin transaction log: paging counters at the top level and a list of Item
 * entries, each recording one grant, use or reclaim of coins for a user.
 */
package com.selvanex.mobile.platform.iap.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CoinLogQueryResp extends BaseResponse {
    /**
     * Reads as false when the key is absent, like the other primitive fields here.
     */
    @SerializedName("hasMore")
    public boolean hasMore;

    @SerializedName("page")
    public int page;

    @SerializedName("pageSize")
    public int pageSize;

    @SerializedName("totalCount")
    public int totalCount;

    /**
     * JSON key items is read into the field named data.
     */
    @SerializedName("items")
    public List<Item> data;

    public static class Item {
        @SerializedName("businessType")
        public int businessType; //业务类型

        @SerializedName("businessId")
        public String businessId;

        @SerializedName("createTime")
        public String createTime; //创建时间

        @SerializedName("cuid")
        public long cuid; //用户uid

        @SerializedName("num")
        public long num; //发放金币数量

        @SerializedName("opType")
        public int opType; //操作类型： 0=发放金币 1=使用金币 2=回收金币

        @SerializedName("currencyCode")
        public String currencyCode; // 货币类型 USD：美元 JPY ： 日元 HKD：港币 RMB：人民币

        @SerializedName("poolingType")
        public int poolingType; // 金币池 0：普通池，1：高级池
    }
}
