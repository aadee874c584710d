/*
 * Produces device user info by initialising the device SDK and, when needed, exchanging its device
 * id for a token. Subscribing runs DeviceSdk.init on an IO thread; each SDK onResult callback
 * copies the ids into one shared info object, saves it and emits the result type. flatMap then
 * asks needRefresh whether the previously cached info is still usable or a token must be fetched,
 * in which case the shared object gets token and expiry fields and is emitted.
 */
package com.selvanex.teldedex.device.user;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.common.Analytics;
import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.common.model.AppStateModel;
import com.selvanex.teldedex.util.DeviceInfoUtil;
import com.selvanex.teldedex.device.user.api.DeviceConfigResponse;
import com.selvanex.teldedex.device.user.api.DeviceUserService;
import com.selvanex.teldedex.router.app.device.DeviceUserInfo;
import com.selvanex.mobile.platform.device.DeviceSdk;
import com.selvanex.mobile.platform.device.Tracker;
import com.selvanex.mobile.platform.device.model.DeviceConfig;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

class DeviceUserInfoLoader {

    public Observable<DeviceUserInfo> fetch(final String appKey, final DeviceUserCache cache) {
        // Snapshot taken when fetch is called, before the SDK runs; needRefresh compares against
        // this, not against what onResult saves later.
        final DeviceUserInfo oldInfo = cache.load();
        final DeviceUserInfo info = new DeviceUserInfo();

        return Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
            DeviceConfig deviceConfig = new DeviceConfig();
            deviceConfig.countryCode = AppStateModel.getInstance().getCountryCode();
            deviceConfig.zoneCode = AppStateModel.getInstance().getZoneCode();
            deviceConfig.fingerprint = DeviceInfoUtil.getFingerprint(
                    VideoMasterBaseApplication.getBaseApplication());
            deviceConfig.callback = new Tracker() {
                @Override
                public void onEvent(String s, HashMap<String, String> hashMap) {
                    Analytics.logEvent(s, hashMap);
                }

                @Override
                public void onResult(int type) {
                    info.deviceId = DeviceSdk.getDeviceInfo().deviceId;
                    info.duid = DeviceSdk.getDeviceInfo().duid;

                    // This saves ids without a token; the token is added to the same object later,
                    // and the manager saves it again once it is emitted.
                    cache.save(info);
                    // The emitter is never completed, so the stream stays open and each further
                    // SDK result triggers another refresh check.
                    emitter.onNext(type);
                }
            };

            DeviceSdk.init(deviceConfig);
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .flatMap(new Function<Integer, ObservableSource<DeviceUserInfo>>() {
                    @Override
                    public ObservableSource<DeviceUserInfo> apply(Integer type) throws Exception {
                        if (!needRefresh((int)type, oldInfo)) {
                            return Observable.just(oldInfo);
                        }

                        info.deviceId = DeviceSdk.getDeviceInfo().deviceId;
                        info.duid = DeviceSdk.getDeviceInfo().duid;
                        String ida = DeviceInfoUtil.getDeviceIdA(VideoMasterBaseApplication.getBaseApplication());
                        String idb = DeviceInfoUtil.getDeviceIdB(VideoMasterBaseApplication.getBaseApplication());
                        // retry(3) resubscribes up to three more times on error before the error
                        // reaches the subscriber.
                        return DeviceUserService.fetchToken(info.deviceId, ida, idb, appKey)
                                .retry(3L).map(new Function<DeviceConfigResponse, DeviceUserInfo>() {
                            @Override
                            public DeviceUserInfo apply(DeviceConfigResponse deviceConfigResponse) throws Exception {
                                // expiresIn is in seconds; for example 7200 gives validTime
                                // 7,200,000 ms and expired = now + 7,200,000.
                                info.validTime = deviceConfigResponse.getData().getExpiresIn() * 1000L;
                                info.expired = deviceConfigResponse.getData().getExpiresIn() * 1000L + System.currentTimeMillis();
                                info.token = deviceConfigResponse.getData().getToken();

                                AppLog.log("_DeviceUserManager DeviceUserInfo onNext = " + new Gson().toJson(info));
                                return info;
                            }
                        });
                    }
                });
    }


    /**
     * Returns true when a new token is needed and reports the decision with a reason label; a
     * result type of 2 or a cached record missing its token or expiry always forces a refresh.
     */
    private boolean needRefresh(int type, DeviceUserInfo oldDeviceInfo) {
        String reason;

        if (type == 2) {
            reason = "DeviceLoginType.TYPE_HTTP";
            VipModuleImpl.reportRefresh(true, reason);
            return true;
        }

        if (oldDeviceInfo == null || TextUtils.isEmpty(oldDeviceInfo.token) ||
                oldDeviceInfo.expired <= 0 || oldDeviceInfo.validTime <= 0) {
            reason = "oldDeviceInfo == null";
            VipModuleImpl.reportRefresh(true, reason);
            return true;
        }

        // Refreshes once half the token lifetime has passed: with validTime 3,600,000 and expired
        // T+3,600,000, now + 1,800,000 reaches expired at T+1,800,000.
        final boolean expired = System.currentTimeMillis() + oldDeviceInfo.validTime / 2 >=
                oldDeviceInfo.expired;
        reason = expired ? "expired" : "hitCache";
        VipModuleImpl.reportRefresh(expired, reason);
        return expired;
    }
}
