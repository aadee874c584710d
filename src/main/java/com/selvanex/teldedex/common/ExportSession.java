package com.selvanex.teldedex.common;

/**
 * Export handed over after a rewarded ad: the project it was started for, while it is pending.
 */
public final class ExportSession {
    public static volatile String pendingPrjUrl;
    public static volatile boolean exportPending;

    private ExportSession() {
    }
}
