package com.selvanex.teldedex.helper;

import android.content.Context;

import com.selvanex.teldedex.channel.ChannelHelper;

public final class ChannelUtils {
    private ChannelUtils() {
    }

    public static String getChannel(Context context) {
        return ChannelHelper.getChannel(context);
    }
}
