package com.selvanex.teldedex.videoinapp.payment;

import android.app.Activity;
import android.content.Context;

import com.selvanex.teldedex.vivaiap.base.AuthCallback;

/**
 * The payment service: finds the handler for the channel named in the PayParam (its order id),
 * starts it, and hands each result to the caller's PayCallback and to the PayEventListener; a
 * successful result that asks for a refresh reloads the purchases.
 */
class PayResultDispatcher extends PayService {
    /** Static because handlers report through the static dispatch methods. */
    private static AuthCallback authCallback;
    private static PayCallback pendingCallback;
    private PayHandlerFactory processorFactory;

    @Override
    public void setAuthCallback(AuthCallback callback) {
        authCallback = callback;
    }

    @Override
    public void setProcessorFactory(PayHandlerFactory factory) {
        processorFactory = factory;
    }

    @Override
    public boolean isChannelReady(String channel) {
        return processorFactory != null && processorFactory.isSupported(channel);
    }

    @Override
    public void pay(Context activity, PayParam payParam, PayCallback payCallback) {
        if (payParam == null) {
            if (payCallback != null) {
                payCallback.onResult(new PayResult(false, -1, null, "PayParam is null."), "");
            }
            return;
        }
        PayHandler handler = processorFactory == null ? null : processorFactory.findProcessor(payParam.getOrderId());
        if (handler == null || !handler.isAvailable()) {
            if (payCallback != null) {
                payCallback.onResult(new PayResult(false, -1, payParam.getProductId(), "Pay channel unavailable: " + payParam.getOrderId()), "");
            }
            return;
        }
        if (!(activity instanceof Activity)) {
            if (payCallback != null) {
                payCallback.onResult(new PayResult(false, -1, payParam.getProductId(), "An activity is needed to pay."), "");
            }
            return;
        }
        pendingCallback = payCallback;
        handler.startPay((Activity) activity, payParam);
    }

    static void dispatch(Context context, PayResult payResult) {
        PayCallback callback = pendingCallback;
        pendingCallback = null;
        if (callback != null) {
            callback.onResult(payResult, payResult == null ? null : payResult.getPayData());
        }
        PayEventListener listener = getHandler();
        if (listener != null) {
            listener.onPayResult(payResult);
        }
        if (payResult != null && payResult.isSuccess() && payResult.isRefresh() && authCallback != null) {
            authCallback.queryPurchases();
        }
    }

    static void dispatchError(Context context, boolean success, int code, String message, PayParam payParam) {
        PayResult payResult = new PayResult(success, code, payParam == null ? null : payParam.getProductId(), message);
        payResult.setRefresh(payParam == null || payParam.isNeedLogin());
        dispatch(context, payResult);
    }
}
