/*
 * Maps a channel name to its handler; a channel counts as supported only when a handler exists and
 * that handler reports itself available.
 */
package com.selvanex.teldedex.videoinapp.payment;

/**
 * 支付处理器工厂
 */
public abstract class PayHandlerFactory {
    public abstract PayHandler findProcessor(final String channel);

    /**
     * 支持性检测
     *
     * @param channel 支付通道
     * @return 支持为true，反之false
     */
    public boolean isSupported(final String channel) {
        PayHandler handler = findProcessor(channel);

        if (handler == null) {
            return false;
        } else

            return handler.isAvailable();
    }
}
