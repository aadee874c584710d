package com.selvanex.mobile.component.cloudcomposite.core;

/**
 * Settings of one composite job: how often and how many times the result is polled, the image
 * compression threshold in KB (-1 uploads originals) and quality, and the request itself.
 */
public class CompositeConfig {
    private static final int DEFAULT_QUALITY = 85;

    private final long queryPeriod;
    private final int queryMaxCount;
    private final int threshold;
    private final CompositeRequest request;

    public CompositeConfig(long queryPeriod, int queryMaxCount, int threshold, CompositeRequest request) {
        this.queryPeriod = queryPeriod;
        this.queryMaxCount = queryMaxCount;
        this.threshold = threshold;
        this.request = request;
    }

    public long getQueryPeriod() {
        return queryPeriod;
    }

    public int getQueryMaxCount() {
        return queryMaxCount;
    }

    public int getThreshold() {
        return threshold;
    }

    public int getQuality() {
        return DEFAULT_QUALITY;
    }

    public CompositeRequest getRequest() {
        return request;
    }
}
