package com.selvanex.teldedex.module.iap.payment;

import com.selvanex.teldedex.module.iap.IapModule;

import java.util.HashMap;

/**
 * Reports the outcome of each payment to the analytics service.
 */
final class PayResultReporter {
    private PayResultReporter() {
    }

    static void reportSuccess() {
        HashMap<String, String> params = new HashMap<>();
        params.put("result", "success");
        IapModule.getInstance().logEvent("IAP_Pay_Result", params);
    }

    static void reportFailure(int code, String message) {
        HashMap<String, String> params = new HashMap<>();
        params.put("result", "fail");
        params.put("code", String.valueOf(code));
        params.put("message", message == null ? "" : message);
        IapModule.getInstance().logEvent("IAP_Pay_Result", params);
    }
}
