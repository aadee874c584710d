// Stand-in for the Alipay SDK (no registry serves it): no Alipay app or account here, so every payment
// ends unpaid, as cancelled by the user (result status "6001").
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** Pays the order; blocks until the payment ends and gives its result ("resultStatus" "9000" is paid). */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "Alipay is not installed");
        return result;
    }
}
