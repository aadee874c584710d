/*
 * Process-wide entry point for device login state, wiring the cache, loader and observer notifier
 * together. Each fetch loads info through the loader, stamps it with the zone code read at call
 * time, saves it and notifies observers before invoking the caller's callback; failures are
 * reported and still end in the callback. Readers get info straight from the cache, and logout
 * detaches the SDK callback and wipes the cache.
 */
package com.selvanex.teldedex.device.user;

import android.content.Context;

import com.selvanex.teldedex.apicore.ApiError;
import com.selvanex.teldedex.apicore.ApiErrorParser;
import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.common.model.AppStateModel;
import com.selvanex.teldedex.utils.ClickGuard;
import com.selvanex.teldedex.router.app.device.DeviceLoginCallback;
import com.selvanex.teldedex.router.app.device.DeviceLoginObserver;
import com.selvanex.teldedex.router.app.device.DeviceUserInfo;
import com.selvanex.mobile.platform.device.DeviceSdk;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class DeviceUserManager {

    /**
     * Volatile so the double-checked locking in getInstance never publishes a half-constructed
     * instance.
     */
    private volatile static DeviceUserManager instance;

    private final DeviceUserCache cache = new DeviceUserCache();
    private final DeviceLoginNotifier notifier = new DeviceLoginNotifier();
    private final DeviceUserInfoLoader loader = new DeviceUserInfoLoader();

    public static DeviceUserManager getInstance() {
        if (instance == null) {
            synchronized (DeviceUserManager.class) {
                if (instance == null) {
                    instance = new DeviceUserManager();
                }
            }
        }
        return instance;
    }

    private DeviceUserManager() {
        // no-op
    }

    public void init(Context context) {
        AppLog.log("_DeviceUserManager init()");
        // Warms the in-memory copy from stored preferences before the first fetch.
        cache.load();

        fetchUserInfo(null);
        DeviceUserSetup.project(context);
    }

    public void refresh() {
        fetchUserInfo(null);
    }

    public DeviceUserInfo getUserInfo() {
        return cache.load();
    }

    public void fetchUserInfo(final DeviceLoginCallback callback) {
        final String key = ClickGuard.getAppKey();
        final String zoneCode = AppStateModel.getInstance().getZoneCode();
        // When info is already cached, the SDK is reset before the loader initialises it again.
        if (getUserInfo() != null) {
            DeviceSdk.reset();
        }
        loader.fetch(key, cache).doOnNext(new Consumer<DeviceUserInfo>() {
            @Override
            public void accept(DeviceUserInfo deviceUserInfo) throws Exception {
                deviceUserInfo.zoneCode = zoneCode;
                cache.save(deviceUserInfo);
                // Observers hear of the new info before the callback in onNext runs, since
                // doOnNext sits upstream of the subscriber.
                notifier.notifyChange(2);
            }
        }).subscribe(new Observer<DeviceUserInfo>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    // no-op
               }

                @Override
                public void onNext(DeviceUserInfo s) {
                    // The callback fires for every emitted item, so it may run more than once per
                    // fetch if the SDK reports more results.
                    if (callback != null) {
                        callback.onResult();
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    throwable.printStackTrace();
                    boolean success = false;
                    try {
                        // A parsed API error is reported by its code; anything else, including a
                        // parse exception, falls back to reporting ClassName(message).
                        ApiError apiError = ApiErrorParser.parseError(throwable);
                        if (apiError != null) {
                            success = true;
                            VipModuleImpl.report(apiError.code, zoneCode);
                        }
                    } catch (Exception e) {
                        // no-op
                    }

                    if (!success) {
                        String error = throwable.getClass().getSimpleName() + '('
                                + throwable.getMessage() + ')';
                        VipModuleImpl.report(zoneCode, error);
                    }

                    // Callers are released on failure too, so they must read getUserInfo rather
                    // than assume new info exists.
                    if (callback != null) {
                        callback.onResult();
                    }
                }

                @Override
                public void onComplete() {
                    // no-op
                }
        });
    }

    public void logout() {
        // Observers are not notified of logout.
        DeviceSdk.setCallback(null);
        cache.clear();
    }

    public void addObserver(DeviceLoginObserver observer) {
        if (observer == null) {
            return;
        }
        notifier.addObserver(observer);
    }
}
