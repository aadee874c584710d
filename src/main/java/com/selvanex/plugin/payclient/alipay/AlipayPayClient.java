/*
 * PayHandler for the Alipay channel; every payment attempt ends at once in an error delivered
 * through the handler.
 */
package com.selvanex.plugin.payclient.alipay;

import android.app.Activity;

import com.selvanex.teldedex.videoinapp.payment.PayHandler;
import com.selvanex.teldedex.videoinapp.payment.PayParam;

public class AlipayPayClient extends PayHandler {


    public AlipayPayClient(String channel) {
        super(channel);
    }

    @Override
    public void doPay(Activity activity, PayParam param) {
        // The error is reported against the application context rather than the activity, with
        // code -1 and the message "remove".
        deliverError(activity.getApplicationContext(), false, -1, "remove");
    }
}
