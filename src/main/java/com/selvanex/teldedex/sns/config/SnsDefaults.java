package com.selvanex.teldedex.sns.config;

import com.selvanex.teldedex.common.SnsChannelConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The share channels offered after an export when the remote configuration lists none: the
 * platforms ShareIntentHelper looks for, then "more" (the system share sheet).
 */
public final class SnsDefaults {
    private static final int[] DEFAULT_CHANNELS = {28, 26, 31, 38, 33, 32, 100};

    private SnsDefaults() {
    }

    public static List<SnsChannelConfig.ShareItem> getDefaultSnsList() {
        List<SnsChannelConfig.ShareItem> items = new ArrayList<>();
        for (int channel : DEFAULT_CHANNELS) {
            SnsChannelConfig.ShareItem item = new SnsChannelConfig.ShareItem();
            item.channel = channel;
            items.add(item);
        }
        return items;
    }
}
