package com.selvanex.mobile.component.push.base;

import android.content.Context;

import java.util.LinkedHashSet;

/**
 * A vendor's push channel whose SDK is not part of this build: it reports itself unavailable and
 * is never registered; it would keep the token the SDK hands over.
 */
public abstract class VendorPushChannel extends PushChannel {
    private final int channelType;

    protected VendorPushChannel(int channelType) {
        this.channelType = channelType;
    }

    @Override
    public void doRegister() {
        // Without the vendor SDK there is nobody to register with; the retries end with an
        // empty token.
    }

    @Override
    public void applyTags(Context context, String thirdPartId, LinkedHashSet<String> tags) {
    }

    @Override
    public boolean isAvailable(Context context) {
        return false;
    }

    @Override
    public int getChannelType() {
        return channelType;
    }

    @Override
    public String getToken(Context context) {
        return token;
    }
}
