package com.selvanex.mobile.platform.monitor;

import com.selvanex.mobile.platform.httpcore.ApiServiceFactory;

import vi.c.ad;

/**
 * 创建带监控的http client builder
 */
public class MonitoredClientFactory {


    /**
     * Same as the full overload with no app version or app key.
     */
    public static ad.a_2 newMonitoredBuilder(EventSink sink, String appId) {
        return newMonitoredBuilder(sink, appId, null, null);
    }

    /**
     * Each call re-runs HttpMonitor.init, replacing the global appId, debug flag and listener
     * factory. The first app version and key supplied are kept.
     */
    public static ad.a_2 newMonitoredBuilder(EventSink sink, String appId, Integer appVersion, String appKey) {
        ad.a_2 builder = new ad.a_2();
        HttpMonitor.Config config = new HttpMonitor.Config();
        config.sink = sink;
        config.appId = appId;
        config.appVersion = appVersion;
        config.appKey = appKey;
        //使用ApiServiceFactory的debug开关
        config.debug = ApiServiceFactory.getConfig().debug;
        HttpMonitor.init(ApiServiceFactory.getContext(), config);
        HttpMonitor.installInterceptor(builder);
        return builder;
    }
}
