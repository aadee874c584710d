/*
 * Holds the settings that CrashReporter.configure reads. Setters return this object so calls can
 * be chained. A delay, size limit or count limit of zero or less leaves the reporter's own default
 * in place.
 */
package com.selvanex.teldedex.xcrash;

import android.content.Context;

public class CrashConfig {
    private ReportCallback callback;
    private Context context;
    private long delayMs;
    private int sizeLimit;
    private int countLimit;
    private LocaleInfo localeInfo;

    public int getSizeLimit() {
        return this.sizeLimit;
    }

    public CrashConfig setDelayMs(long delayMs) {
        this.delayMs = delayMs;
        return this;
    }

    public CrashConfig setLocaleInfo(LocaleInfo localeInfo) {
        this.localeInfo = localeInfo;
        return this;
    }

    public CrashConfig setCallback(ReportCallback reportCallback) {
        this.callback = reportCallback;
        return this;
    }

    /**
     * The context is stored as given. CrashReporter converts it to the application context when it
     * reads it.
     */
    public CrashConfig(Context context) {
        this.context = context;
    }

    public int getCountLimit() {
        return this.countLimit;
    }

    public LocaleInfo getLocaleInfo() {
        return this.localeInfo;
    }

    public ReportCallback getCallback() {
        return this.callback;
    }

    public long getDelayMs() {
        return this.delayMs;
    }

    public Context getContext() {
        return this.context;
    }
}
