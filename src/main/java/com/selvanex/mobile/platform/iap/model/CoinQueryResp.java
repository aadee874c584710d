/*
 * Maps a coin balance query: a list of per-currency Data records, each with a list of
 * PoolingAccountInfosBean entries carrying the amount per pool type.
 */
package com.selvanex.mobile.platform.iap.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CoinQueryResp extends BaseResponse {

    /**
     * Null, not empty, when the reply has no data key.
     */
    @SerializedName("data")
    public List<Data> data;

    public static class Data {
        @SerializedName("cuid")
        public long cuid; //mid

        /**
         * A long, so amounts are whole numbers with no fraction.
         */
        @SerializedName("amount")
        public long amount; //期初金额

        @SerializedName("currencyCode")
        public String currencyCode; //货币类型 USD：美元 JPY ： 日元 HKD：港币 RMB：人民币

        @SerializedName("createTime")
        public String createTime; //创建时间

        @SerializedName("poolingAccountInfos")
        public List<PoolingAccountInfosBean> poolingAccountInfos;
    }

    /**
     * Repeats Data's fields and adds poolingType to tell the pools apart.
     */
    public static class PoolingAccountInfosBean {
        @SerializedName("cuid")
        public long cuid; //mid

        @SerializedName("amount")
        public long amount; //期初金额

        @SerializedName("currencyCode")
        public String currencyCode; //货币类型 USD：美元 JPY ： 日元 HKD：港币 RMB：人民币

        @SerializedName("poolingType")
        public int poolingType; // 金币池 0：普通池，1：高级池

        @SerializedName("createTime")
        public String createTime; //创建时间
    }
}
