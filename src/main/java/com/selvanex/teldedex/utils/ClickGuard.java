package com.selvanex.teldedex.utils;

import android.content.Context;

import com.selvanex.teldedex.channel.ChannelHelper;

/**
 * App build helpers.
 */
public final class ClickGuard {
    private ClickGuard() {
    }

    public static String getChannel(Context context) {
        return ChannelHelper.getChannel(context);
    }
}
