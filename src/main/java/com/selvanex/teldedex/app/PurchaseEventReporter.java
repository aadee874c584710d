package com.selvanex.teldedex.app;

import com.selvanex.teldedex.common.Analytics;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.HashMap;

/**
 * Reports a completed purchase, with its revenue, to analytics.
 */
public final class PurchaseEventReporter {
    private PurchaseEventReporter() {
    }

    public static void reportPurchase(String productId, String orderId, BigDecimal revenue, Currency currency) {
        HashMap<String, String> params = new HashMap<>();
        params.put("productId", productId);
        params.put("orderId", orderId);
        params.put("revenue", revenue != null ? revenue.toPlainString() : "");
        params.put("currency", currency != null ? currency.getCurrencyCode() : "");
        Analytics.logEvent("iap_purchase", params);
    }
}
