package com.selvanex.mobile.component.push.vivo;

import android.content.Context;

import com.selvanex.mobile.component.push.base.PushChannel;

import java.util.LinkedHashSet;

/**
 * The vivo push channel (type 9). Its vendor SDK is not part of this build, so the channel
 * reports itself unavailable and is never registered; it would keep the token the SDK hands over.
 */
public class VivoPushClient extends PushChannel {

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
        return 9;
    }

    @Override
    public String getToken2(Context context) {
        return token;
    }
}
