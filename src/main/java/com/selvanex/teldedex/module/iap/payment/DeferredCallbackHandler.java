/*
 * Holds one Runnable that a payment branch can fire later to re-run dispatch; running it before
 * one is set does nothing.
 */
package com.selvanex.teldedex.module.iap.payment;

/**
 * 可在稍后通过回调重新触发支付分发的支付分支
 */
public abstract class DeferredCallbackHandler implements PaymentHandler{
    private Runnable callback;
    public void setCallback(Runnable runnable) {
        callback = runnable;
    }
    public void runCallback() {
        Runnable callback = this.callback;
        if (callback != null) {
            callback.run();
        }
    }
}
