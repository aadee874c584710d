/*
 * Warms hybrid-page URLs by fetching a sampled subset of them in the background with one shared
 * OkHttp client. The client reports API-analysis events to analytics with a _Hybrid suffix. URLs
 * that were fetched successfully are remembered in a set so they are not fetched again.
 */
package com.selvanex.teldedex.app.web;

import android.text.TextUtils;
import android.util.Log;

import com.selvanex.teldedex.common.Analytics;
import com.selvanex.teldedex.router.app.device.DeviceUserProxy;
import com.selvanex.mobile.platform.monitor.EventSink;
import com.selvanex.mobile.platform.httpcore.ApiServiceFactory;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Random;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 网页请求预获取
 */
public class UrlPrefetcher {
    /**
     * Built lazily by createClient and reused by every caller.
     */
    private static OkHttpClient client;
    /**
     * All access inside this class synchronizes on the set itself.
     */
    private static HashSet<String> requestedUrls = new HashSet<>();

    public static OkHttpClient getClient() {
        return createClient();
    }

    public static void prefetchUrl(String url) {
        // A value from 0 to 99. Only 50 passes the check below, so about one eligible call in a
        // hundred triggers a fetch.
        int number = new Random().nextInt(100);
        Log.d("Orlen", "handleRequest=" + url + ",Thread=" + Thread.currentThread().getName() + ",number=" + number);
        // Empty URLs, URLs that do not start with http, and URLs already recorded are skipped
        // before the sample is checked.
        if (!TextUtils.isEmpty(url) && url.startsWith("http") && !isRequested(url) && number == 50) {
            // observeOn moves the fetch in doOnNext onto an IO thread, so the caller is not
            // blocked.
            Observable.just(true).observeOn(Schedulers.io()).doOnNext(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    Request request = new Request.Builder().url(url).build();
                    Call call = getClient().newCall(request);
                    try {
                        // The response is closed right away, so its body is never read.
                        FirebasePerfOkHttpClient.execute(call).close();
                        synchronized (requestedUrls) {
                            requestedUrls.add(url);
                        }
                        Log.e("Orlen", "handleRequest=" + url + ",Thread=" + Thread.currentThread().getName() + ",number=" + number);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).subscribe(new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable disposable) {

                }

                @Override
                public void onNext(Boolean o) {

                }

                @Override
                public void onError(Throwable throwable) {

                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    private static boolean isRequested(String url) {
        synchronized (requestedUrls) {
            return requestedUrls.contains(url);
        }
    }

    /**
     * Returns the live set, not a copy, so a caller reading it while fetches complete should
     * synchronize on it as this class does.
     */
    public static HashSet getRequestedUrls() {
        return requestedUrls;
    }

    /**
     * Static synchronized, so concurrent first calls build only one client.
     */
    private static synchronized OkHttpClient createClient() {
        if (client == null) {
            EventSink eventSink = new EventSink() {
                @Override
                public void onKVEvent(String eventName, HashMap<String, String> hashMap) {
                    // Only the API-analysis event is forwarded; every other event name is dropped.
                    if ("DEV_Event_API_Analysis".equals(eventName)) {
                        Analytics.logDevEvent(eventName + "_Hybrid", hashMap);
                    }
                }
            };

            client = ApiServiceFactory.createClientBuilder(eventSink, DeviceUserProxy.getDuid()).build();
        }
        return client;
    }
}
