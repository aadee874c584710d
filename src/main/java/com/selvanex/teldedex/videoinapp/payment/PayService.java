/*
 * Abstract entry point for payments: callers start a payment with a param and callback, configure
 * an auth callback and handler factory, and query channel readiness. PayServiceBuilder always
 * produces a PayResultDispatcher configured in one pass. The result listener lives in a static
 * field, so it is shared process-wide and the most recent setHandler call wins for every instance.
 */
package com.selvanex.teldedex.videoinapp.payment;

import android.content.Context;

import com.selvanex.teldedex.vivaiap.base.AuthCallback;

/**
 * 支付服务
 */
public abstract class PayService {
    /**
     * Static, so it is shared by every PayService; the static getHandler reads it without needing
     * an instance.
     */
    private static PayEventListener handler;

    /**
     * 设置授权回调
     *
     * @param callback 回调
     */
    public abstract void setAuthCallback(final AuthCallback callback);

    /**
     * 发起支付
     *
     * @param activity     上下文
     * @param payParam     支付参数
     * @param payCallback 支付状态回调
     */
    public abstract void pay(final Context activity, final PayParam payParam, final PayCallback payCallback);

    /**
     * 设置支付结果处理器
     *
     * @param handler 处理器
     */
    public void setHandler(final PayEventListener handler) {
        // Although written through this, the assignment replaces the shared static listener for
        // all instances, including with null.
        this.handler = handler;
    }

    public static PayEventListener getHandler() {
        return handler;
    }

    /**
     * 设置支付处理工厂类
     *
     * @param processorFactory 处理工厂
     */
    public abstract void setProcessorFactory(final PayHandlerFactory processorFactory);

    /**
     * 检测支付通道是否已就绪
     *
     * @param channel 支付通道
     * @return 是否已就绪
     */
    public abstract boolean isChannelReady(String channel);

    public static class PayServiceBuilder {
        private PayEventListener handler;
        private PayHandlerFactory processorFactory;
        private AuthCallback authCallback;

        public PayServiceBuilder setHandler(PayEventListener handler) {
            this.handler = handler;
            return this;
        }

        /**
         * The factory is the only value required up front; the listener and auth callback stay
         * null unless their setters are called.
         */
        public PayServiceBuilder(PayHandlerFactory processorFactory) {
            this.processorFactory = processorFactory;
        }

        public PayServiceBuilder setAuthCallback(AuthCallback authCallback) {
            this.authCallback = authCallback;
            return this;
        }

        public PayService build() {
            // Configuration runs in this order: auth callback, then processor factory, then
            // listener, with each value applied before the service is returned.
            PayResultDispatcher payService = new PayResultDispatcher();
            payService.setAuthCallback(authCallback);
            payService.setProcessorFactory(processorFactory);
            payService.setHandler(handler);
            return payService;
        }
    }
}
