package com.selvanex.mobile.component.push;

/**
 * Told when a push channel is ready, that is, has its token.
 */
public interface NotifyListener {
    void onChannelReady(int channelType);
}
