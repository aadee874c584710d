/*
 * Wraps the AppApiService endpoints in RxJava Singles. Each public method gets a Retrofit-backed
 * service from getApiService, then flatMaps into one request whose parameters sit in a map with
 * short keys. The GET calls pass that map through CommonParams.build, while the two POST calls
 * wrap it in a body signed by ApiRequests.createSignedRequest. When no site url is configured,
 * every method gets the error Single from getApiService. Only uploadFileRecord sets schedulers and
 * subscribes by itself; the other methods return their Single for the caller to schedule and
 * subscribe.
 */
package com.selvanex.teldedex.app.api;

import android.text.TextUtils;

import com.selvanex.teldedex.apicore.ApiRequests;
import com.selvanex.teldedex.apicore.CommonParams;
import com.selvanex.teldedex.apicore.ServerUrls;
import com.selvanex.teldedex.apicore.ServiceCache;
import com.selvanex.teldedex.app.api.model.AppVersionInfo;
import com.selvanex.teldedex.app.api.model.SnsConfigResult;
import com.selvanex.teldedex.app.api.model.SplashRequestResult;
import com.selvanex.teldedex.module.iap.IapManager3;
import com.selvanex.teldedex.module.iap.IapStateAccess;
import com.selvanex.teldedex.router.app.AppServiceProxy;
import com.selvanex.teldedex.router.banner.BannerResult;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.HttpUrl;
import retrofit2.Retrofit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonObject;

public class AppApiClient {
    // Fails right away when no server url is configured.
    private static Single<AppApiService> getApiService() {
        // The url is read when a fetch method is called, not when its Single is subscribed, so a
        // Single built before the site url changes keeps the old lookup.
        String siteUrl = ServerUrls.getInstance().getSiteUrl();
        if (TextUtils.isEmpty(siteUrl)) {
            // The error message is ServiceCache.defaultBaseUrl, and the flatMap step in each
            // caller never runs.
            return Single.error(new Throwable(ServiceCache.defaultBaseUrl));
        }
        // Each call creates an AppApiService proxy with retrofit.create from the Retrofit that
        // ServiceCache supplies for this url, so relative endpoint paths resolve against the site
        // url.
        return ServiceCache.createServiceObservable(siteUrl).map(new Function<Retrofit, AppApiService>() {
            @Override
            public AppApiService apply(Retrofit retrofit) throws Exception {
                return retrofit.create(AppApiService.class);
            }
        });
    }

    /**
     * Both values are put unconditionally, unlike the optional keys in fetchShareInfo and
     * fetchBanners.
     */
    public static Single<List<SnsConfigResult>> fetchSnsConfigList(final String str, final String str2) {
        return getApiService().flatMap(new Function<AppApiService, SingleSource<List<SnsConfigResult>>>() {
            @Override
            public SingleSource<List<SnsConfigResult>> apply(AppApiService appApiService) throws Exception {
                HashMap hashMap = new HashMap();
                hashMap.put("a", str);
                hashMap.put("b", str2);
                return appApiService.getSnsConfigList(CommonParams.build((Map<String, String>) hashMap));
            }
        });
    }

    public static Single<JsonObject> fetchShareInfo(final int i, final String str, final int i2) {
        return getApiService().flatMap(new Function<AppApiService, SingleSource<JsonObject>>() {
            @Override
            public SingleSource<JsonObject> apply(AppApiService appApiService) throws Exception {
                HashMap hashMap = new HashMap();
                // Ints become strings by concatenation, for example i = 7 gives a = "7". Key b is
                // left out when str is null or empty, while a and c are always sent.
                hashMap.put("a", "" + i);
                if (!TextUtils.isEmpty(str)) {
                    hashMap.put("b", str);
                }
                hashMap.put("c", "" + i2);
                return appApiService.getShareInfo(CommonParams.build((Map<String, String>) hashMap));
            }
        });
    }

    public static Single<List<BannerResult>> fetchBanners(final String str, final String language, final String countryCode, final String templateVersion, final String appKey, final String userId) {
        return getApiService().flatMap(new Function<AppApiService, SingleSource<List<BannerResult>>>() {
            @Override
            public SingleSource<List<BannerResult>> apply(AppApiService appApiService) throws Exception {
                // Each of the six caller values is added only when non-empty, so an empty language
                // simply leaves key b out of the query.
                HashMap hashMap = new HashMap();
                if (!TextUtils.isEmpty(str)) {
                    hashMap.put("a", str);
                }
                if (!TextUtils.isEmpty(language)) {
                    hashMap.put("b", language);
                }
                if (!TextUtils.isEmpty(countryCode)) {
                    hashMap.put("c", countryCode);
                }
                if (!TextUtils.isEmpty(templateVersion)) {
                    hashMap.put("d", templateVersion);
                }
                if (!TextUtils.isEmpty(appKey)) {
                    hashMap.put("duid", appKey);
                }
                if (!TextUtils.isEmpty(userId)) {
                    hashMap.put("auid", userId);
                }
                // This local str shadows the captured str parameter read above. It is "3" for VIP
                // users and "2" otherwise, so it is never empty and deliveryType is sent on every
                // banner request.
                String str = IapStateAccess.getVipState().isVip() ? "3" : "2";
                if (!TextUtils.isEmpty(str)) {
                    hashMap.put("deliveryType", str);
                }
                // The media source is read from AppServiceProxy when the flatMap runs, not when
                // fetchBanners is called, and it is skipped when empty.
                String curMediaSource = AppServiceProxy.getCurMediaSource();
                if (!TextUtils.isEmpty(curMediaSource)) {
                    hashMap.put("detailDelivery", curMediaSource);
                }
                return appApiService.getBanners(CommonParams.build((Map<String, String>) hashMap));
            }
        });
    }

    public static Single<AppVersionInfo> fetchAppVersionInfo(final int needFallbackDownload, final String appVersion, final String appChannel, final String regionCode, final String countryCode) {
        return getApiService().flatMap(new Function<AppApiService, SingleSource<AppVersionInfo>>() {
            @Override
            public SingleSource<AppVersionInfo> apply(AppApiService appApiService) throws Exception {
                HashMap hashMap = new HashMap();
                // a is fixed at "0", and the int needFallbackDownload is sent under f.
                hashMap.put("a", "0");
                // Unlike the optional keys in the other methods, b, c, e and g are put even when
                // their values are empty, and no key d is sent.
                hashMap.put("b", appVersion);
                hashMap.put("c", appChannel);
                hashMap.put("e", regionCode);
                hashMap.put("f", "" + needFallbackDownload);
                hashMap.put("g", countryCode);
                return appApiService.getAppVersionInfo(CommonParams.build((Map<String, String>) hashMap));
            }
        });
    }

    public static Single<JsonObject> fetchConfiguration(final Map<String, String> map) {
        return getApiService().flatMap(new Function<AppApiService, SingleSource<JsonObject>>() {
            @Override
            public SingleSource<JsonObject> apply(AppApiService appApiService) throws Exception {
                // The caller's map goes straight to CommonParams.build, so the caller chooses
                // every key name for this request.
                return appApiService.getConfiguration(CommonParams.build(map));
            }
        });
    }

    public static Single<JsonObject> fetchExtraInfo(final String str, final int i, final int i2, final String str2, final String str3) {
        return getApiService().flatMap(new Function<AppApiService, SingleSource<JsonObject>>() {
            @Override
            public SingleSource<JsonObject> apply(AppApiService appApiService) throws Exception {
                HashMap hashMap = new HashMap();
                hashMap.put("a", str);
                // The ints are swapped relative to parameter order: i2 goes under b and i under c,
                // so i = 1, i2 = 2 yields b = "2" and c = "1".
                hashMap.put("b", "" + i2);
                hashMap.put("c", "" + i);
                hashMap.put("d", str2);
                hashMap.put("e", str3);
                return appApiService.getExtraInfo(CommonParams.build((Map<String, String>) hashMap));
            }
        });
    }

    public static Single<JsonObject> fetchStatus(final String str, final String str2) {
        return getApiService().flatMap(new Function<AppApiService, SingleSource<JsonObject>>() {
            @Override
            public SingleSource<JsonObject> apply(AppApiService appApiService) throws Exception {
                HashMap hashMap = new HashMap();
                hashMap.put("a", str);
                hashMap.put("b", str2);
                return appApiService.getStatus(CommonParams.build((Map<String, String>) hashMap));
            }
        });
    }

    public static Single<List<SplashRequestResult>> fetchSplashList(final String str, final String str2, final String str3, final String str4, final String str5, final String str6) {
        return getApiService().flatMap(new Function<AppApiService, SingleSource<List<SplashRequestResult>>>() {
            @Override
            public SingleSource<List<SplashRequestResult>> apply(AppApiService appApiService) throws Exception {
                HashMap hashMap = new HashMap();
                // Keys a and b are always put, and the other four values are optional. Unlike
                // fetchBanners, deliveryType and detailDelivery come from the caller rather than
                // from the VIP state and AppServiceProxy.
                hashMap.put("a", str);
                hashMap.put("b", str2);
                if (!TextUtils.isEmpty(str3)) {
                    hashMap.put("duid", str3);
                }
                if (!TextUtils.isEmpty(str4)) {
                    hashMap.put("auid", str4);
                }
                if (!TextUtils.isEmpty(str5)) {
                    hashMap.put("deliveryType", str5);
                }
                if (!TextUtils.isEmpty(str6)) {
                    hashMap.put("detailDelivery", str6);
                }
                return appApiService.getSplashList(CommonParams.build((Map<String, String>) hashMap));
            }
        });
    }

    public static void uploadFileRecord(final Map<String, String> map) {
        // Fire-and-forget: the method returns nothing and subscribes by itself, with the service
        // lookup and the upload both running on the io scheduler.
        getApiService().subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).flatMap(new Function<AppApiService, SingleSource<JsonObject>>() {
            @Override
            public SingleSource<JsonObject> apply(AppApiService appApiService) throws Exception {
                return appApiService.uploadFileRecord(CommonParams.build(map));
            }
        }).subscribe(new SingleObserver<JsonObject>() {

            void handleResult(JsonObject object) {
            }

            @Override
            public void onError(Throwable th) {
                // Failures are only printed, so the caller gets no signal that the upload failed.
                th.printStackTrace();
            }

            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onSuccess(JsonObject obj) {
                handleResult(obj);
            }
        });
    }

    public static Single<JsonObject> postSnsConfig(final String str, final String str2) {
        return getApiService().flatMap(new Function<AppApiService, SingleSource<JsonObject>>() {
            @Override
            public SingleSource<JsonObject> apply(AppApiService appApiService) throws Exception {
                HashMap hashMap = new HashMap();
                // The arguments are swapped here: str2 is sent as a and str as b.
                hashMap.put("a", str2);
                hashMap.put("b", str);
                // The site url is read again when the flatMap runs, and the body is signed for
                // that url plus "sw", the same path the @POST annotation names.
                return appApiService.postSnsConfig(ApiRequests.createSignedRequest(HttpUrl.get(ServerUrls.getInstance().getSiteUrl() + "sw"), (Object) hashMap));
            }
        });
    }

    public static Single<JsonObject> postAppRecord(final String str, final String str2) {
        return getApiService().flatMap(new Function<AppApiService, SingleSource<JsonObject>>() {
            @Override
            public SingleSource<JsonObject> apply(AppApiService appApiService) throws Exception {
                HashMap hashMap = new HashMap();
                // Keys follow argument order here, str as a and str2 as b, unlike postSnsConfig.
                hashMap.put("a", str);
                hashMap.put("b", str2);
                // Signing uses getUploadUrl() plus "so", while the service that sends the request
                // was built from the site url.
                return appApiService.postAppRecord(ApiRequests.createSignedRequest(HttpUrl.get(ServerUrls.getInstance().getUploadUrl() + "so"), (Object) hashMap));
            }
        });
    }
}
