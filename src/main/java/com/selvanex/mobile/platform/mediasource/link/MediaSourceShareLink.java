/*
 * Builds share links that carry an encoded referrer and parses them back. ShareLinkCodec does the
 * encoding and decoding, and EventReporter logs each parse. Both parse methods report through a
 * reporter they do not null-check, so EventReporter.setReporter must be called before parsing.
 */
package com.selvanex.mobile.platform.mediasource.link;

import com.selvanex.mobile.platform.mediasource.report.EventReporter;

/**
 * @property 多媒体来源分享链接
 */
public class MediaSourceShareLink {
    /**
     * 构建  穿透地址
     *
     * @param params 分享的附加参数
     * @return 返回组装之后的字符串
     */
    public static String buildPenetrateLink(ShareLinkParams params) {
        // The domain is normalized in place, so the caller's params object keeps the trailing
        // slash afterwards.
        if (!params.domain.endsWith("/")) {
            params.domain += "/";
        }
        String host = params.domain;
        String appName = params.appName;
        String path = "api/rest/report/";
        String link =  host + path + appName + "/penetrate?" + ShareLinkCodec.encodeReferrer(params);
        return link;
    }

    /**
     * 构建 追加  referrer 参数
     *
     * @param link 原始链接
     * @param params 分享的附加参数
     * @return 返回组装之后的字符串
     */
    public static String appendReferrer(String link, ShareLinkParams params) {
        String linkCopy = link;
        // Joins with & on the assumption that the link already has a query string, as the Play
        // Store link in main does.
        String referrer = "&" + ShareLinkCodec.encodeReferrer(params);
        link = linkCopy + referrer;
        return link;
    }

    /**
     *  解析分享参数
     *
     * @return 返回ShareLinkParams
     */
    public static ShareLinkParams parseShareLink(String link) {
        ShareLinkParams params = ShareLinkCodec.parseShareLink(link);
        EventReporter.reportRestoreLongLink(link, params);
        return params;
    }

    /**
     *  解析分享参数
     *
     * @return 返回ShareLinkParams
     */
    public static ShareLinkParams parseReferrerParams(String string) {
        ShareLinkParams params =  ShareLinkCodec.parseReferrerParams(string);
        EventReporter.reportRestoreReferer(string, params);
        return params;
    }

    /**
     * Prints a sample penetrate link and a Play Store link with the referrer appended.
     */
    public static void main(String[] args) {
        ShareLinkParams params = new ShareLinkParams();
        params.appName = "demoapp";
        params.domain = "http://share.example/";
        params.campaign = "templateShare";
        params.adset = "0x0100000000080591";
        params.extra = "extra";
        String penetrateLink = MediaSourceShareLink.buildPenetrateLink(params);
        String googlePlayLink = "https://play.google.com/store/apps/details?id=com.example.demo";
        String longLink = MediaSourceShareLink.appendReferrer(googlePlayLink, params);
        System.out.println(penetrateLink);
        System.out.println(longLink);
    }
}
