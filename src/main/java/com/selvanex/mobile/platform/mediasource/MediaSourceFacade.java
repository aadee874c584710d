/*
 * Static entry points that forward to the MediaSourceManager singleton, to the per-channel intent
 * handlers and to LinkManager. Several names differ from what they call: getSourceType returns the
 * manager's retry count, isAvailable returns isUploadPending, clearCache calls fetchVcmId and
 * stopTracking calls report. Read the delegate before relying on a name.
 */
package com.selvanex.mobile.platform.mediasource;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.selvanex.mediasource.link.LinkManager;
import com.selvanex.mobile.platform.mediasource.util.DeviceIds;
import com.selvanex.mobile.platform.mediasource.util.OaidHelper;


import java.util.Map;

public class MediaSourceFacade {

    public static void init(Context context, boolean allowDynamicConfigCheck, EventReporter eventReporter) {
        Log.d("XYMediaSource", "XYMediaSource init");
        MediaSourceManager.getInstance().init(context, allowDynamicConfigCheck, eventReporter);
    }

    public static boolean checkConfig(Map<String, Object> stringObjectMap) {
        // Returns whatever TikTokRefer.handleConversion returns for the given map.
        return TikTokRefer.handleConversion(stringObjectMap);
    }

    public static void stopTracking() {
        MediaSourceManager.getInstance().report();
    }

    public static int getSourceType() {
        return MediaSourceManager.getInstance().getRetryCount();
    }

    public static boolean isAvailable() {
        return MediaSourceManager.getInstance().isUploadPending();
    }

    public static void clearCache() {
        MediaSourceManager.getInstance().fetchVcmId();
    }

    public static void reportInstall(Activity activity, String campaign, String origin, String source) {
        // Same as the ads variant with a null vcmId.
        reportInstallWithAds(activity, campaign, origin, source, null);
    }

    public static void setSourceType(int sourceType) {
        // Marks a stage only while the manager's retry count is 0 and the requested type is
        // neither 0 nor 6; 3 marks stage 3, while 6 is ignored.
        if (getSourceType() == 0 && (sourceType != 0) && (sourceType != 6)) {
            MediaSourceManager.getInstance().markStage(sourceType);
        }
    }

    public static void initChannels(Activity activity) {
        // The Facebook, Firebase and LinkMe handlers each inspect the activity's intent, in that
        // order.
        FacebookSource.checkActivityIntent(activity);
        FirebaseRefer.handleIntent(activity);
        LinkMeRefer.handleIntent(activity);
    }

    public static void reportInstallWithAds(final Activity activity,
                                            final String campaign,
                                            final String origin,
                                            final String source,
                                            final String vcmId) {
        // Reads the advertising id and the OAID on an io scheduler thread, not the caller's, then
        // asks LinkManager for the link. The adid stays null when no advertising info is returned,
        // and any exception only prints its stack trace.
        Observable.just(true).map(new Function<Boolean, Boolean>() {
            @Override
            public Boolean apply(Boolean b) throws Exception {
                AdvertisingIdClient.Info advertisingInfo = DeviceIds.getAdvertisingInfo(activity.getApplicationContext());
                String adid = null;
                if (advertisingInfo != null) {
                    adid = advertisingInfo.getId();
                }
                String oaid = OaidHelper.getOaid();
                LinkManager.Companion.getInstance().requestLink(activity, source, adid, oaid, campaign, origin, vcmId);
                return Boolean.TRUE;
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
