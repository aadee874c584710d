/*
 * Base for one payment channel: startPay records the request and hands it to the subclass's doPay.
 * Results come back either pushed through deliverResult or deliverError, or through
 * handleActivityResult, which filters on request code and parses via parseResult. Every path ends
 * in PayResultDispatcher. The stored request decides the refresh flag, so startPay must run before
 * a result arrives for needLogin to take effect; before that, refresh is always true.
 */
package com.selvanex.teldedex.videoinapp.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 支付处理器
 */
public abstract class PayHandler {
    private final String channel;
    private PayParam payParam;

    /**
     * onInit runs inside this constructor, so a subclass override executes before that subclass's
     * own field initializers have run.
     */
    public PayHandler(final String channel) {
        this.channel = channel;
        onInit();
    }

    public void onInit() {
    }

    public final void startPay(final Activity activity, final PayParam param) {
        payParam = param;
        doPay(activity, param);
    }

    public abstract void doPay(Activity activity, PayParam payParam);

    public final void deliverResult(final Context context, final PayResult payResult) {
        // Refresh is true when no request was recorded or when the request needs login.
        payResult.setRefresh(payParam == null || payParam.isNeedLogin());

        PayResultDispatcher.dispatch(context, payResult);
    }

    public void onUnhandledResult(final Context context, int requestCode, int resultCode, Intent data) {
    }

    public final void deliverError(final Context context, final boolean success, int code, final String message) {
        PayResultDispatcher.dispatchError(context, success, code, message, payParam);
    }

    public boolean isAvailable() {
        return true;
    }

    /**
     * handleActivityResult compares incoming request codes against this value, so a subclass that
     * changes its request code must override this to match.
     */
    public int getRequestCode() {
        return 0x7FFFFFFE;
    }

    public PayResult parseResult(int resultCode, Intent data) {
        return null;
    }

    /**
     * A mismatched request code goes to onUnhandledResult. A null parse becomes an error with
     * success false, code -1 and "No pay result.". Otherwise the result gets the same refresh rule
     * as deliverResult before dispatch.
     */
    public final void handleActivityResult(final Context context, int requestCode, int resultCode, Intent data) {
        if (getRequestCode() != requestCode) {
            onUnhandledResult(context, requestCode, resultCode, data);
            return;
        }

        PayResult payResult = parseResult(resultCode, data);
        if (payResult == null) {
            deliverError(context, false, -1, "No pay result.");
        } else {
            payResult.setRefresh(payParam == null || payParam.isNeedLogin());
            PayResultDispatcher.dispatch(context, payResult);
        }
    }
}
