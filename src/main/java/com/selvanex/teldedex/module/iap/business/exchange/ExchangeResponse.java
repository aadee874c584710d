/*
 * Gson-mapped exchange service reply: a code, a message and, from the "data" key, items each
 * holding an exchange type and day count.
 */
package com.selvanex.teldedex.module.iap.business.exchange;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ExchangeResponse {
    public String code;
    public String message;
    @SerializedName("data")
    public List<ExchangeItem> exchangeItems;

    public static class ExchangeItem {
        @SerializedName("exchangeType")
        public int type;
        @SerializedName("exchangeDays")
        public int days;
    }
}
