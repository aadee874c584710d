package com.selvanex.teldedex.common;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The share channels offered in a country. A country's list (channel codes, in order) is kept
 * as a JSON array in the preferences under "share_channels_<COUNTRY>" once the remote
 * configuration supplies one; without it callers use their default list.
 */
public final class ShareChannelProvider {
    private static final String KEY_PREFIX = "share_channels_";

    private ShareChannelProvider() {
    }

    /** A share channel as the share list shows it; an empty icon url or title uses the channel's own. */
    public static class ChannelInfo {
        public int snsType;
        public String iconUrl;
        public String title;

        public ChannelInfo() {
        }

        public ChannelInfo(int snsType, String iconUrl, String title) {
            this.snsType = snsType;
            this.iconUrl = iconUrl;
            this.title = title;
        }
    }

    /** The channel codes of the country, or null when it has no list of its own. */
    public static List<Integer> getCountryShareChannels(Context context, String countryCode) {
        if (TextUtils.isEmpty(countryCode)) {
            return null;
        }
        PreferenceStore store = PreferenceStore.getInstance();
        store.init(context);
        String json = store.getString(KEY_PREFIX + countryCode.toUpperCase(Locale.US), null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(json);
            List<Integer> channels = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                channels.add(array.getInt(i));
            }
            return channels;
        } catch (JSONException e) {
            return null;
        }
    }
}
