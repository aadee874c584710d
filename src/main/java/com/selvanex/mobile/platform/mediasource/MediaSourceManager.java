package com.selvanex.mobile.platform.mediasource;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.gson.Gson;
import com.selvanex.mobile.platform.httpcore.ApiServiceFactory;
import com.selvanex.mobile.platform.mediasource.util.DeviceIds;
import com.selvanex.mobile.platform.mediasource.util.OaidHelper;
import com.selvanex.mobile.platform.mediasource.install.InstallInfoStore;
import com.selvanex.mobile.platform.report.api.ReportApi2;
import com.selvanex.mobile.platform.report.api.model.ReportSourceResponse;
import com.selvanex.mobile.platform.report.api.model.ReportUACResponse;
import com.selvanex.mobile.platform.report.api.model.ReportVCMResponse;


import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;

/**
 * Process-wide singleton, reached through getInstance. The AtomicBoolean flags and volatile fields
 * are read and written from the caller's thread and from the RxJava newThread workers started by
 * uploadUac, report, fetchVcmId and reportPatchData.
 */
class MediaSourceManager {
    /**
     * Holds the JSON of the last full upload built by report, despite its name. It is written
     * through setLastReportJson and read back as the origin of the deeplink result event.
     */
    private static volatile String gpReferString;
    /**
     * JSON of the last single-key upload sent by reportPatchData.
     */
    private static volatile String lastPatchJson;
    private String cachedSource = null;
    /**
     * Set once inside the synchronized init. report, fetchVcmId and reportPatchData do nothing, or
     * return early, until it is true.
     */
    AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Set in init only for installs not yet uploaded. It lets the first report call through, and
     * report clears it before it starts the upload.
     */
    private AtomicBoolean reportPending = new AtomicBoolean(false);

    AtomicBoolean reportRunning = new AtomicBoolean(false);

    /**
     * Becomes true once report's background step starts building the full payload. After that, UAC
     * results are sent as separate patch uploads, because the combined payload can no longer
     * include them.
     */
    AtomicBoolean patchReady = new AtomicBoolean(false);

    /**
     * Guards condition, on which fetchVcmId waits for a vcmId and which signalCondition wakes.
     */
    private final ReentrantLock lock = new ReentrantLock();

    private final Condition condition = lock.newCondition();
    private static volatile MediaSourceManager instance;
    SourceStorage storage;
    EventReporter reporter;
    private InstallInfoStore installInfoStore;
    /**
     * Set to true on every UAC outcome: cached, server data, server data error, or request error.
     * report adds a "uac" key only when this is true.
     */
    private AtomicBoolean uacDone = new AtomicBoolean(false);

    /**
     * The first non-empty vcmId seen by handleTodo, or a value given through setVcmId. fetchVcmId
     * sends it to the server.
     */
    private volatile String vcmId;

    private volatile String uacData = null;
    /**
     * Base for every costTime value, in milliseconds. It is reset when init first runs, so
     * costTime measures time since initialisation.
     */
    private static volatile long startTime = System.currentTimeMillis();

    /**
     * Stays false unless init reaches the new-install path. While false, reportEntry and the
     * return-info part of handleTodo send nothing.
     */
    private AtomicBoolean isNewUser = new AtomicBoolean(false);

    /**
     * Static accessors like this one let the anonymous RxJava callbacks below reach the instance
     * state through MediaSourceManager.this.
     */
    public static String getUacData(MediaSourceManager mediaSourceManager) {
        return mediaSourceManager.uacData;
    }

    public static AtomicBoolean getUacDone(MediaSourceManager mediaSourceManager) {
        return mediaSourceManager.uacDone;
    }

    public static String getVcmId(MediaSourceManager mediaSourceManager) {
        return mediaSourceManager.vcmId;
    }

    public static ReentrantLock getLock(MediaSourceManager mediaSourceManager) {
        return mediaSourceManager.lock;
    }

    /**
     * Stores the value and returns it, so a caller can set and use the value in one expression.
     */
    public static String setUacData(MediaSourceManager mediaSourceManager, String value) {
        mediaSourceManager.uacData = value;
        return value;
    }

    private void reportReturnInfo(int type, TodoInfo todoInfo) {
        if (this.reporter != null) {
            HashMap hashMap = new HashMap();
            hashMap.put("isNewUser", String.valueOf(this.isNewUser));
            hashMap.put("type", String.valueOf(type));
            hashMap.put("from", todoInfo.from);
            hashMap.put("origin", todoInfo.origin);
            hashMap.put("vcmId", todoInfo.vcmId);
            hashMap.put("todoCode", todoInfo.todoCode);
            hashMap.put("todoContent", todoInfo.todoContent);
            hashMap.put("xyFingerPrint", this.storage.getFingerprint());
            hashMap.put("extraStr", todoInfo.extraStr);
            this.reporter.onEvent("User_Source_Return_Info", hashMap);
        }
    }

    public void handleTodo(int type, TodoInfo todoInfo) {
        if (todoInfo != null) {
            if (!SourceGate.isEnabled() || SourceGate.matches(todoInfo)) {
                if (!TextUtils.isEmpty(todoInfo.vcmId) && TextUtils.isEmpty(this.vcmId)) {
                    this.vcmId = todoInfo.vcmId;
                    signalCondition();
                }
                reportParseTodo(type, todoInfo);
                if (this.reporter != null && this.isNewUser.get()) {
                    reportReturnInfo(type, todoInfo);
                    this.reporter.onReportTodoInfo(type, todoInfo);
                }
            }
        }
    }

    public void reportParseTodo(int type, TodoInfo todoInfo) {
        if (this.reporter != null) {
            HashMap hashMap = new HashMap();
            hashMap.put("type", "" + type);
            hashMap.put("todoInfo", todoInfo.toString());
            SourceStorage sourceStorage = this.storage;
            if (sourceStorage != null) {
                hashMap.put("xyFingerPrint", sourceStorage.getFingerprint());
            }
            hashMap.put("costTime", "" + (System.currentTimeMillis() - startTime));
            this.reporter.onEvent("Dev_Event_Parse_TODO_INFO", hashMap);
        }
    }

    /**
     * Same as the four-argument init with no source. A null source takes the full new-install
     * path.
     */
    public void init(Context context, boolean newUser, EventReporter eventReporter) {
        init(context, newUser, eventReporter, null);
    }

    public void parseTodoQuery(int type, String query, String from, String origin) {
        if (!TextUtils.isEmpty(query)) {
            try {
                String[] pairs = query.split("&");
                int length = pairs.length;
                String parsedVcmId = null;
                String todoCode = null;
                String todoContent = null;
                String extra = null;
                for (int i = 0; i < length; i++) {
                    String[] keyValue = pairs[i].split("=");
                    if (keyValue.length >= 2) {
                        if (keyValue[0].equals("todocode")) {
                            todoCode = keyValue[1];
                        } else if (keyValue[0].equals("todocontent") || keyValue[0].equals("todoContent")) {
                            todoContent = keyValue[1];
                            if (!TextUtils.isEmpty(todoContent) && todoContent.startsWith("\"")) {
                                todoContent = todoContent.substring(1);
                            }
                            if (!TextUtils.isEmpty(todoContent) && todoContent.endsWith("\"")) {
                                todoContent = todoContent.substring(0, todoContent.length() - 1);
                            }
                        } else if (keyValue[0].equals("extra")) {
                            extra = keyValue[1];
                        } else if (keyValue[0].equals("vcmid")) {
                            parsedVcmId = keyValue[1];
                        }
                    }
                }
                if (!TextUtils.isEmpty(parsedVcmId) || !TextUtils.isEmpty(todoCode) || !TextUtils.isEmpty(extra)) {
                    getInstance().handleTodo(type, new TodoInfo(parsedVcmId, todoCode, todoContent, extra, from, origin));
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Synchronized together with the initialized flag, so only the first call does any work and
     * later calls return without effect. With a non-empty source, it stops after
     * SdkBootstrap.preInit: no install report, no UAC request and no sources start. Otherwise it
     * reports the install info and, if storage says the data was already uploaded, stops before
     * any source starts.
     */
    public void init(Context context, boolean newUser, EventReporter eventReporter, String source) {
        synchronized (this) {
            if (!this.initialized.get()) {
                this.initialized.set(true);
                // Reset here so that costTime in every later event counts from initialisation, not
                // from class loading.
                startTime = System.currentTimeMillis();
                this.storage = new SourceStorage(context);
                com.selvanex.mobile.platform.mediasource.report.EventReporter.setReporter(eventReporter);
                OaidHelper.init(context);
                this.reporter = eventReporter;
                this.cachedSource = source;
                SdkBootstrap.preInit();
                if (!TextUtils.isEmpty(source)) {
                    return;
                }
                com.selvanex.mobile.platform.mediasource.report.EventReporter.reportInstall((this.installInfoStore = new InstallInfoStore(context)).getInstallInfo());
                boolean uploaded = this.storage.hasUploaded();
                // The TikTok-reported flag is written only when storage has no value for it yet,
                // and it copies the current uploaded state.
                if (!this.storage.hasTiktokReportedKey()) {
                    this.storage.setTiktokReported(uploaded);
                }
                if (uploaded) {
                    return;
                }
                // From here on, the install counts as not uploaded. The flags mark the upload as
                // pending and allow report to proceed.
                this.uploadPending.set(true);
                this.isNewUser.set(newUser);
                this.reportPending.set(true);
                reportBegin();
                SourceGate.setup(context.getApplicationContext(), this.reporter);
                // Starts the UAC lookup before the other sources, so its result may be ready by
                // the time report builds the payload. If it is not, it is sent later as a patch.
                uploadUac(context.getApplicationContext());
                ThirdPartySource.init(context, this.storage);
                FacebookSource.init(context);
                LinkMeRefer.init(context);
                GpReferRefer.init(context);
                FirebaseRefer.init();
                SdkBootstrap.init(context);
            }
        }
    }

    /**
     * Forwards a source result to the reporter only for a new user.
     */
    public void reportEntry(MediaSourceEntry mediaSourceEntry) {
        if (this.reporter != null && this.isNewUser.get()) {
            this.reporter.onMediaSource(mediaSourceEntry);
        }
    }

    /**
     * Static bridge that lets the anonymous observers in report call the private
     * reportDeeplinkInfo.
     */
    public static void reportDeeplink(MediaSourceManager mediaSourceManager, boolean success, String origin, Throwable error) {
        mediaSourceManager.reportDeeplinkInfo(success, origin, error);
    }

    public void reportVcmResult(boolean success, TodoInfo todoInfo) {
        if (this.reporter != null) {
            HashMap hashMap = new HashMap();
            hashMap.put("result", "" + success);
            hashMap.put("response", (todoInfo == null || (TextUtils.isEmpty(todoInfo.todoCode) && TextUtils.isEmpty(todoInfo.extraStr))) ? "null" : todoInfo.toString());
            SourceStorage sourceStorage = this.storage;
            if (sourceStorage != null) {
                hashMap.put("xyFingerPrint", sourceStorage.getFingerprint());
            }
            hashMap.put("costTime", "" + (System.currentTimeMillis() - startTime));
            this.reporter.onEvent("Dev_Event_VCM_RESULT", hashMap);
        }
    }

    public void reportSourceOriginal(boolean success, String type, String origin) {
        reportSourceOriginalRetry(success, type, origin, 0);
    }

    /**
     * Emits User_Source_Original_Info. An empty or null origin is sent as "unknow". Every caller
     * in this class passes through reportSourceOriginal, so retryCount is always 0 here.
     */
    public void reportSourceOriginalRetry(boolean success, String type, String origin, int retryCount) {
        if (this.reporter != null) {
            HashMap hashMap = new HashMap();
            hashMap.put("result", success ? "true" : "false");
            hashMap.put("type", type);
            if (TextUtils.isEmpty(origin)) {
                hashMap.put("origin", "unknow");
            } else {
                hashMap.put("origin", origin);
            }
            SourceStorage sourceStorage = this.storage;
            if (sourceStorage != null) {
                hashMap.put("xyFingerPrint", sourceStorage.getFingerprint());
            }
            hashMap.put("isNewUser", String.valueOf(this.isNewUser));
            hashMap.put("retryCount", "" + retryCount);
            hashMap.put("costTime", "" + (System.currentTimeMillis() - startTime));
            this.reporter.onEvent("User_Source_Original_Info", hashMap);
        }
    }

    /**
     * upload_source lists each source whose flag is set, joined by "&". For example,
     * FacebookSource.result and uacDone give "FB&UAC", with the trailing "&" removed, and no flags
     * give "null". errorMsg is added only when a Throwable is passed.
     */
    private void reportDeeplinkInfo(boolean success, String origin, Throwable error) {
        if (this.reporter != null) {
            HashMap hashMap = new HashMap();
            hashMap.put("result", String.valueOf(success));
            String sources = "";
            if (FacebookSource.result) {
                sources = sources + "FB&";
            }
            if (LinkMeRefer.handled) {
                sources = sources + "LinkMe&";
            }
            if (FirebaseRefer.handled) {
                sources = sources + "Firebase&";
            }
            if (ThirdPartySource.result) {
                sources = sources + "Third&";
            }
            if (TikTokRefer.handled) {
                sources = sources + "Tiktok&";
            }
            if (GpReferRefer.handled) {
                sources = sources + "gpRefer&";
            }
            if (this.uacDone.get()) {
                sources = sources + "UAC&";
            }
            if (TextUtils.isEmpty(sources)) {
                sources = "null";
            } else if (sources.endsWith("&")) {
                sources = sources.substring(0, sources.length() - 1);
            }
            hashMap.put("isNewUser", String.valueOf(this.isNewUser));
            hashMap.put("upload_source", sources);
            hashMap.put("origin", origin);
            if (error != null) {
                hashMap.put("errorMsg", error.getMessage());
            }
            SourceStorage sourceStorage = this.storage;
            if (sourceStorage != null) {
                hashMap.put("xyFingerPrint", sourceStorage.getFingerprint());
            }
            hashMap.put("costTime", "" + (System.currentTimeMillis() - startTime));
            this.reporter.onEvent("User_Source_Deeplink_Info", hashMap);
        }
    }

    public MediaSourceManager() {
    }

    /**
     * Double-checked lazy creation. The volatile instance field makes the fully built object
     * visible to other threads.
     */
    public static MediaSourceManager getInstance() {
        if (instance == null) {
            synchronized (MediaSourceManager.class) {
                if (instance == null) {
                    instance = new MediaSourceManager();
                }
            }
        }
        return instance;
    }

    /**
     * Wakes every thread waiting in fetchVcmId. Taking the lock first is required, because
     * Condition.signalAll may only be called by the thread that holds it. Errors are printed, not
     * thrown, so handleTodo always goes on.
     */
    private void signalCondition() {
        try {
            this.lock.lock();
            try {
                this.condition.signalAll();
            } finally {
                this.lock.unlock();
            }
        } catch (Throwable error) {
            error.printStackTrace();
        }
    }

    /**
     * Emits User_Source_BEGIN once, on the new-install path of init.
     */
    private void reportBegin() {
        if (this.reporter != null) {
            HashMap hashMap = new HashMap();
            SourceStorage sourceStorage = this.storage;
            if (sourceStorage != null) {
                hashMap.put("xyFingerPrint", sourceStorage.getFingerprint());
            }
            this.reporter.onEvent("User_Source_BEGIN", hashMap);
        }
    }

    /**
     * Emits User_Source_Begin_report when report actually starts an upload.
     */
    private void reportBeginReport() {
        if (this.reporter != null) {
            HashMap hashMap = new HashMap();
            SourceStorage sourceStorage = this.storage;
            if (sourceStorage != null) {
                hashMap.put("xyFingerPrint", sourceStorage.getFingerprint());
            }
            hashMap.put("costTime", "" + (System.currentTimeMillis() - startTime));
            this.reporter.onEvent("User_Source_Begin_report", hashMap);
        }
    }

    // Wall-clock time in microseconds, with the sub-millisecond part taken from nanoTime.
    private static Long currentMicros() {
        // For example, 1,000 ms becomes 1,000,000 µs. A nanoTime of 5,123,456,789 leaves 456,789
        // ns after removing whole milliseconds, which adds 456 µs, for 1,000,456. The added part
        // is always between 0 and 999.
        long currentTimeMillis = System.currentTimeMillis() * 1000;
        long nanoTime = System.nanoTime();
        return Long.valueOf(currentTimeMillis + ((nanoTime - ((nanoTime / 1000000) * 1000000)) / 1000));
    }

    public static Long currentTimestamp() {
        return currentMicros();
    }

    public static String getLastReportJson() {
        return gpReferString;
    }

    private void uploadUac(final Context context) {
        String cachedUac;
        Log.d("XYMediaSource", "requestUacS2S");
        SourceStorage sourceStorage = this.storage;
        if (sourceStorage != null) {
            cachedUac = sourceStorage.getUacs2sResponse();
        } else {
            cachedUac = "";
        }
        if (TextUtils.isEmpty(cachedUac)) {
            Observable.just(Boolean.TRUE).subscribeOn(Schedulers.newThread()).observeOn(Schedulers.newThread()).map(new Function() {

                @Override
                public Object apply(Object input) throws Exception {
                    return apply((Boolean) input);
                }

                public String apply(Boolean trigger) throws Exception {
                    JSONObject content;
                    // Flag value 128 is PackageManager.GET_META_DATA. The same versionName is sent
                    // as both sdkVersion and appVersion.
                    String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 128).versionName;
                    String osVersion = Build.VERSION.RELEASE;
                    Long currentTimestamp = MediaSourceManager.currentTimestamp();
                    // Seconds, a dot, then the last six digits of the microsecond value. For
                    // example, 1,000,456 µs gives "1.000456". This needs at least six digits,
                    // which any current wall-clock value has.
                    String timestamp = String.valueOf(currentTimestamp.longValue() / 1000000) + "." + String.valueOf(currentTimestamp).substring(String.valueOf(currentTimestamp).length() - 6, String.valueOf(currentTimestamp).length());
                    AdvertisingIdClient.Info advertisingInfo = DeviceIds.getAdvertisingInfo(context);
                    // Without advertising info no content is built. The chain then ends in onError
                    // instead of a request, which still marks UAC done.
                    if (advertisingInfo == null) {
                        content = null;
                    } else {
                        String fingerprint = MediaSourceManager.this.storage.getFingerprint();
                        content = new JSONObject();
                        content.put("osVersion", osVersion);
                        content.put("sdkVersion", versionName);
                        content.put("timestamp", timestamp);
                        content.put("appVersion", versionName);
                        content.put("xyfingerprint", fingerprint);
                        content.put("locale", Locale.getDefault().getCountry());
                        content.put("device", Build.MODEL);
                        content.put("build", "Build/" + Build.ID);
                        content.put("rdid", advertisingInfo.getId());
                        content.put("lat", advertisingInfo.isLimitAdTrackingEnabled() ? 1 : 0);
                        Log.d("XYMediaSource", "contentJsonStr=" + content);
                    }
                    if (content == null) {
                        return null;
                    }
                    return content.toString();
                }
            }).flatMap(new Function() {

                @Override
                public Object apply(Object input) throws Exception {
                    return apply((String) input);
                }

                public ObservableSource<ReportUACResponse> apply(String content) throws Exception {
                    Log.d("XYMediaSource", "reportToServer HTTP Request contentJsonStr = " + content);
                    if (TextUtils.isEmpty(content)) {
                        return Observable.error(new Throwable("No UAC Data"));
                    }
                    return ReportApi2.reportUac(new JSONObject(content));
                }
            }).subscribe(new Observer() {

                // A response with no data still counts as done. The reason sent is the server code
                // and message, or -999 with "s2s data error" text when the response itself is
                // null.
                public void onSuccess(ReportUACResponse reportUACResponse) {
                    Log.d("XYMediaSource", "onSuccess s2SResponse = " + new Gson().toJson(reportUACResponse));
                    if (reportUACResponse == null || reportUACResponse.data == null) {
                        MediaSourceManager.getUacDone(MediaSourceManager.this).set(true);
                        MediaSourceManager.this.reportSourceOriginal(true, "UAC", "s2s data error(" + (reportUACResponse == null ? -999 : reportUACResponse.code) + "," + (reportUACResponse == null ? "s2sResponse is null" : reportUACResponse.message) + ")");
                    } else {
                        try {
                            // The data part is serialised back to JSON and cached in storage, so
                            // the next call to uploadUac takes the cached branch. Errors while
                            // storing are ignored, and uacDone may then stay false.
                            MediaSourceManager.setUacData(MediaSourceManager.this, new Gson().toJson(reportUACResponse.data));
                            if (MediaSourceManager.this.storage != null) {
                                MediaSourceManager.this.storage.setUacs2sResponse(MediaSourceManager.getUacData(MediaSourceManager.this));
                            }
                            MediaSourceManager.getUacDone(MediaSourceManager.this).set(true);
                        } catch (Throwable ignored) {
                        }
                        MediaSourceManager mediaSourceManager = MediaSourceManager.this;
                        mediaSourceManager.reportSourceOriginal(true, "UAC", MediaSourceManager.getUacData(mediaSourceManager));
                        // A non-empty campaignName sets the storage source type to 2.
                        // getRetryCount later returns that value.
                        if (reportUACResponse.data.adEvent != null && !TextUtils.isEmpty(reportUACResponse.data.adEvent.campaignName)) {
                            MediaSourceManager.getInstance().markStage(2);
                        }
                        MediaSourceManager mediaSourceManager2 = MediaSourceManager.this;
                        mediaSourceManager2.reportEntry(new MediaSourceEntry(2, reportUACResponse.data.deeplink, MediaSourceManager.getUacData(mediaSourceManager2)));
                        MediaSourceManager mediaSourceManager3 = MediaSourceManager.this;
                        mediaSourceManager3.parseTodoQuery(2, reportUACResponse.data.deeplink, "UAC", MediaSourceManager.getUacData(mediaSourceManager3));
                    }
                    // If report has already built its payload, this result would be missing from
                    // it, so it is sent as a separate "uac" patch.
                    if (MediaSourceManager.getInstance().patchReady.get()) {
                        MediaSourceManager.getInstance().reportPatchData("uac", MediaSourceManager.getUacData(MediaSourceManager.this));
                    }
                }

                @Override
                public void onSubscribe(Disposable disposable) {
                }

                @Override
                public void onError(Throwable error) {
                    Log.e("XYMediaSource", "onError", error);
                    // Errors also set uacDone, so report sends "uac" as the "null" string instead
                    // of leaving the key out. The patch carries an empty string.
                    MediaSourceManager.getUacDone(MediaSourceManager.this).set(true);
                    MediaSourceManager.this.reportSourceOriginal(false, "UAC", "error");
                    if (MediaSourceManager.getInstance().patchReady.get()) {
                        MediaSourceManager.getInstance().reportPatchData("uac", "");
                    }
                }

                @Override
                public void onComplete() {
                    Log.d("XYMediaSource", "onComplete");
                }

                @Override
                public void onNext(Object value) {
                    // onNext receives the single response that reportUac emits, and it is handled
                    // as a success.
                    onSuccess((ReportUACResponse) value);
                }
            });
            return;
        }
        // Cached path: the same steps as a server success, but taken from stored JSON. The
        // cache-data event is type 2.
        reportCacheData(cachedUac, 2);
        ReportUACResponse.Data data = new Gson().fromJson(cachedUac, ReportUACResponse.Data.class);
        try {
            this.uacData = cachedUac;
            this.uacDone.set(true);
        } catch (Throwable ignored) {
        }
        reportSourceOriginal(true, "UAC", this.uacData);
        if (data != null) {
            if (data.adEvent != null && !TextUtils.isEmpty(data.adEvent.campaignName)) {
                getInstance().markStage(2);
            }
            reportEntry(new MediaSourceEntry(2, data.deeplink, this.uacData));
        }
        if (data != null) {
            parseTodoQuery(2, data.deeplink, "UAC", this.uacData);
        }
        // Sends the cached value as a patch when the full payload was built before this point.
        if (getInstance().patchReady.get()) {
            getInstance().reportPatchData("uac", this.uacData);
        }
    }

    /**
     * Used by fetchVcmId's background step to wait on the instance's condition.
     */
    public static Condition getCondition(MediaSourceManager mediaSourceManager) {
        return mediaSourceManager.condition;
    }

    /**
     * Emits User_Source_report_patch naming the key, just before a patch upload starts.
     */
    private void reportPatch(String type) {
        if (this.reporter != null) {
            HashMap hashMap = new HashMap();
            hashMap.put("type", type);
            SourceStorage sourceStorage = this.storage;
            if (sourceStorage != null) {
                hashMap.put("xyFingerPrint", sourceStorage.getFingerprint());
            }
            hashMap.put("costTime", "" + (System.currentTimeMillis() - startTime));
            this.reporter.onEvent("User_Source_report_patch", hashMap);
        }
    }

    public static String setLastReportJson(String json) {
        gpReferString = json;
        return json;
    }

    public static String setLastPatchJson(String json) {
        lastPatchJson = json;
        return json;
    }

    /**
     * Emits User_Source_Cache_Data carrying the raw cached string and its source type.
     */
    public void reportCacheData(String cache, int type) {
        if (this.reporter != null) {
            HashMap hashMap = new HashMap();
            SourceStorage sourceStorage = this.storage;
            if (sourceStorage != null) {
                hashMap.put("xyFingerPrint", sourceStorage.getFingerprint());
            }
            hashMap.put("cache", cache);
            hashMap.put("type", "" + type);
            hashMap.put("costTime", "" + (System.currentTimeMillis() - startTime));
            this.reporter.onEvent("User_Source_Cache_Data", hashMap);
        }
    }

    public void report() {
        // reportRunning is set below and cleared only when the call returns early. Once a call
        // starts an upload, every later call returns here, whether or not the upload succeeded.
        if (this.reportRunning.get()) {
            return;
        }
        try {
            this.reportRunning.set(true);
            // TikTokRefer.reportPending runs on every call that gets past the reportRunning check,
            // even when the upload is then skipped.
            TikTokRefer.reportPending();
            // Goes on when init flagged a pending upload, or when initialised and storage is not
            // marked uploaded. If not initialised, it returns without touching storage, which may
            // still be null.
            if (!this.reportPending.get() && (!this.initialized.get() || this.storage.hasUploaded())) {
                this.reportRunning.set(false);
                return;
            }
        } catch (Throwable ignored) {
            this.reportRunning.set(false);
            return;
        }
        // Cleared before the upload starts, so a later call that passes the check depends only on
        // the uploaded flag.
        this.reportPending.set(false);
        Log.d("XYMediaSource", "report");
        reportBeginReport();
        Observable.just(Boolean.TRUE).subscribeOn(Schedulers.newThread()).observeOn(Schedulers.newThread()).map(new Function() {

            @Override
            public Object apply(Object input) throws Exception {
                return apply((Boolean) input);
            }

            public JSONObject apply(Boolean trigger) throws Exception {
                String value;
                // Set before reading the source results. Any UAC result that arrives after this
                // point goes out through reportPatchData instead.
                MediaSourceManager.this.patchReady.set(true);
                JSONObject content = new JSONObject();
                String nullValue = "null";
                // Each source adds its key only when its flag is set. A set flag with a null ref
                // sends the string "null", which tells "ran without a result" apart from "did not
                // run".
                if (FacebookSource.result) {
                    if (FacebookSource.ref == null) {
                        value = nullValue;
                    } else {
                        value = FacebookSource.ref;
                    }
                    content.put("facebook", value);
                }
                if (LinkMeRefer.handled) {
                    if (LinkMeRefer.ref == null) {
                        value = nullValue;
                    } else {
                        value = LinkMeRefer.ref;
                    }
                    content.put("linkedme", value);
                }
                if (FirebaseRefer.handled) {
                    if (FirebaseRefer.ref == null) {
                        value = nullValue;
                    } else {
                        value = FirebaseRefer.ref;
                    }
                    content.put("firebase", value);
                }
                if (GpReferRefer.handled) {
                    if (GpReferRefer.ref == null) {
                        value = nullValue;
                    } else {
                        value = GpReferRefer.ref;
                    }
                    content.put("gpRefer", value);
                }
                if (ThirdPartySource.result) {
                    if (ThirdPartySource.ref == null) {
                        value = nullValue;
                    } else {
                        value = ThirdPartySource.ref;
                    }
                    content.put("thirdParty", value);
                }
                if (MediaSourceManager.getUacDone(MediaSourceManager.this).get()) {
                    if (MediaSourceManager.getUacData(MediaSourceManager.this) == null) {
                        value = nullValue;
                    } else {
                        value = MediaSourceManager.getUacData(MediaSourceManager.this);
                    }
                    content.put("uac", value);
                }
                // "1" marks this as the full upload. Patch uploads send "0".
                content.put("normalUpload", "1");
                if (MediaSourceManager.this.storage != null) {
                    content.put("xyfingerprint", MediaSourceManager.this.storage.getFingerprint());
                }
                // Uses the context held by ApiServiceFactory rather than the one passed to init.
                Context appContext = ApiServiceFactory.getContext();
                JSONObject uaInfo = new JSONObject();
                uaInfo.put("system", "Android");
                uaInfo.put("systemVersion", Build.VERSION.RELEASE);
                uaInfo.put("deviceName", Build.BRAND + " " + Build.MODEL);
                content.put("uaIp", uaInfo);
                JSONObject deviceInfo = new JSONObject();
                deviceInfo.put("bundleId", appContext.getPackageName());
                AdvertisingIdClient.Info advertisingInfo = DeviceIds.getAdvertisingInfo(appContext);
                // idfa is added only when an advertising ID is non-empty. androidId is always
                // added.
                if (!(advertisingInfo == null || TextUtils.isEmpty(advertisingInfo.getId()))) {
                    deviceInfo.put("idfa", advertisingInfo.getId());
                }
                deviceInfo.put("androidId", DeviceIds.getAndroidId(appContext));
                content.put("deviceInfo", deviceInfo);
                return content;
            }
        }).flatMap(new Function() {

            @Override
            public Object apply(Object input) throws Exception {
                return apply((JSONObject) input);
            }

            public ObservableSource<ReportSourceResponse> apply(JSONObject content) throws Exception {
                Log.d("XYMediaSource", "reportToServer HTTP Request contentJsonStr = " + content);
                // Saved before sending, so both success and error handlers can report this exact
                // JSON as the origin.
                MediaSourceManager.setLastReportJson(content.toString());
                return ReportApi2.reportSource(content);
            }
        }).subscribe(new Observer() {

            public void onSuccess(ReportSourceResponse reportSourceResponse) {
                Log.d("XYMediaSource", "onSuccess reportSourceResponse = " + new Gson().toJson(reportSourceResponse));
                try {
                    // Marking uploaded makes later init calls stop at the uploaded check, and
                    // later report calls skip the upload. A failed upload is not marked, so a
                    // later process can try again.
                    MediaSourceManager.this.storage.markUploaded();
                } catch (Throwable ignored) {
                }
                MediaSourceManager.reportDeeplink(MediaSourceManager.this, reportSourceResponse.success, MediaSourceManager.getLastReportJson(), null);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onError(Throwable error) {
                Log.e("XYMediaSource", "onError", error);
                // The error is reported with the same JSON, and its message is passed as errorMsg.
                MediaSourceManager.reportDeeplink(MediaSourceManager.this, false, MediaSourceManager.getLastReportJson(), error);
            }

            @Override
            public void onComplete() {
                Log.d("XYMediaSource", "onComplete");
            }

            @Override
            public void onNext(Object value) {
                onSuccess((ReportSourceResponse) value);
            }
        });
    }

    /**
     * Returns the source type, not a count. SourceGate's value takes priority when it is enabled,
     * and otherwise storage's value, which markStage sets to 2 after a UAC campaign, is used.
     */
    public int getRetryCount() {
        if (SourceGate.isEnabled()) {
            return SourceGate.getSourceType();
        }
        return this.storage.getSourceType();
    }

    /**
     * True only for installs that reached the new-install path of init.
     */
    public boolean isUploadPending() {
        return this.uploadPending.get();
    }

    /**
     * Declared after its uses, but field initialisers run before the constructor body, so it is
     * set before init can read it.
     */
    private AtomicBoolean uploadPending = new AtomicBoolean(false);

    /**
     * Runs only after init, and only once per storage, because the deeplink flag is stored before
     * the request starts. Waits up to two seconds for handleTodo to supply a vcmId, then posts it,
     * or an empty object if none came, to ReportApi2.reportVcm.
     */
    public void fetchVcmId() {
        if (this.initialized.get() && !this.storage.hasVcmDeeplink()) {
            this.storage.markVcmDeeplink();
            Observable.just(Boolean.TRUE).subscribeOn(Schedulers.newThread()).observeOn(Schedulers.newThread()).map(new Function() {

                @Override
                public Object apply(Object input) throws Exception {
                    return apply((Boolean) input);
                }

                public JSONObject apply(Boolean trigger) throws Exception {
                    // Give a deeplink up to two seconds to deliver a vcmId before asking the server.
                    try {
                        MediaSourceManager.getLock(MediaSourceManager.this).lockInterruptibly();
                        try {
                            // Checked while holding the lock, so a vcmId set before this point
                            // skips the wait. A vcmId set later wakes the wait through
                            // signalCondition, which needs the same lock.
                            if (TextUtils.isEmpty(MediaSourceManager.getVcmId(MediaSourceManager.this))) {
                                MediaSourceManager.getCondition(MediaSourceManager.this).await(2000, TimeUnit.MILLISECONDS);
                            }
                        } finally {
                            MediaSourceManager.getLock(MediaSourceManager.this).unlock();
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    JSONObject content = new JSONObject();
                    // vcmId is read again after the wait, because handleTodo may have set it in
                    // the meantime.
                    if (!TextUtils.isEmpty(MediaSourceManager.getVcmId(MediaSourceManager.this))) {
                        content.put("vcmId", MediaSourceManager.getVcmId(MediaSourceManager.this));
                    }
                    MediaSourceManager mediaSourceManager = MediaSourceManager.this;
                    mediaSourceManager.reportVcmBegin(MediaSourceManager.getVcmId(mediaSourceManager));
                    Log.d("XYMediaSource", "contentJsonObj=" + content.toString());
                    return content;
                }
            }).flatMap(new Function() {

                @Override
                public Object apply(Object input) throws Exception {
                    return apply((JSONObject) input);
                }

                public ObservableSource<ReportVCMResponse> apply(JSONObject content) throws Exception {
                    return ReportApi2.reportVcm(content);
                }
            }).subscribe(new Observer() {

                public void onSuccess(ReportVCMResponse reportVCMResponse) {
                    Log.d("XYMediaSource", "onSuccess reportVCMResponse = " + new Gson().toJson(reportVCMResponse));
                    if (reportVCMResponse == null || reportVCMResponse.data == null || (TextUtils.isEmpty(reportVCMResponse.data.todocode) && TextUtils.isEmpty(reportVCMResponse.data.extra))) {
                        MediaSourceManager.this.reportVcmResult(false, null);
                        return;
                    }
                    TodoInfo todoInfo = new TodoInfo(MediaSourceManager.getVcmId(MediaSourceManager.this), reportVCMResponse.data.todocode, reportVCMResponse.data.todocontent, reportVCMResponse.data.extra, "", "");
                    MediaSourceManager.this.handleTodo(1, todoInfo);
                    MediaSourceManager.this.reportVcmResult(true, todoInfo);
                }

                @Override
                public void onSubscribe(Disposable disposable) {
                }

                @Override
                public void onError(Throwable error) {
                    Log.e("XYMediaSource", "onError", error);
                    MediaSourceManager.this.reportVcmResult(false, null);
                }

                @Override
                public void onComplete() {
                    Log.d("XYMediaSource", "onComplete");
                }

                @Override
                public void onNext(Object value) {
                    onSuccess((ReportVCMResponse) value);
                }
            });
        }
    }

    /**
     * Does nothing before init. Sends one key with its value, a null value as the string "null",
     * and normalUpload "0". Responses and errors are only logged, and storage's uploaded flag is
     * not touched.
     */
    public void reportPatchData(final String key, final String value) {
        if (this.initialized.get()) {
            reportPatch(key);
            Observable.just(Boolean.TRUE).subscribeOn(Schedulers.newThread()).observeOn(Schedulers.newThread()).map(new Function() {

                @Override
                public Object apply(Object input) throws Exception {
                    return apply((Boolean) input);
                }

                public JSONObject apply(Boolean trigger) throws Exception {
                    JSONObject content = new JSONObject();
                    String patchValue = value;
                    if (patchValue == null) {
                        patchValue = "null";
                    }
                    content.put(key, patchValue);
                    content.put("normalUpload", "0");
                    if (MediaSourceManager.this.storage != null) {
                        content.put("xyfingerprint", MediaSourceManager.this.storage.getFingerprint());
                    }
                    Log.d("XYMediaSource", "patchReport contentJsonStr=" + content);
                    return content;
                }
            }).flatMap(new Function() {

                @Override
                public Object apply(Object input) throws Exception {
                    return apply((JSONObject) input);
                }

                public ObservableSource<ReportSourceResponse> apply(JSONObject content) throws Exception {
                    Log.d("XYMediaSource", "patchReport reportToServer HTTP Request contentJsonStr = " + content);
                    MediaSourceManager.setLastPatchJson(content.toString());
                    return ReportApi2.reportSource(content);
                }
            }).subscribe(new Observer() {

                public void onSuccess(ReportSourceResponse reportSourceResponse) {
                    Log.d("XYMediaSource", "patchReport onSuccess reportSourceResponse = " + new Gson().toJson(reportSourceResponse));
                }

                @Override
                public void onSubscribe(Disposable disposable) {
                }

                @Override
                public void onError(Throwable error) {
                    Log.e("XYMediaSource", "patchReport onError", error);
                }

                @Override
                public void onComplete() {
                    Log.d("XYMediaSource", "patchReport onComplete");
                }

                @Override
                public void onNext(Object result) {
                    onSuccess((ReportSourceResponse) result);
                }
            });
        }
    }

    public void parseTodoString(int type, String text, String from) {
        if (!TextUtils.isEmpty(text)) {
            String[] parts = text.split("\\$\\$");
            int length = parts.length;
            if (length > 1) {
                String query = parts[1];
                for (int i = 2; i < length; i++) {
                    if (parts[i].startsWith("todocode=")) {
                        query = query + "&" + parts[i];
                    } else if (parts[i].startsWith("todocontent=")) {
                        query = query + "&" + parts[i];
                    } else if (parts[i].startsWith("todoContent=")) {
                        query = query + "&" + parts[i];
                    } else if (parts[i].startsWith("extra=")) {
                        query = query + "&" + parts[i];
                    } else if (parts[i].startsWith("vcmid=")) {
                        query = query + "&" + parts[i];
                    }
                }
                parseTodoQuery(type, query, from, text);
            }
        }
    }

    /**
     * Sets vcmId directly, without waking a waiting fetchVcmId.
     */
    public void setVcmId(String vcmId) {
        this.vcmId = vcmId;
    }

    /**
     * Emits Dev_Event_VCM_Begin_Get with the vcmId about to be sent. It may be null when none
     * arrived within the wait.
     */
    public void reportVcmBegin(String vcmId) {
        if (this.reporter != null) {
            HashMap hashMap = new HashMap();
            hashMap.put("vcmId", vcmId);
            SourceStorage sourceStorage = this.storage;
            if (sourceStorage != null) {
                hashMap.put("xyFingerPrint", sourceStorage.getFingerprint());
            }
            hashMap.put("costTime", "" + (System.currentTimeMillis() - startTime));
            this.reporter.onEvent("Dev_Event_VCM_Begin_Get", hashMap);
        }
    }

    /**
     * Stores the stage as the source type. It assumes init has created storage.
     */
    public void markStage(int stage) {
        this.storage.setSourceType(stage);
    }
}
