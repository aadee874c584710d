/*
 * Runs registered payment handlers in front of a subclass's doPay: any handler can intercept and
 * stop the payment, and deferred handlers get a hook to restart the whole dispatch later.
 */
package com.selvanex.teldedex.module.iap.payment;

import android.content.Context;

import com.selvanex.teldedex.module.iap.payment.channel.CommonNetworkCheck;
import com.selvanex.teldedex.module.iap.payment.channel.YoungerModeInterceptor;
import com.selvanex.teldedex.videoinapp.payment.PayCallback;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * 支付的路由，包含多条支付分支和一条主流程
 */
public abstract class PaymentRouter {

    protected Map<String, PaymentHandler> handlers = new HashMap<>();

    public void register(PaymentHandler handler) {
        if (handler == null) {
            return;
        }
        // Handlers are keyed by id, so registering a second one with the same id replaces the
        // first.
        handlers.put(handler.getId(), handler);
    }

    public abstract void doPay(Context context, String taskId, String orderId, PayCallback callback);

    /**
     * 分发支付
     */
    public void dispatch(final Context context, final String taskId, final String orderId, final PayCallback callback) {
        Collection<PaymentHandler> list = handlers.values();
        // HashMap order is unspecified, so no handler can rely on running before another; each is
        // asked in turn until one intercepts.
        for (final PaymentHandler handler : list) {
            boolean isIntercept = handler.intercept(context, taskId);
            // The restart hook is set only after intercept returns, so a handler must fire it
            // later, not from inside intercept.
            if (handler instanceof DeferredCallbackHandler) {
                ((DeferredCallbackHandler) handler).setCallback(new Runnable() {
                    @Override
                    public void run() {
                        dispatch(context, taskId, orderId, callback);
                    }
                });
            }
            if (isIntercept) {
                return;
            }
        }
        doPay(context, taskId, orderId, callback);
    }

    public PaymentRouter() {
        register(new CommonNetworkCheck());
        register(new YoungerModeInterceptor());
    }
}
