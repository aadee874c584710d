package com.selvanex.teldedex.module.iap.payment;

import android.content.Context;

/**
 * 支付分支：在主流程之前检查，返回 true 时拦截本次支付
 */
public interface PaymentHandler {
    boolean intercept(Context context, String from);

    String getId();
}
