package com.selvanex.teldedex.common;

import android.content.Context;
import android.text.TextUtils;

import com.selvanex.teldedex.app.remoteconfig.RemoteConfigCenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The share channels (sns types) offered after an export, as the remote configuration lists them
 * per country: "share_channels_" + country code, or for a scene "share_channels_" + scene + "_" +
 * country code, each a comma-separated list of sns types such as "31,32,28". Without such a
 * setting the callers use their default lists.
 */
public final class SnsChannelConfig {

    /** One share channel: its sns type, and an icon URL and title that override the defaults. */
    public static class ShareItem {
        public int channel;
        public String iconUrl;
        public String title;
    }

    private SnsChannelConfig() {
    }

    /** The channels configured for a country; null when none are configured. */
    public static List<Integer> getCountryShareChannels(Context context, String countryCode) {
        return parseChannels(RemoteConfigCenter.getInstance().getString("share_channels_" + countryCode));
    }

    /**
     * The channels configured for a scene ("1" export, "4" template export) and a country, else
     * those of the country alone; null when none are configured.
     */
    public static List<ShareItem> getSnsList(Context context, String countryCode, String scene) {
        List<Integer> channels = parseChannels(RemoteConfigCenter.getInstance().getString("share_channels_" + scene + "_" + countryCode));
        if (channels == null) {
            channels = getCountryShareChannels(context, countryCode);
        }
        if (channels == null) {
            return null;
        }
        List<ShareItem> items = new ArrayList<>();
        for (Integer channel : channels) {
            ShareItem item = new ShareItem();
            item.channel = channel;
            items.add(item);
        }
        return items;
    }

    private static List<Integer> parseChannels(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        List<Integer> channels = new ArrayList<>();
        for (String part : value.split(",")) {
            try {
                channels.add(Integer.parseInt(part.trim()));
            } catch (NumberFormatException e) {
                // an entry that is no number is left out
            }
        }
        return channels;
    }
}
