/*
 * Identifies this device with the backend once per process and keeps the resulting device-user
 * record in memory and in DeviceStore. init runs on an IO thread: it gathers identifiers into a
 * DeviceRequest, sends install and upgrade analytics, then asks needsLogin whether the stored
 * record still matches. If it does not, login posts the request, saves both request and result,
 * and reports result code 2 to the Tracker; if the cache is reused, the Tracker gets code 1 and
 * ready is set. logout and clearSession wipe both the store and the in-memory record, and the
 * static accessors let the anonymous Rx callbacks reach instance fields.
 */
package com.selvanex.mobile.platform.device;

import android.content.Context;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;
import com.google.gson.Gson;
import com.ta.utdid2.device.UTDevice;
import com.selvanex.mobile.platform.device.api.DeviceApi;
import com.selvanex.mobile.platform.device.api.model.DeviceResponse;
import com.selvanex.mobile.platform.device.storage.DeviceStore;
import com.selvanex.mobile.platform.device.storage.InstallState;
import com.selvanex.mobile.platform.device.utils.AlbumUtil;
import com.selvanex.mobile.platform.device.utils.DeviceInfoProvider;
import com.selvanex.mobile.platform.device.utils.OaidProvider;
import com.selvanex.mobile.platform.device.model.DeviceConfig;
import com.selvanex.mobile.platform.device.model.DeviceRequest;
import com.selvanex.mobile.platform.device.model.DeviceUserInfo;
import com.selvanex.mobile.platform.device.model.ReportRequest;
import com.selvanex.mobile.platform.httpcore.ApiServiceFactory;
import com.selvanex.mobile.platform.httpcore.BaseResponse;
import com.selvanex.mobile.platform.util.HttpLog;
import com.selvanex.mobile.platform.util.Preconditions;

import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

/**
 * 设备信息管理
 */
public class DeviceManager {
    /**
     * Receives result codes and every analytics event; it is set from config.callback in init, and
     * DeviceReporter reaches it through getAnalytics, so init must run before any reporting call.
     */
    private Tracker tracker;
    /**
     * Guards login against overlapping calls: it is set when a request starts and cleared in both
     * its success and error callbacks.
     */
    private boolean working = false;
    /**
     * In-memory copy of the device-user record, volatile because login writes it on an IO thread;
     * getCachedUserInfo fills it lazily from the store and clearSession resets it.
     */
    private volatile DeviceUserInfo userInfo;
    private String zoneCode = null;
    private String mCountryCode = null;
    /**
     * Set once init's first pass completes, whether or not a login was started; it stays false if
     * that pass fails.
     */
    private volatile boolean ready = false;
    private DeviceStore deviceStore = new DeviceStore();
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    private static volatile DeviceManager instance;

    public static boolean isReady(DeviceManager deviceManager) {
        return deviceManager.ready;
    }

    private DeviceManager() {
    }

    /**
     * The outer check skips locking after the first creation; the inner check stops two threads
     * that both saw null from creating two instances.
     */
    public static DeviceManager getInstance() {
        if (instance == null) {
            synchronized (DeviceManager.class) {
                if (instance == null) {
                    instance = new DeviceManager();
                }
            }
        }
        return instance;
    }

    /**
     * All four config fields must be non-null. The call returns at once; the identification work
     * and its callbacks run on IO threads.
     */
    public void init(final DeviceConfig config) {
        Preconditions.checkNotNull(config);
        Preconditions.checkNotNull(config.zoneCode);
        Preconditions.checkNotNull(config.countryCode);
        Preconditions.checkNotNull(config.callback);
        zoneCode = config.zoneCode;
        mCountryCode = config.countryCode;
        tracker = config.callback;
        Single.just(true)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<Boolean, Boolean>() {
                    @Override
                    public Boolean apply(Boolean authenticate) throws Exception {
                        // Triggers the OAID lookup before getOaid is read further down.
                        new OaidProvider(ApiServiceFactory.getContext()).fetch(ApiServiceFactory.getContext());
                        DeviceRequest deviceRequest = new DeviceRequest();
                        // A non-empty fingerprint wins; otherwise the stored uuid is reused, which
                        // keeps the uuid stable across launches so needsLogin can match the stored
                        // request.
                        deviceRequest.setUuid(!TextUtils.isEmpty(config.fingerprint) ? config.fingerprint : resolveUuid());
                        Context context = ApiServiceFactory.getContext();
                        try {
                            // Each third-party ID lookup is wrapped so that any Throwable just
                            // leaves that field unset instead of failing the whole chain.
                            deviceRequest.setUtdid(UTDevice.getUtdid(context));
                        } catch (Throwable e) {
                        }
                        try {
                            deviceRequest.setAppsflyerId(AppsFlyerLib.getInstance().getAppsFlyerUID(context));
                        } catch (Throwable e) {
                        }
                        deviceRequest.setCountryCode(getCountryCode(DeviceManager.this));
                        deviceRequest.setDeviceId(DeviceInfoProvider.getAndroidId());
                        deviceRequest.setIdfaId(DeviceInfoProvider.getIdfaId());
                        deviceRequest.setDeviceInfo((new Gson()).toJson(DeviceInfoProvider.getDeviceInfo()));
                        deviceRequest.setOaid(OaidProvider.getOaid());
                        // 没有安装记录，但本地已保存设备信息
                        boolean boi = !InstallState.getInstance().contains("install_version")
                                && DeviceManager.getDeviceStore(DeviceManager.this).getDeviceUserInfo() != null
                                && !TextUtils.isEmpty(DeviceManager.getDeviceStore(DeviceManager.this).getDeviceUserInfo().deviceId);
                        // boi is true when a device record with an id is stored but InstallState
                        // has no install_version entry; then, or when forceReport is set, the
                        // install is only recorded and no new-install event is sent.
                        if (!forceReport && !boi) {
                            DeviceReporter.reportNewInstall(deviceRequest, getCountryCode(DeviceManager.this));
                        } else {
                            InstallState.getInstance().recordInstall();
                        }
                        // Runs after install handling: on a fresh install reportNewInstall has
                        // already saved the current version, so no upgrade event follows, while
                        // the record-only branch leaves the old saved version in place for
                        // comparison.
                        DeviceReporter.reportUpgrade(deviceRequest, getCountryCode(DeviceManager.this));
                        boolean needLogin = needsLogin(deviceRequest, getZoneCode(DeviceManager.this));
                        if (needLogin) {
                            // Asynchronous and returns immediately, so onSuccess below sees true
                            // before the login result arrives.
                            login(deviceRequest);
                        } else {
                            getCachedUserInfo();
                            try {
                                // This check does file and crypto work and may throw; catching it
                                // lets the chain still finish and set ready.
                                DeviceReporter.reportUniqueDevice(getDeviceStore(DeviceManager.this));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        return needLogin;
                    }
                })
                .subscribe(new SingleObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean logged) {
                        // Code 1 is sent only when a cached record was reused and ready was still
                        // false; when login ran, code 2 comes from login's own callback instead.
                        if (!isReady(DeviceManager.this) && !logged) {
                            setReady(DeviceManager.this, true);
                            if (getTracker(DeviceManager.this) != null) {
                                getTracker(DeviceManager.this).onResult(1);
                            }
                        } else {
                            setReady(DeviceManager.this, true);
                        }
                        // The full device-info event and the upload only happen when the store
                        // says a report is due.
                        if (getDeviceStore(DeviceManager.this).shouldReportDeviceInfo()) {
                            DeviceReporter.reportDeviceInfo();
                            uploadDeviceInfoFor(DeviceManager.this);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On failure ready stays false and the tracker receives no result code.
                        HttpLog.e("DeviceLogin:", "init onError = ", throwable);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });
    }

    /**
     * The local session is cleared whether the server call succeeds or fails, and the callback
     * then runs on the main thread.
     */
    public void logout(final SessionCallback callback) {
        DeviceRequest deviceRequestFromDb = deviceStore.getDeviceRequest();
        DeviceApi.logout(deviceRequestFromDb)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse token) {
                        clearSessionFor(DeviceManager.this, callback);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        clearSessionFor(DeviceManager.this, callback);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }
                });
    }

    /**
     * The deactivate event reads the stored request, so it has to come before clear() wipes the
     * store.
     */
    private void clearSession(final SessionCallback callback) {
        DeviceRequest deviceRequest = deviceStore.getDeviceRequest();
        if (null != deviceRequest) {
            DeviceReporter.reportDeactivate(deviceRequest.getUuid(), deviceRequest.getDeviceId(), deviceRequest.getIdfaId());
        }
        deviceStore.clear();
        userInfo = null;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * Checks run in a fixed order, and the first one that fails returns true: no record, a changed
     * request, a changed model, a changed zone, then age. Every return path reports exactly one
     * check-reason event.
     */
    public boolean needsLogin(DeviceRequest deviceRequest, String currentZone) {
        DeviceUserInfo device = getCachedUserInfo();
        if (device == null || TextUtils.isEmpty(device.deviceId)) {
            DeviceReporter.reportCheckReason(true, "DeviceUserInfo is null,Need Login");
            return true;
        }
        DeviceRequest deviceRequestFromDb = deviceStore.getDeviceRequest();
        // Relies on DeviceRequest.equals; any mismatch with the stored request, or no stored
        // request at all, forces a new login.
        if (deviceRequestFromDb == null || !deviceRequestFromDb.equals(deviceRequest)) {
            HttpLog.d("MivoViaHttpCore", "DeviceLogin: deviceRequest not equal");
            DeviceReporter.reportDeviceChanges(deviceRequestFromDb, deviceRequest);
            DeviceReporter.reportCheckReason(true, "deviceRequest not equal");
            return true;
        }
        // Only applies when the current model is known; a stored record with an empty model then
        // counts as changed, although reportModelChange itself stays silent in that case.
        if ((!TextUtils.isEmpty(DeviceUserInfo.getDeviceModel())) &&
                (TextUtils.isEmpty(device.deviceModel) ||
                        !device.deviceModel.equals(DeviceUserInfo.getDeviceModel()))) {
            DeviceReporter.reportCheckReason(true, "ModelChange");
            DeviceReporter.reportModelChange(device.deviceModel, DeviceUserInfo.getDeviceModel());
            return true;
        }

        // For example, a record saved under zone "A" forces login when init is given zone "B"; an
        // empty stored zone always does.
        if (TextUtils.isEmpty(device.zoneCode) || !device.zoneCode.equals(currentZone)) {
            DeviceReporter.reportCheckReason(true, "SwitchZone");
            return true;
        }

        // 缓存有效期 15 天
        boolean expired = System.currentTimeMillis() >= device.lastRequestTime + 1296000000L;
        // The cache lasts 15 × 86,400,000 = 1,296,000,000 ms, so a record saved at time T expires
        // from T + 1,296,000,000 onward.
        String reason = expired ? "expired" : "hitCache";
        DeviceReporter.reportCheckReason(expired, reason);
        HttpLog.d("MivoViaHttpCore", "DeviceLogin: device.zone = " + device.zoneCode + ",currentZone = " + currentZone + ",expired = " + expired);
        return expired;
    }

    /**
     * A generated value is a fixed prefix plus a random UUID; it is only persisted when a
     * successful login saves the request, so until then each call makes a new one.
     */
    private String resolveUuid() {
        DeviceRequest deviceRequest = deviceStore.getDeviceRequest();
        String uuid;
        if (null == deviceRequest || TextUtils.isEmpty(deviceRequest.getUuid())) {
            uuid = "[A2]" + UUID.randomUUID().toString();
        } else {
            uuid = deviceRequest.getUuid();
        }
        return uuid;
    }

    /**
     * Fire-and-forget: the response and any error are ignored.
     */
    private void uploadDeviceInfo() {
        ReportRequest reportRequest = new ReportRequest();
        reportRequest.setDeviceInfo((new Gson()).toJson(DeviceInfoProvider.getDeviceInfo()));
        reportRequest.setAlbumName(AlbumUtil.getAlbumName(ApiServiceFactory.getContext()));
        DeviceApi.report(reportRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }
                });
    }

    /**
     * A call made while another login is running is dropped, not queued.
     */
    public void login(final DeviceRequest deviceRequest) {
        if (working) {
            HttpLog.d("MivoViaHttpCore", "DeviceLogin: isWorking");
            return;
        }
        working = true;

        // retry(1) resubscribes once, giving up to two network attempts; it sits before map, so a
        // failure raised in map is not retried.
        DeviceApi.login(deviceRequest)
                .retry(1L)
                .observeOn(Schedulers.io())
                .map(new Function<DeviceResponse, DeviceUserInfo>() {
                    @Override
                    public DeviceUserInfo apply(DeviceResponse response) throws Exception {
                        // An unsuccessful response becomes an error, so onError reports it and
                        // nothing is stored.
                        if (!response.success) {
                            int code = response.code;
                            throw new Exception("Device Login Failed errorCode=" + code + ",msg=" + response.message);
                        }
                        DeviceUserInfo device = new DeviceUserInfo();
                        device.deviceId = response.data.duidDigest;
                        device.duid = response.data.duid;
                        // Stamps the zone, time and model, which are exactly the fields needsLogin
                        // compares on the next launch.
                        device.zoneCode = getZoneCode(DeviceManager.this);
                        device.lastRequestTime = System.currentTimeMillis();
                        device.deviceModel = DeviceUserInfo.getDeviceModel();
                        device.matchType = response.data.matchType;
                        setUserInfo(DeviceManager.this, device);
                        String userString = new Gson().toJson(device);
                        String deviceRequestString = new Gson().toJson(deviceRequest);
                        getDeviceStore(DeviceManager.this).saveDeviceRequest(deviceRequest);
                        getDeviceStore(DeviceManager.this).saveDeviceUserInfo(device);
                        HttpLog.d("DeviceLogin:", "deviceLogin Success = " + userString);
                        HttpLog.d("DeviceLogin:", "deviceLogin Success = " + deviceRequestString);
                        return device;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeviceUserInfo>() {
                    @Override
                    public void onNext(DeviceUserInfo userInfo) {
                        // Falls back to -1 when no record is present, which reportRegister logs as
                        // "false".
                        int matchType = -1;
                        if (getUserInfo(DeviceManager.this) != null) {
                            matchType = getUserInfo(DeviceManager.this).matchType;
                        }
                        DeviceReporter.reportRegister(deviceRequest, matchType, null);
                        setWorking(DeviceManager.this, false);
                        if (getTracker(DeviceManager.this) != null) {
                            getTracker(DeviceManager.this).onResult(2);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        DeviceReporter.reportRegister(deviceRequest, -1, throwable);
                        HttpLog.e("DeviceLogin:", "deviceLogin onError = ", throwable);
                        // A failed login sends no tracker result; clearing working lets a later
                        // call try again.
                        setWorking(DeviceManager.this, false);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });
    }

    /**
     * These static accessors give the anonymous callbacks above access to instance fields and
     * methods.
     */
    public static void uploadDeviceInfoFor(DeviceManager deviceManager) {
        deviceManager.uploadDeviceInfo();
    }

    public static boolean setWorking(DeviceManager deviceManager, boolean working) {
        return deviceManager.working = working;
    }

    public static DeviceUserInfo setUserInfo(DeviceManager deviceManager, DeviceUserInfo userInfo) {
        return deviceManager.userInfo = userInfo;
    }

    public static String getUuidFor(DeviceManager deviceManager) {
        return deviceManager.resolveUuid();
    }

    public static boolean setReady(DeviceManager deviceManager, boolean ready) {
        return deviceManager.ready = ready;
    }

    public static String getCountryCode(DeviceManager deviceManager) {
        return deviceManager.mCountryCode;
    }

    public static String getZoneCode(DeviceManager deviceManager) {
        return deviceManager.zoneCode;
    }

    public static DeviceUserInfo getUserInfo(DeviceManager deviceManager) {
        return deviceManager.userInfo;
    }

    /**
     * Memory first, then the store; a null result means the store has nothing either, and the next
     * call reads the store again.
     */
    public DeviceUserInfo getCachedUserInfo() {
        if (userInfo != null) {
            return userInfo;
        }
        userInfo = deviceStore.getDeviceUserInfo();
        return userInfo;
    }

    public static Tracker getTracker(DeviceManager deviceManager) {
        return deviceManager.tracker;
    }

    public static void clearSessionFor(DeviceManager deviceManager, SessionCallback callback) {
        deviceManager.clearSession(callback);
    }

    /**
     * Package-visible switch: when true, init records the install without sending the new-install
     * event.
     */
    static boolean forceReport = false;

    public static DeviceStore getDeviceStore(DeviceManager deviceManager) {
        return deviceManager.deviceStore;
    }

    /**
     * Null until init has run.
     */
    public Tracker getAnalytics() {
        return tracker;
    }

    public static Tracker setTracker(DeviceManager deviceManager, Tracker tracker) {
        return deviceManager.tracker = tracker;
    }
}
