package com.selvanex.mobile.component.push;

/**
 * Told when a push channel has its token.
 */
public interface PushListener {
    void onChannelTokenReady(int channelType);
}
