/*
 * Keeps process-wide monitoring settings in static fields and attaches them to OkHttp builders.
 * init should run before installInterceptor, because it builds the listener factory the builder
 * receives and sets the app values written into the trace-id header. Without init, no listener is
 * installed and the header value carries "null" parts. The interceptor stamps each non-loopback
 * request with a trace id, which TimingEventListener later reads back from the request headers.
 */
package com.selvanex.mobile.platform.monitor;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.EventListener;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * http监控的初始化与拦截器安装
 */
public class HttpMonitor {
    public static final class Config {
        public EventListener.Factory delegateFactory;//可以不传
        public boolean debug;
        public String appId;
        public String appKey;
        public Integer appVersion;
        public EventSink sink;//上传服务，实现EventSink接口
    }

    private static String appId;
    private static Integer appVersion;
    private static String appKey;
    public static boolean debugEnabled;
    private static Context sContext;

    /**
     * This is fixed at class load, so every trace id in one process shares this part and only the
     * sequence tells them apart.
     */
    private static final long timeStamp = System.currentTimeMillis();
    //序列号
    private final static AtomicLong requestSequence = new AtomicLong(1);//原子性
    private static TimingEventListener.Factory listenerFactory;
    static final String HEADER_KEY = "X-Xiaoying-Security-traceid";

    public static void init(Context context, Config config) {
        sContext = context;
        if (null != config) {
            appId = config.appId;
            // appVersion and appKey keep the first non-empty value across repeated init calls.
            // appId, debugEnabled and listenerFactory are replaced on every call.
            if (appVersion == null) {
                appVersion = config.appVersion;
            }
            debugEnabled = config.debug;
            if (TextUtils.isEmpty(appKey)) {
                appKey = config.appKey;//以使用第一次设置的 appKey 为准
            }
            // A new factory replaces the old one; builders configured earlier keep the factory
            // they were given.
            listenerFactory = new TimingEventListener.Factory(config.delegateFactory, config.sink);
        }

    }

    /**
     * 安装相关拦截器
     */
    public static void installInterceptor(OkHttpClient.Builder builder) {
        // If init never received a config, only header stamping is installed and no timing events
        // are collected.
        if (listenerFactory != null) {
            builder.eventListenerFactory(listenerFactory);
        }
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                //添加traceId头
                Request request = chain.request();
                // The request is rebuilt with the same method and body so that a header can be set
                // on the copy passed to proceed.
                Request.Builder builder = chain.request()
                        .newBuilder()
                        .method(request.method(), request.body());
                // Only the host is tested, so the check runs against the host name alone.
                if (!isLocalUrl(request.url()
                        .host())) {
                    // The value is version_key_id_timestamp_sequence, e.g. version 3, key "k", id
                    // "a", start stamp T and sequence 7 give "3_k_a_T_7".
                    builder.header(HEADER_KEY, getAppVersion() + "_" + appKey + "_" + appId + "" +
                            "_" + timeStamp + "_" + getRequestSequence().getAndIncrement());
                }

                return chain.proceed(builder.build());
            }
        });
    }


    public static Integer getAppVersion() {
        return appVersion;
    }

    public static boolean isLocalUrl(String url) {
        // This is a substring test, so any host containing either text counts as local.
        return url != null && (url.contains("127.0.0.1") || url.contains("localhost"));
    }

    public static AtomicLong getRequestSequence() {
        return requestSequence;
    }

    public static Context getContext() {
        return sContext;
    }

}
