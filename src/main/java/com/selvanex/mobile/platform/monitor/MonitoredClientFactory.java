/*
 * Creates a fresh OkHttpClient.Builder with monitoring installed. It fills an HttpMonitor.Config
 * from its arguments and takes the debug flag and Context from ApiServiceFactory. HttpMonitor
 * keeps its state in static fields, so each call re-runs init. That replaces appId and the
 * listener factory for builders made afterward.
 */
package com.selvanex.mobile.platform.monitor;

import com.selvanex.mobile.platform.httpcore.ApiServiceFactory;

import okhttp3.OkHttpClient;

/**
 * 创建带监控的http client builder
 */
public class MonitoredClientFactory {


    public static OkHttpClient.Builder newMonitoredBuilder(EventSink sink, String appId) {
        // This passes null version and key; since init keeps the first appVersion and appKey it
        // was given, values from an earlier call survive.
        return newMonitoredBuilder(sink, appId, null, null);
    }

    public static OkHttpClient.Builder newMonitoredBuilder(EventSink sink, String appId, Integer appVersion, String appKey) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpMonitor.Config config = new HttpMonitor.Config();
        config.sink = sink;
        config.appId = appId;
        config.appVersion = appVersion;
        config.appKey = appKey;
        //使用ApiServiceFactory的debug开关
        config.debug = ApiServiceFactory.getConfig().debugMode;
        HttpMonitor.init(ApiServiceFactory.getContext(), config);
        HttpMonitor.installInterceptor(builder);
        return builder;
    }
}
