/*
 * Packs share fields into one referrer query parameter and unpacks them again. Each field value is
 * URL-encoded, and then the whole mediaSource=share&campaign=..&adset=..&extra=.. string is
 * encoded again as the referrer value. When a full link is parsed, Uri decodes the referrer
 * parameter back to that inner string, and parseReferrerParams then decodes each value.
 */
package com.selvanex.mobile.platform.mediasource.link;

import android.net.Uri;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.List;

public class ShareLinkCodec {
    /**
     * campaign, adset and extra must be non-null, since URLEncoder.encode throws
     * NullPointerException on null. The catch returns a bare referrer=, which in practice does not
     * happen because UTF-8 is always supported.
     */
    public static String encodeReferrer(ShareLinkParams params) {
        try {
            String referrer = "referrer=";

            referrer += URLEncoder.encode("mediaSource=share&campaign=" + URLEncoder.encode(params.campaign, "UTF-8") + "&adset=" + URLEncoder.encode(params.adset, "UTF-8") + "&extra=" + URLEncoder.encode(params.extra, "UTF-8"), "UTF-8");
            return referrer;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "referrer=";
    }

    public static ShareLinkParams parseShareLink(String link) {
        Uri priUri = Uri.parse(link);
        if (priUri == null) {
            return new ShareLinkParams();
        }

        // getQueryParameters decodes the value, which yields the inner key=value string that
        // parseReferrerParams expects. Only the first referrer is used.
        List<String> referrers = priUri.getQueryParameters("referrer");
        if (referrers == null || referrers.size() == 0) {
            return new ShareLinkParams();
        }

        ShareLinkParams params = parseReferrerParams(referrers.get(0));
        List<String> pathSegments = Uri.parse(link).getPathSegments();
        //路径为 5 段时，第 4 段是 appName
        if (pathSegments.size() == 5) {
            String app = pathSegments.get(3);
            params.appName = app;
        }

        // Only scheme and host are kept, so a port and the trailing slash that buildPenetrateLink
        // added are not restored.
        params.domain = priUri.getScheme() + "://" + priUri.getHost();
        return params;
    }

    /**
     * 解析带Referrer 的参数
     * 字符串样式：mediaSource=share&campaign=...&adset=...&extra=...，各参数值是url编码的
     * @param string  referrer 参数值
     * @return mediaSource 与 campaign 都不为空时返回解析结果，否则返回空的 ShareLinkParams
     */
    public static ShareLinkParams parseReferrerParams(String string) {
        if (TextUtils.isEmpty(string)) {
            return new ShareLinkParams();
        }
        // Values were encoded before they were joined, so any & or = inside a value is escaped and
        // does not break this split.
        String[] keyValues = string.split("&");
        if (keyValues == null || keyValues.length == 0) {
            return new ShareLinkParams();
        }

        boolean hasMediaSource = false;
        boolean hasCampaign = false;
        ShareLinkParams params = new ShareLinkParams();
        for (String session : keyValues) {
            String[] s = session.split("=");
            // A pair with an empty value such as "adset=" splits into one element and is skipped,
            // so that field stays at its default.
            if (s.length != 2) {
                continue;
            }

            if (s[0].equals("mediaSource")) {
                try {
                    String value = s[1];
                    params.mediaSource = value != null ? URLDecoder.decode(value, "UTF-8") : null;
                    hasMediaSource = hasMediaSource || !TextUtils.isEmpty(params.mediaSource);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else if (s[0].equals("campaign")) {
                try {
                    String value = s[1];
                    params.campaign = value != null ? URLDecoder.decode(value, "UTF-8") : null;
                    hasCampaign = hasCampaign || !TextUtils.isEmpty(params.campaign);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else if (s[0].equals("adset")) {
                try {
                    String value = s[1];
                    params.adset = value != null ? URLDecoder.decode(value, "UTF-8") : null;
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else if (s[0].equals("extra")) {
                try {
                    String value = s[1];
                    params.extra = value != null ? URLDecoder.decode(value, "UTF-8") : null;
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        // Both mediaSource and campaign must be non-empty. Otherwise a fresh ShareLinkParams
        // without isShareModel set is returned, even if adset or extra were parsed.
        if (!hasMediaSource || !hasCampaign) {
            return new ShareLinkParams();
        }
        params.isShareModel = true;
        return params;
    }
}
