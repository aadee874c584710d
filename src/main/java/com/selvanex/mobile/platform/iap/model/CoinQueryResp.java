package com.selvanex.mobile.platform.iap.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import java.util.List;

import unnamed.qr1;

/**
 * Coin balances per account. Each entry may break its balance down by pool in poolingAccountInfos.
 */
public class CoinQueryResp extends BaseResponse {

    @qr1("data")
    public List<Data> data;

    public static class Data {
        @qr1("cuid")
        public long cuid; //mid

        @qr1("amount")
        public long amount; //期初金额

        @qr1("currencyCode")
        public String currencyCode; //货币类型 USD：美元 JPY ： 日元 HKD：港币 RMB：人民币

        @qr1("createTime")
        public String createTime; //创建时间

        @qr1("poolingAccountInfos")
        public List<PoolingAccountInfosBean> poolingAccountInfos;
    }

    /**
     * Balance of one pool. poolingType 0 is the normal pool and 1 the premium pool, the same
     * values as CoinLogQueryResp.Item.
     */
    public static class PoolingAccountInfosBean {
        @qr1("cuid")
        public long cuid; //mid

        @qr1("amount")
        public long amount; //期初金额

        @qr1("currencyCode")
        public String currencyCode; //货币类型 USD：美元 JPY ： 日元 HKD：港币 RMB：人民币

        @qr1("poolingType")
        public int poolingType; // 金币池 0：普通池，1：高级池

        @qr1("createTime")
        public String createTime; //创建时间
    }
}
