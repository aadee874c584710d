package com.selvanex.mobile.platform.mediasource;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.gson.Gson;
import com.selvanex.mobile.platform.mediasource.util.DeviceIds;
import com.selvanex.mobile.platform.mediasource.util.OaidHelper;
import com.selvanex.mobile.platform.mediasource.util.UrlChecker;
import com.selvanex.mobile.platform.report.api.ReportApi2;
import com.selvanex.mobile.platform.report.api.model.ReportThirdtResponse;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

class ThirdPartySource {

    /**
     * result becomes true once this source has an outcome, success or error; ref is set only when
     * the data carries both campaign and origin, and then holds the data as JSON.
     */
    static volatile boolean result = false;
    static volatile String ref = null;

    public static void init(final Context context, SourceStorage storage) {
        Log.d("XYMediaSource", "_MediaSourceDeviceInfo init");
        fetchThirdPartyData(context, storage);
    }

    private static void fetchThirdPartyData(final Context context, final SourceStorage storage) {
        String dataCache = "";
        // With null storage, no cache is read here and nothing is written later, so each run goes
        // to the network.
        if (storage != null) {
            dataCache = storage.getThirdLinkResponse();
        }
        if (TextUtils.isEmpty(dataCache)) {
            // The new-thread schedulers keep the id reads and the request off the caller's thread.
            fetchDeviceInfos(context).subscribeOn(Schedulers.newThread()).observeOn(Schedulers.newThread()).map(new Function<List<DeviceIdInfo>, String>() {
                @Override
                public String apply(List<DeviceIdInfo> deviceIdInfos) throws Exception {
                    JSONObject contentJson = new JSONObject();
                    // Null entries are skipped and each DeviceIdInfo adds only its own keys, so
                    // with no ids the body is just {}.
                    for (DeviceIdInfo deviceIdInfo : deviceIdInfos) {
                        if (deviceIdInfo != null) {
                            deviceIdInfo.fillDeviceInfo(contentJson);
                        }
                    }
                    return contentJson.toString();
                }
            }).flatMap(new Function<String, ObservableSource<ReportThirdtResponse>>() {
                @Override
                public ObservableSource<ReportThirdtResponse> apply(String s) throws Exception {
                    Log.d("XYMediaSource", "thirdParty HTTP Request contentJsonStr = " + s);
                    if (TextUtils.isEmpty(s)) {
                        return Observable.error(new Throwable("No UAC Data"));
                    }
                    return ReportApi2.reportThirdParty(new JSONObject(s));
                }
            }).subscribe(new Observer<ReportThirdtResponse>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(ReportThirdtResponse reportThirdtResponse) {
                    Log.d("XYMediaSource", "onSuccess ReportThirdtResponse = "
                            + (new Gson().toJson(reportThirdtResponse)));
                    // Uses the reply's data when present; a successful reply without data becomes
                    // an empty Data, and anything else passes null, which handleThirdPartyData
                    // reports as a data error.
                    ReportThirdtResponse.Data data = null;
                    if (reportThirdtResponse != null && reportThirdtResponse.data != null) {
                        data = reportThirdtResponse.data;
                    } else if (reportThirdtResponse != null && reportThirdtResponse.success) {
                        data = reportThirdtResponse.new Data();
                    }
                    dispatchData(data, storage);

                }

                @Override
                public void onError(Throwable e) {
                    Log.e("XYMediaSource", "onError", e);
                    // A failed id read or request still marks the source finished and reports
                    // failure, with an empty patch value when patchReady is set.
                    ThirdPartySource.result = true;
                    MediaSourceManager.getInstance().reportSourceOriginal(false, "Third", "error");
                    if (MediaSourceManager.getInstance().patchReady.get()) {
                        MediaSourceManager.getInstance().reportPatchData("thirdParty", "");
                    }
                }

                @Override
                public void onComplete() {

                }
            });
        } else {
            Log.d("XYMediaSource", "ReportThirdtResponse get from cache: ReportThirdtResponse"
                    + dataCache);
            // The cached data is reported with type 6 and parsed straight into Data, because the
            // cache holds the serialized Data rather than the whole reply; the id reads and the
            // request are skipped.
            MediaSourceManager.getInstance().reportCacheData(dataCache, 6);

            ReportThirdtResponse.Data data = new Gson().fromJson(dataCache, ReportThirdtResponse.Data.class);
            handleThirdPartyData(data, storage);
        }
    }

    private static void handleThirdPartyData(ReportThirdtResponse.Data data, SourceStorage storage) {
        if (data != null) {
            try {
                // The data is cached even without a campaign, so a later run that reads this cache
                // skips the request.
                String dataRef = new Gson().toJson(data);
                if (storage != null) {
                    storage.setThirdLinkResponse(dataRef);
                }
                // ref needs both fields: a campaign with an empty origin still caches the data and
                // marks stage 6, but ref is left unchanged by this call.
                if (!TextUtils.isEmpty(data.campaign) && !TextUtils.isEmpty(data.origin)) {
                    ref = dataRef;
                }
            } catch (Throwable t) {
            }
            result = true;
            handleCallback(data.callBackUrl, storage);
            MediaSourceManager.getInstance().reportSourceOriginal(true, "Third", ref);
            if (!TextUtils.isEmpty(data.campaign)) {
                MediaSourceManager.getInstance().markStage(6);
            }
            MediaSourceManager.getInstance().reportEntry(new MediaSourceEntry(6, data.campaign, ref));
            MediaSourceManager.getInstance().parseTodoString(6, data.campaign, "Third");
        } else {
            ThirdPartySource.result = true;
            MediaSourceManager.getInstance().reportSourceOriginal(true, "Third", "s2s data error");
        }
        // The patch report runs on both branches and sends the current ref, which stays null
        // unless some data carried both campaign and origin.
        if (MediaSourceManager.getInstance().patchReady.get()) {
            MediaSourceManager.getInstance().reportPatchData("thirdParty", ref);
        }
    }

    public static void dispatchData(ReportThirdtResponse.Data data, SourceStorage storage) {
        handleThirdPartyData(data, storage);
    }

    /**
     * Returns when there is no callback URL or storage records it as done. Otherwise reachability
     * is checked on a new thread and recorded as done only on success, so an unreachable URL is
     * tried again on a later call.
     */
    private static void handleCallback(final String callbackUrl, final SourceStorage storage) {
        synchronized (ThirdPartySource.class) {
            if (TextUtils.isEmpty(callbackUrl) || (storage != null && storage.isThirdCallbackOver())) {
                return;
            }
            Observable.just(true).observeOn(Schedulers.newThread()).subscribeOn(Schedulers.newThread()).subscribe(new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Boolean aBoolean) {
                    // This local result shadows the static field, so reachability never changes
                    // ThirdPartySource.result.
                    boolean result = UrlChecker.isUrlReachable(callbackUrl);
                    Log.d("XYMediaSource", "handleCallback result = " + result + ", callbackUrl = " + callbackUrl);
                    if (result && storage != null) {
                        storage.markThirdCallbackOver();
                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * concatMap handles kinds 0 to 4 one after another, so the list keeps that order, and toList
     * emits once, after each kind has produced exactly one DeviceIdInfo.
     */
    private static Observable<List<DeviceIdInfo>> fetchDeviceInfos(final Context context) {
        Context appContext = context.getApplicationContext();
        ArrayList<Integer> types = new ArrayList<>();
        types.add(0);
        types.add(1);
        types.add(2);
        types.add(3);
        types.add(4);
        return Observable.fromIterable(types)
                .concatMap(new Function<Integer, ObservableSource<? extends DeviceIdInfo>>() {
                    @Override
                    public ObservableSource<? extends DeviceIdInfo> apply(Integer integer) throws Exception {
                        return fetchDeviceInfo(integer);
                    }

                    private Observable<DeviceIdInfo> fetchDeviceInfo(Integer integer) {
                        return Observable.just(integer).observeOn(Schedulers.newThread()).map(new Function<Integer, DeviceIdInfo>() {

                            // maxRetries and retryCount belong to a map function built fresh for
                            // each kind, and retryWhen resubscribes to that same instance, so the
                            // count persists across OAID retries.
                            final int maxRetries = 100;

                            private int retryCount = 0;

                            @Override
                            public DeviceIdInfo apply(Integer type) throws Exception {
                                return buildInfo(type);
                            }

                            public DeviceIdInfo buildInfo(Integer type) throws Exception {
                                String ids = null;
                                if (type == 0) {
                                    ids = DeviceIds.getImei(appContext);
                                    return new DeviceIdInfo(type, ids);
                                } else if (type == 1) {
                                    ids = DeviceIds.getAndroidIdMd5(appContext);
                                    return new DeviceIdInfo(type, ids);
                                } else if (type == 2) {
                                    ids = DeviceIds.getMacAddress();
                                    return new DeviceIdInfo(type, ids);
                                } else if (type == 4) {
                                    AdvertisingIdClient.Info advertisingInfo = DeviceIds.getAdvertisingInfo(appContext);
                                    if (advertisingInfo != null) {
                                        ids = advertisingInfo.getId();
                                        return new DeviceIdInfo(type, ids);
                                    } else {
                                        return new DeviceIdInfo(type, "");
                                    }
                                } else if (type == 3) {
                                    ids = OaidHelper.getOaid();
                                    if (ids == null) {
                                        // the oaid may not be ready yet; throwing lets retryWhen try again
                                        retryCount++;
                                        // Null reads 1 to 100 throw and the 101st returns an empty
                                        // value, so with 50 ms between attempts the OAID wait is
                                        // about 5 seconds plus read time.
                                        if (retryCount > maxRetries) {
                                            return new DeviceIdInfo(type, "");
                                        }
                                        throw new Exception("oaid no ready");
                                    } else {
                                        return new DeviceIdInfo(type, ids);
                                    }
                                } else {
                                    return new DeviceIdInfo(type, "");
                                }
                            }
                        }).retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {

                            // Each error from the map step, whatever its kind, is answered by a 50
                            // ms timer that resubscribes; the OAID counter is the only bound on
                            // attempts.
                            final int retryDelay = 50;

                            @Override
                            public ObservableSource<?> apply(Observable<Throwable> throwableObservable) throws Exception {
                                return throwableObservable.flatMap(new Function<Throwable, Observable<?>>() {
                                    @Override
                                    public Observable<?> apply(Throwable throwable) throws Exception {
                                        return delayRetry(throwable);
                                    }

                                    public Observable<?> delayRetry(Throwable throwable) {
                                        return Observable.timer(retryDelay, TimeUnit.MILLISECONDS);
                                    }
                                });
                            }
                        });
                    }
                }).toList().toObservable();
    }

}
