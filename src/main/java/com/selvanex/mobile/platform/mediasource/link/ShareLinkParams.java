package com.selvanex.mobile.platform.mediasource.link;

/**
 * Parameters carried by a share link: the sharing app and domain, the campaign, adset and extra
 * of the referrer, and the media source parsed back from it. isShareModel is set only when a
 * referrer had both a media source and a campaign.
 */
public class ShareLinkParams {
    public String appName;
    public String domain;
    public String campaign;
    public String adset;
    public String extra;
    public String mediaSource;
    public boolean isShareModel;
}
