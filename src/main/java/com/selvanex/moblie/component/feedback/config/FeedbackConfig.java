/*
 * Mutable bundle of user and app details for feedback: version, debug flag, country, language,
 * member and user ids, token, a size limit, and the values set through the fields below.
 */
package com.selvanex.moblie.component.feedback.config;

import kotlin.jvm.internal.Intrinsics;

public class FeedbackConfig {
    private String appVersion;
    private boolean debug;
    /**
     * Country and language start with these defaults and cannot be set to null, since their
     * setters reject it.
     */
    private String country = "CN";
    private String language = "zh_CN";
    /**
     * A boxed Long, so null is allowed here, unlike the other numbers in this class.
     */
    private Long memberId;
    /**
     * Default of 100000 until setSizeLimit replaces it; no check is made on the value given.
     */
    private int sizeLimit = 100000;
    private String token;
    private String userId;

    public final int getSizeLimit() {
        return this.sizeLimit;
    }

    /**
     * Token, ids and app version take null without a check, so readers must handle it.
     */
    public final void setToken(String token) {
        this.token = token;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final Long getMemberId() {
        return this.memberId;
    }

    public final String getToken() {
        return this.token;
    }

    public final void setSizeLimit(int sizeLimit) {
        this.sizeLimit = sizeLimit;
    }

    public final boolean isDebug() {
        return this.debug;
    }

    public final void setCountry(String country) {
        Intrinsics.checkNotNullParameter(country, "<set-?>");
        this.country = country;
    }

    public final void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public final void setLanguage(String language) {
        Intrinsics.checkNotNullParameter(language, "<set-?>");
        this.language = language;
    }

    public final void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final void setDebug(boolean debug) {
        this.debug = debug;
    }

    public final String getCountry() {
        return this.country;
    }

    public final String getAppVersion() {
        return this.appVersion;
    }

    public final String getLanguage() {
        return this.language;
    }

    /** The app's channel key, app key, device id and VIP state, as the app reports them. */
    private long channelKey;
    /**
     * These start as null, or false for vip, until the app sets them.
     */
    private String appKey;
    private String duid;
    private boolean vip;

    public final void setChannelKey(long channelKey) {
        this.channelKey = channelKey;
    }

    public final String getAppKey() {
        return appKey;
    }

    public final void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public final String getDuid() {
        return duid;
    }

    public final void setDuid(String duid) {
        this.duid = duid;
    }

    public final boolean isVip() {
        return vip;
    }

    public final void setVip(boolean vip) {
        this.vip = vip;
    }
}
