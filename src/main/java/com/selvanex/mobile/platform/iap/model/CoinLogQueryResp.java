package com.selvanex.mobile.platform.iap.model;

import com.selvanex.mobile.platform.httpcore.BaseResponse;

import java.util.List;

import unnamed.qr1;

/**
 * One page of coin log entries. The list comes from the key items and is stored in the field data.
 */
public class CoinLogQueryResp extends BaseResponse {
    /**
     * hasMore says whether another page follows. page, pageSize and totalCount describe this
     * query.
     */
    @qr1("hasMore")
    public boolean hasMore;

    @qr1("page")
    public int page;

    @qr1("pageSize")
    public int pageSize;

    @qr1("totalCount")
    public int totalCount;

    @qr1("items")
    public List<Item> data;

    public static class Item {
        @qr1("businessType")
        public int businessType; //业务类型

        @qr1("businessId")
        public String businessId;

        @qr1("createTime")
        public String createTime; //创建时间

        @qr1("cuid")
        public long cuid; //用户uid

        @qr1("num")
        public long num; //发放金币数量

        /**
         * num is a long whether opType grants, spends or reclaims coins.
         */
        @qr1("opType")
        public int opType; //操作类型： 0=发放金币 1=使用金币 2=回收金币

        @qr1("currencyCode")
        public String currencyCode; // 货币类型 USD：美元 JPY ： 日元 HKD：港币 RMB：人民币

        @qr1("poolingType")
        public int poolingType; // 金币池 0：普通池，1：高级池
    }
}
