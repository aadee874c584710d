/*
 * Told after each successful upload its key, URL and report type.
 */
package com.selvanex.teldedex.xcrash;

public interface ReportCallback {
    void onReport(String key, String url, boolean isCrash);
}
