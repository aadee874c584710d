package com.selvanex.teldedex.module.iap.payment.billing;

import android.content.Context;

import com.selvanex.teldedex.module.iap.payment.IapService;
import com.selvanex.teldedex.module.iap.payment.PaymentRouter;
import com.selvanex.teldedex.videoinapp.payment.PayCallback;
import com.selvanex.teldedex.videoinapp.payment.PayParam;

/**
 * Pays a goods id through the Google Play pay client; the extra value goes along as the payload.
 */
public class GoogleBillingChannel extends PaymentRouter {
    @Override
    public void doPay(Context context, String productId, String extra, PayCallback callback) {
        PayParam payParam = new PayParam.PayParamBuilder("google", productId)
                .setPayload(extra)
                .build();
        IapService.getInstance().pay(context, payParam, callback);
    }
}
