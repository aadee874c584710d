/*
 * Starts a Huawei purchase through IapService and reports the outcome twice: first to the caller's
 * callback, then to PurchaseCache along with an order id taken from the purchase data. The order
 * id comes from a two-level JSON parse: the purchase data is an array, and the first element's
 * "originalJson" string is parsed again to read "orderId". If parsing fails, the purchase result
 * is still recorded with an empty order id.
 */
package com.selvanex.teldedex.module.iap.cxx.huawei;

import android.content.Context;

import com.selvanex.teldedex.module.iap.business.event.EventTracker;
import com.selvanex.teldedex.module.iap.business.cache.PurchaseCache;
import com.selvanex.teldedex.module.iap.payment.IapService;
import com.selvanex.teldedex.module.iap.payment.PaymentRouter;
import com.selvanex.teldedex.videoinapp.payment.PayCallback;
import com.selvanex.teldedex.videoinapp.payment.PayParam;
import com.selvanex.teldedex.videoinapp.payment.PayResult;

import java.util.Iterator;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public class HuaweiPayChannel extends PaymentRouter {

    @Override
    public void doPay(Context context, String productId, String paymentType, final PayCallback callback) {
        // The channel name "huawei_lite" goes into PayParam, and paymentType is not passed on.
        PayParam payParam = new PayParam.PayParamBuilder("huawei_lite", productId).build();
        IapService.getInstance().pay(context, payParam, new PayCallback() {
            @Override
            public void onResult(PayResult payResult, String purchaseData) {
                // The caller hears the result before any parsing, so a parse failure below never
                // delays or blocks the caller's callback.
                if (callback != null) {
                    callback.onResult(payResult, purchaseData);
                }
                // The order id stays empty if the array has no entries or any parsing step throws.
                String orderId = "";
                String templateId = EventTracker.getParam("Iap_Purchase_Template_Id", "");
                try {
                    JsonParser huAweiResult = new JsonParser();
                    JsonElement purchase = huAweiResult.parse(purchaseData);
                    Iterator<JsonElement> iterator = purchase.getAsJsonArray().iterator();
                    // only the first purchase entry carries the order id
                    if (iterator.hasNext()) {
                        // Example: [{"originalJson":"{\"orderId\":\"A1\"}"}] gives orderId "A1",
                        // and entries after the first are ignored.
                        String originalJson = iterator.next().getAsJsonObject().get("originalJson").getAsString();
                        JsonElement entry = huAweiResult.parse(originalJson);
                        orderId = entry.getAsJsonObject().get("orderId").getAsString();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The templateId read from EventTracker, the order id and the source label
                // "HuaWei" go to PurchaseCache for both success and failure.
                PurchaseCache.onPurchaseResult(payResult.isSuccess(), productId, payResult.getMessage(), payResult.getCode(), templateId, orderId, payResult, "HuaWei");
            }
        });
    }
}
