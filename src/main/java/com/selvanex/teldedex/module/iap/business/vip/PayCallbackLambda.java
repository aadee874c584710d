/*
 * Stateless PayCallback that hands each payment result and its accompanying string to the static
 * VipExportDialog.onPayResult; the private constructor leaves INSTANCE as the single shared
 * object.
 */
package com.selvanex.teldedex.module.iap.business.vip;

import com.selvanex.teldedex.videoinapp.payment.PayCallback;
import com.selvanex.teldedex.videoinapp.payment.PayResult;

public final class PayCallbackLambda implements PayCallback {
    public static final PayCallbackLambda INSTANCE = new PayCallbackLambda();

    private PayCallbackLambda() {
    }

    @Override
    public final void onResult(PayResult payResult, String str) {
        VipExportDialog.onPayResult(payResult, str);
    }
}
