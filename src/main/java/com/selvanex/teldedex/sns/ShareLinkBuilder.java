package com.selvanex.teldedex.sns;

import android.net.Uri;
import android.text.TextUtils;

/** A shared video's link, tagged with the share platform and the page the share came from. */
final class ShareLinkBuilder {
    private ShareLinkBuilder() {
    }

    /** The link with sns and from query parameters; "" for an empty link. */
    static String buildShareUrl(int snsType, String url, String from) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        return Uri.parse(url).buildUpon()
                .appendQueryParameter("sns", String.valueOf(snsType))
                .appendQueryParameter("from", from)
                .build().toString();
    }
}
