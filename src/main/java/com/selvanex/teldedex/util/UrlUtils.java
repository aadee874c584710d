package com.selvanex.teldedex.util;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Parts of a download url, for the download events.
 */
public final class UrlUtils {
    private UrlUtils() {
    }

    /** The host of url; "" for no url or one without a host. */
    public static String getHost(String url) {
        String host = TextUtils.isEmpty(url) ? null : Uri.parse(url).getHost();
        return host == null ? "" : host;
    }
}
