package com.selvanex.teldedex.sns.error;

/**
 * Community channels share the published video's link rather than the file: the platforms whose
 * share text ShareTextProvider builds around the link (Weibo 1, 4, WeChat moments 6 and friends 7,
 * Qzone 10, QQ 11).
 */
public final class ShareChannelChecker {

    private ShareChannelChecker() {
    }

    public static boolean isCommunityChannel(int channel) {
        return channel == 1 || channel == 4 || channel == 6 || channel == 7 || channel == 10 || channel == 11;
    }
}
