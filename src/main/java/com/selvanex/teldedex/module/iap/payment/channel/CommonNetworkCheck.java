/*
 * Blocks a purchase when IapModule reports no network: intercept shows a short toast and returns
 * true to stop the payment, or returns false so the next check can run.
 */
package com.selvanex.teldedex.module.iap.payment.channel;

import android.content.Context;

import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.module.iap.IapModule;
import com.selvanex.teldedex.module.iap.payment.PaymentHandler;

import unnamed.AppStringIds;

public class CommonNetworkCheck implements PaymentHandler {
    @Override
    public boolean intercept(Context context, String from) {
        if (!IapModule.getInstance().checkNetwork(true)) {
            ToastUtils.show(context.getApplicationContext(), AppStringIds.strComMsgNetworkInactive, 0);
            return true;
        }
        return false;
    }

    @Override
    public String getId() {
        // Identifier under which this check is registered.
        return "CommonNetWork";
    }
}
