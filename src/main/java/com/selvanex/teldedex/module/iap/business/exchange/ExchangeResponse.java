package com.selvanex.teldedex.module.iap.business.exchange;

import java.util.List;

import unnamed.qr1;

public class ExchangeResponse {
    public String code;
    public String message;
    /**
     * Only the list and item fields carry qr1 names.
     */
    @qr1("data")
    public List<ExchangeItem> exchangeItems;

    public static class ExchangeItem {
        @qr1("exchangeType")
        public int type;
        @qr1("exchangeDays")
        public int days;
    }
}
