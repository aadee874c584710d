/*
 * Serves editor template data (package groups, per-type detail lists and single templates) by
 * checking local stores first and falling back to network requests. Per-type detail lists are
 * looked up in an in-memory map, then in a signed disk cache of the raw JSON response. Group
 * packages, per-group details and single templates come from the template database. Callers get
 * results through a DataCallback tagged Cache or Http on the Android main thread, while database
 * reads, network calls and cache writes run on RxJava io threads. After a cache hit, a background
 * refresh with a null callback is usually started; it returns early unless the stored entry has
 * expired and only updates the stores and the listener.
 */
package com.selvanex.teldedex.templatex.datacenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.templatex.LocaleConfig;
import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.TemplateTracker;
import com.selvanex.teldedex.templatex.cache.HttpResponseCache;
import com.selvanex.teldedex.templatex.cache.TemplateCacheHelper;
import com.selvanex.teldedex.templatex.db.TemplateConverter;
import com.selvanex.teldedex.templatex.db.TemplateDatabase;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;
import com.selvanex.teldedex.templatex.db.entity.QETemplatePackage;
import com.selvanex.teldedex.templatex.entity.TemplateException;
import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.mobile.platform.template.api.TemplateRequests;
import com.selvanex.mobile.platform.template.api.model.SpecificTemplateGroupResponse;
import com.selvanex.mobile.platform.template.api.model.SpecificTemplateInfoV2Response;
import com.selvanex.mobile.platform.template.api.model.TemplateGroupListResponse;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The memory map and the listener are written from io threads and read on the main thread, so any
 * new shared state needs the same care.
 */
public class TemplateDataCenterImpl implements TemplateDataSource {

    /**
     * Read fresh on every request and cache-key build, so a changed country or language gives new
     * keys instead of reusing entries stored under the old locale.
     */
    private LocaleConfig config;
    /**
     * Set through setListener and called from io threads inside doOnNext, before results are
     * switched to the main thread; it may be null, and every use checks for that.
     */
    private TemplateChangeListener listener;
    /**
     * Holds the JSON of per-type detail responses under "editor_x_" plus the type value and the
     * "getDetail" tag, together with a signature string that a later read must match.
     */
    private HttpResponseCache diskCache;
    /**
     * One converted detail list per type, filled from the disk cache or the network;
     * loadDetailList stores an empty list for a type it could not load.
     */
    private ConcurrentHashMap<TemplateType, List<QETemplateInfo>> memoryCache;

    /**
     * Only creates the stores; no data is loaded until one of the lookup methods is called.
     */
    public TemplateDataCenterImpl(Context context, LocaleConfig config) {
        this.memoryCache = new ConcurrentHashMap<>();
        this.config = config;
        diskCache = new HttpResponseCache(context);
    }

    @Override
    public QETemplateInfo findTemplateInfo(TemplateType type, long ttid) {
        // Detail items keep their code as the string from ttidLongToHex, so the numeric id is
        // converted once and then compared with equals against each item's templateCode.
        String ttidHex = XytFacade.ttidLongToHex(ttid);
        // Runs on the caller's thread, so a memory miss here means database and disk reads on that
        // thread.
        List<QETemplateInfo> templateInfoList = loadDetailList(type);
        Iterator<QETemplateInfo> it = templateInfoList.iterator();
        QETemplateInfo result = null;
        while (it.hasNext()) {
            QETemplateInfo item = it.next();
            if (ttidHex.equals(item.templateCode)) {
                result = item;
                break;
            }
        }
        // The database holds templates outside the per-type list, so a miss in the list for this
        // type can still be found there by its code.
        if (result == null) {
            result = TemplateDatabase.getInstance().getTemplateDao().queryTemplate(ttidHex);
        }
        // Only used for the log line; a null result is returned as is and the caller must handle
        // it.
        String resultName = result != null ? result.getTitleFromTemplate() : null;
        Log.d("TemplateDataCenterImpl", type + ",query ttidStr=" + ttidHex + ",resultName=" + resultName);
        return result;
    }

    /**
     * Resolves a type's detail list in three steps: memory map, signed disk cache, then an empty
     * list. It never returns null, because the last step puts an empty list into the map. An empty
     * entry counts as a miss, so the next call reads the disk again.
     */
    private List<QETemplateInfo> loadDetailList(TemplateType type) {
        List<QETemplateInfo> result = memoryCache.get(type);
        if (result != null && result.size() > 0) {
            Log.d("TemplateDataCenterImpl", type +",getPackageDetailList hit memory Cache,size=" + result.size());
            return result;
        }
        // 当内存缓存失败时，将查询磁盘缓存
        // 获取本地缓存的组件列表
        List<QETemplatePackage> packageList = TemplateDatabase.getInstance().getPackageDao().queryPackages(type);
        // The group codes come from the current database packages, so the signature changes when
        // the package set or its edit flags change, and a disk entry saved for an older set is
        // then rejected.
        String groupCodes = buildGroupCodes(packageList);
        String key = buildDetailKey(config.getCountryCode(), config.getLanguage(), type, groupCodes);
        String cacheKey = "editor_x_" + type.getValue();
        // Example: country "US", language "en" and groups "a,c" give the signature
        // "getDetailUSena,c" plus the type value; the info is returned only if it was saved with
        // that same signature.
        String info = diskCache.getInfoIfSignatureMatches(cacheKey, "getDetail", key);
        if (!TextUtils.isEmpty(info)) {
            SpecificTemplateGroupResponse response = new Gson().fromJson(info, SpecificTemplateGroupResponse.class);
            result = TemplateConverter.convertDetails(response);
            // A response that converts to no items is not put in memory, so the empty placeholder
            // below is used.
            if (result.size() > 0) {
                Log.d("TemplateDataCenterImpl", type + ",getPackageDetailList hit disk Cache,size=" + result.size());
                memoryCache.put(type, result);
            }
        }
        // A converted non-empty list was already stored above, so this only fills the slot when
        // both caches missed.
        if (memoryCache.get(type) == null) {
            memoryCache.put(type, new ArrayList<QETemplateInfo>());
        }
        // Returns the map entry, not the local variable, so the caller and the map share the same
        // list object.
        return memoryCache.get(type);
    }

    @Override
    public void getPackageDetail(TemplateType type, final DataCallback<List<QETemplateInfo>> callback) {

        // The cache check runs on io, and its true or false result is delivered on the main
        // thread, where the next step is chosen.
        Observable.just(type).subscribeOn(Schedulers.io()).
                observeOn(Schedulers.io()).
                map(new Function<TemplateType, Boolean>() {
                    @Override
                    public Boolean apply(TemplateType type) throws Exception {
                        // Safe to call off the main thread because the memory map is a
                        // ConcurrentHashMap.
                        List<QETemplateInfo> infoList = loadDetailList(type);
                        if (infoList.size() > 0) {
                            // Starts a refresh with no callback while the cached list is used;
                            // fetchPackageDetail returns early unless the disk entry for this type
                            // has expired.
                            fetchPackageDetail(type, true, null);
                            return true;

                        } else {
                            return false;
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean result) {
                        if (result) {
                            if (callback != null) {
                                // Reads the map at delivery time, so if the refresh already stored
                                // a newer list, that newer list is delivered.
                                List<QETemplateInfo> infoList = memoryCache.get(type);
                                callback.onSuccess(DataCallback.DataSource.Cache, infoList);
                            }
                        } else {
                            // Nothing is cached for this type, so the network result is the first
                            // answer the caller gets.
                            fetchPackageDetail(type, false, callback);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error thrown while reading the database or the disk cache is reported
                        // with the generic code -9999.
                        String errorMsg = e.getMessage();
                        if (callback != null) {
                            callback.onError(-9999, errorMsg);
                        }
                        Log.e("TemplateDataCenterImpl", "getPackageDetail Cache onError code=-9999,errorMsg=" + errorMsg, e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Requests a type's detail list from the network, saves the raw JSON to the disk cache with
     * its signature, and puts the converted list in memory. With fromCache true it returns early
     * while the disk entry is still fresh, in which case no callback is made. It is public, so
     * callers may also use it directly to force a load with fromCache false.
     */
    public void fetchPackageDetail(final TemplateType templateType, boolean fromCache, final DataCallback<List<QETemplateInfo>> callback) {

        String cacheKey = "editor_x_" + templateType.getValue();
        // The age check only applies to background refreshes; a call with fromCache false always
        // goes to the network.
        if (fromCache && !diskCache.isExpired(cacheKey, "getDetail")) {
            Log.e("TemplateDataCenterImpl", "getPackageDetail requestEditorPackageDetailApi not expired");
            TemplateTracker.trackPackageDetailCacheExpired(templateType, diskCache.getAge(cacheKey, "getDetail"));
            return;
        }
        // Filled inside the first map and read later in doOnNext; the map always runs before
        // doOnNext for the same emission, so the signature is in place before it is saved.
        StringBuilder builder = new StringBuilder();
        // Has no subscribeOn before the first observeOn, so subscription starts on the caller's
        // thread and the work moves to io from the first map onward.
        Observable.just(templateType).
                observeOn(Schedulers.io()).
                map(new Function<TemplateType, JSONObject>() {
                    @Override
                    public JSONObject apply(TemplateType type) throws Exception {
                        // 获取本地缓存的组件列表
                        List<QETemplatePackage> packageList = TemplateDatabase.getInstance().getPackageDao().queryPackages(type);
                        JSONObject jsonObject = new JSONObject();
                        String groupCodes = buildGroupCodes(packageList);
                        String countryCode = config.getCountryCode();
                        String lang = config.getLanguage();
                        try {
                            jsonObject.put("countryCode", countryCode);
                            jsonObject.put("lang", lang);
                            // These are fixed request values: the top rule is applied and page 1
                            // is requested with a page size of 50, so at most one page of details
                            // is stored per type.
                            jsonObject.put("applyTopRule", true);
                            jsonObject.put("groupCodes", groupCodes);
                            jsonObject.put("templateType", "1");
                            jsonObject.put("templateVersion", 327690);
                            jsonObject.put("pageNum", 1);
                            jsonObject.put("pageSize", 50);
                            // The type value is sent as the model filter, and the groupCodes hold
                            // only packages whose showEditFlag is 1.
                            jsonObject.put("modelCodeList", type.getValue());
                            // Uses the same inputs as loadDetailList, so a later read can verify
                            // this saved response with getInfoIfSignatureMatches.
                            builder.append(buildDetailKey(countryCode, lang, type, groupCodes));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        return jsonObject;
                    }

                }).
                flatMap(new Function<JSONObject, ObservableSource<SpecificTemplateGroupResponse>>() {
                    @Override
                    public ObservableSource<SpecificTemplateGroupResponse> apply(JSONObject jsonObject) throws Exception {
                        // retry(1) subscribes to the request once more after a failure, so there
                        // are at most two attempts before onError.
                        return TemplateRequests.requestSpecificTemplateGroup(jsonObject).retry(1L);
                    }
                }).subscribeOn(Schedulers.io()).
                observeOn(Schedulers.io()).
                doOnNext(new Consumer<SpecificTemplateGroupResponse>() {
                    @Override
                    public void accept(SpecificTemplateGroupResponse response) throws Exception {
                        // A failed or empty response leaves both caches untouched, so any
                        // previously cached data is kept.
                        if (response.success) {
                            if (response.data != null && response.data.size() != 0) {
                                String networkResponse = new Gson().toJson(response);
                                String cacheKey = "editor_x_" + templateType.getValue();
                                // The whole response is stored, not the converted list, and
                                // loadDetailList converts it again when it reads from disk.
                                diskCache.saveInfo(cacheKey, "getDetail", networkResponse, builder.toString());
                                List<QETemplateInfo> infoList = new ArrayList<>(TemplateConverter.convertDetails(response));
                                Log.d("TemplateDataCenterImpl", templateType + ",getPackageDetail save after network,size=" + infoList.size());
                                // The map is only replaced when conversion yields items, so an
                                // empty conversion does not overwrite a good list.
                                if (infoList.size() > 0) {
                                    memoryCache.put(templateType, infoList);
                                }

                                // The listener gets the raw response on the io thread, and only
                                // when the response is successful and its data is non-empty.
                                if (listener != null) {
                                    listener.onSpecificGroupLoaded(response);
                                }
                            }
                        }
                    }
                }).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<SpecificTemplateGroupResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SpecificTemplateGroupResponse response) {
                        if (response.success) {
                            if (callback != null) {
                                // Delivers whatever the map holds for the type rather than the
                                // response, so the result matches what later memory lookups will
                                // return.
                                callback.onSuccess(DataCallback.DataSource.Http, memoryCache.get(templateType));
                            }
                            Log.d("TemplateDataCenterImpl", templateType + ",getPackageDetail onResult after network,size=" + (response.data != null ? response.data.size() : 0));
                        } else {
                            if (callback != null) {
                                callback.onError(response.code, response.message);
                            }

                            Log.d("TemplateDataCenterImpl", templateType + ",getPackageDetail onError after network,response.code=" + response.code + ",msg=" + response.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        int errorCode = -9999;
                        String errorMsg;
                        // retrofit HttpException carries the HTTP status and message; any other
                        // error, such as a network failure, keeps the code -9999.
                        if (e instanceof retrofit2.HttpException) {
                            retrofit2.HttpException ex = (retrofit2.HttpException) e;
                            errorCode = ex.code();
                            errorMsg = ex.message();
                        } else {
                            errorMsg = e.getMessage();
                        }

                        if (callback != null) {
                            callback.onError(errorCode, errorMsg);
                        }

                        Log.e("TemplateDataCenterImpl", "getPackage NetWork onError code=" + errorCode + ",errorMsg=" + errorMsg, e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getPackageDetailList(String packageId, int pageNo, int pageSize, DataCallback<List<QETemplateInfo>> callback) {
        // A missing group code fails at once and synchronously, before any thread switch.
        if (TextUtils.isEmpty(packageId)) {
            if (callback != null) {
                callback.onError(-9999, "groupCode is Null when getPackageDetailList");
            }
            return;
        }
        Observable.just(packageId).
                subscribeOn(Schedulers.io()).
                observeOn(Schedulers.io()).
                map(new Function<String, List<QETemplateInfo>>() {
                    @Override
                    public List<QETemplateInfo> apply(String code) throws Exception {
                        // Cached details are stored per group code only for page 1, so other page
                        // numbers always go to the network.
                        List<QETemplateInfo> infoList = TemplateDatabase.getInstance().getTemplateDao().queryDetails(code);
                        // Only the first page is served from the disk cache
                        if (infoList != null && infoList.size() != 0 && pageNo == 1) {
                            // Runs on the io thread inside the map and starts a background refresh
                            // with a null callback; requestPackageDetail skips the request while
                            // the stored timestamp for page 1 is still fresh.
                            requestPackageDetail(code, true, pageNo, pageSize, null);
                            Log.d("TemplateDataCenterImpl", code + ",getPackageDetailList hit disk Cache,size=" + infoList.size());
                            return infoList;
                        }
                        // An empty list here stands for a cache miss; RxJava 2 does not allow a
                        // map function to return null.
                        return new ArrayList<>();
                    }
                }).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<List<QETemplateInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<QETemplateInfo> result) {
                        // An empty cached list is treated the same as no cache, so the caller only
                        // gets the network result.
                        if (result.size() == 0) {
                            requestPackageDetail(packageId, false, pageNo, pageSize, callback);
                        } else {
                            if (callback != null) {
                                callback.onSuccess(DataCallback.DataSource.Cache, result);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = e.getMessage();
                        if (callback != null) {
                            callback.onError(-9999, errorMsg);
                        }
                        Log.e("TemplateDataCenterImpl", "getPackageDetail Cache onError code=-9999,errorMsg=" + errorMsg, e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getSpecificTemplateInfo(String templateID, DataCallback<QETemplateInfo> callback) {
        // A missing code is reported at once and the caller gets no result.
        if (TextUtils.isEmpty(templateID)) {
            if (callback != null) {
                callback.onError(-9999, "templateCode is Null when getSpecificTemplateInfoV2");
            }
            return;
        }
        Observable.just(templateID).
                subscribeOn(Schedulers.io()).
                observeOn(Schedulers.io()).
                map(new Function<String, QETemplateInfo>() {
                    @Override
                    public QETemplateInfo apply(String s) throws Exception {
                        // Looks the template up by its code in the local database.
                        QETemplateInfo queryTemplate = TemplateDatabase.getInstance().getTemplateDao().queryTemplate(s);
                        if (queryTemplate != null) {
                            return queryTemplate;
                        } else {
                            // RxJava 2 rejects a null from map, so an empty object is emitted
                            // instead and detected by its null id in onNext.
                            return new QETemplateInfo();
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<QETemplateInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(QETemplateInfo templateInfo) {
                        // A null id marks the placeholder or a row without an id, and either one
                        // leads to a network request.
                        if(templateInfo == null || templateInfo.get_id() == null) {
                            requestSpecificTemplate(templateID, callback);
                        } else {
                            if (callback != null) {
                                callback.onSuccess(DataCallback.DataSource.Cache, templateInfo);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = e.getMessage();
                        if (callback != null) {
                            callback.onError(-9999, errorMsg);
                        }
                        Log.e("TemplateDataCenterImpl", "getSpecificTemplateInfoV2 Cache onError code=-9999,errorMsg=" + errorMsg, e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches a single template from the network and converts it for the callback; nothing is
     * written to any cache, so the same code misses again on the next lookup unless it is stored
     * elsewhere.
     */
    private void requestSpecificTemplate(String templateCode, final DataCallback<QETemplateInfo> callback) {
        Observable.just(templateCode).
                observeOn(Schedulers.io()).
                map(new Function<String, JSONObject>() {
                    @Override
                    public JSONObject apply(String s) throws Exception {
                        JSONObject jsonObject = new JSONObject();
                        String countryCode = config.getCountryCode();
                        String lang = config.getLanguage();
                        try {
                            // Uses the captured method parameter, which is the same value the map
                            // receives as s.
                            jsonObject.put("templateCode", templateCode);
                            jsonObject.put("applyTopRule", true);
                            jsonObject.put("countryCode", countryCode);
                            jsonObject.put("lang", lang);
                            jsonObject.put("templateVersion", 327690);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        return jsonObject;
                    }
                }).
                flatMap(new Function<JSONObject, ObservableSource<SpecificTemplateInfoV2Response>>() {
                    @Override
                    public ObservableSource<SpecificTemplateInfoV2Response> apply(JSONObject jsonObject) throws Exception {
                        // The same single retry as the other requests: at most two attempts.
                        return TemplateRequests.requestSpecificTemplateInfoV2(jsonObject).retry(1L);
                    }
                }).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<SpecificTemplateInfoV2Response>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SpecificTemplateInfoV2Response response) {
                        if (response.success) {
                            if (callback != null) {
                                // Conversion only happens when a callback exists, so a null
                                // callback makes the successful response have no effect apart from
                                // the log.
                                QETemplateInfo info = TemplateConverter.convertTemplate(response);
                                callback.onSuccess(DataCallback.DataSource.Http, info);
                            }

                            Log.d("TemplateDataCenterImpl", templateCode + ",requestSpecificTemplateInfoV2 onResult after network,size=" + String.valueOf(response.data));
                        } else {
                            if (callback != null) {
                                callback.onError(response.code, response.message);
                            }

                            Log.d("TemplateDataCenterImpl", templateCode + ",requestSpecificTemplateInfoV2 onError after network"
                                    + ",response.code=" + response.code + ",msg=" + response.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        int errorCode = -9999;
                        String errorMsg;
                        if (e instanceof retrofit2.HttpException) {
                            retrofit2.HttpException ex = (retrofit2.HttpException) e;
                            errorCode = ex.code();
                            errorMsg = ex.message();
                        } else {
                            errorMsg = e.getMessage();
                        }

                        if (callback != null) {
                            callback.onError(errorCode, errorMsg);
                        }

                        Log.e("TemplateDataCenterImpl", "requestSpecificTemplateInfoV2 NetWork onError code=" + errorCode + ",errorMsg=" + errorMsg, e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Serves a type's package groups from the database, and calls the network only when the
     * database has none for this type.
     */
    @Override
    public void getPackageGroup(TemplateType type, final DataCallback<List<QETemplatePackage>> allPackagecallback) {
        String countryCode = config.getCountryCode();
        String lang = config.getLanguage();
        Observable.just(type).
                subscribeOn(Schedulers.io()).
                observeOn(Schedulers.io()).
                map(new Function<TemplateType, List<QETemplatePackage>>() {
                    @Override
                    public List<QETemplatePackage> apply(TemplateType type) throws Exception {
                        // On io; any exception is passed to onError below, which reports -9999.
                        return TemplateDatabase.getInstance().getPackageDao().queryPackages(type);
                    }
                }).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<List<QETemplatePackage>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<QETemplatePackage> templatePackages) {
                        // With a non-null callback, the cached packages are delivered first and a
                        // refresh follows; the refresh returns early while the group timestamp is
                        // fresh.
                        if (templatePackages.size() > 0) {
                            if (allPackagecallback != null) {
                                allPackagecallback.onSuccess(DataCallback.DataSource.Cache, templatePackages);
                                requestPackageGroup(type, true, null);
                                Log.d("TemplateDataCenterImpl", type + ",getPackageGroup hit Cache,onResult size=" + templatePackages.size());
                            }
                        } else {
                            // The callback is passed on, so the caller's only result comes from
                            // the network request, or its error.
                            requestPackageGroup(type, false, allPackagecallback);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = e.getMessage();
                        if (allPackagecallback != null) {
                            allPackagecallback.onError(-9999, errorMsg);
                        }
                        Log.e("TemplateDataCenterImpl", "getPackageGroup Cache onError code=-9999,errorMsg=" + errorMsg, e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Requests the group list for a type and saves it to the database, updating the freshness
     * timestamp only on success. With fromCache true it stays silent toward the callback, because
     * the caller already has the cached list.
     */
    private void requestPackageGroup(TemplateType type, boolean fromCache, DataCallback<List<QETemplatePackage>> allPackagecallback) {
        final String countryCode = config.getCountryCode();
        final String lang = config.getLanguage();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("countryCode", countryCode);
            jsonObject.put("lang", lang);
            jsonObject.put("model", type.getValue());
            jsonObject.put("modelCodeList", type.getValue());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The key combines the request tag, the type value and the locale, so each type-and-locale
        // pair has its own expiry.
        final String cacheKey = TemplateCacheHelper.buildKey("getCate", type.getValue(), countryCode, lang);
        // The check happens before any request; since the timestamp is updated only after a
        // successful save, a failed refresh is tried again on the next cached read.
        if (fromCache && !TemplateCacheHelper.isExpired(cacheKey)) {
            Log.e("TemplateDataCenterImpl", "getPackageGroup requestPackageGroupApi not expired");
            TemplateTracker.trackPackageGroupCacheExpired(type, TemplateCacheHelper.getAge(cacheKey));
            return;
        }
        final TemplateType finalType = type;
        // Unlike the detail requests, this subscribes to the request observable directly, and
        // retry(1) gives a second attempt after a first failure.
        TemplateRequests.requestTemplateGroupList(jsonObject).
                retry(1L).
                subscribeOn(Schedulers.io()).
                observeOn(Schedulers.io()).
                doOnNext(new Consumer<TemplateGroupListResponse>() {
                    @Override
                    public void accept(TemplateGroupListResponse templateGroupListResponse) throws Exception {
                        AppLog.log("TemplateFragment : requestPackageGroupApi accept" );
                        // The listener sees every response on the io thread, including
                        // unsuccessful ones, before the success check in the next map.
                        if (listener != null) {
                            listener.onGroupListLoaded(templateGroupListResponse);
                        }
                    }
                }).
                map(new Function<TemplateGroupListResponse, List<QETemplatePackage>>() {
                    @Override
                    public List<QETemplatePackage> apply(TemplateGroupListResponse response) throws Exception {
                        AppLog.log("TemplateFragment : requestPackageGroupApi apply" );
                        // The save and the timestamp update both run on io before the switch to
                        // the main thread, so the database is current by the time onNext runs.
                        if (response.success) {
                            List<QETemplatePackage> templatePackages = TemplateConverter.convertPackages(finalType, response);
                            TemplateDatabase.getInstance().getPackageDao().savePackages(finalType, templatePackages);
                            TemplateCacheHelper.updateTimestamp(cacheKey);
                            return templatePackages;
                        } else {
                            // Turns a server-side failure into an error so it reaches onError with
                            // the server's code and message instead of an empty list.
                            throw new TemplateException(response.code, response.message);
                        }

                    }
                }).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<List<QETemplatePackage>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<QETemplatePackage> info) {
                        AppLog.log("TemplateFragment : requestPackageGroupApi onNext" );
                        // A background refresh only updates the database, and the caller is not
                        // called back a second time.
                        if (fromCache) {
                            return;
                        }
                        if (allPackagecallback != null) {
                            allPackagecallback.onSuccess(DataCallback.DataSource.Http, info);
                        }

                        Log.d("TemplateDataCenterImpl", finalType + ",getPackageGroup onResult after network,size=" + info.size());
                    }

                    @Override
                    public void onError(Throwable e) {
                        int errorCode = -9999;
                        String errorMsg;
                        if (e instanceof retrofit2.HttpException) {
                            retrofit2.HttpException ex = (retrofit2.HttpException) e;
                            errorCode = ex.code();
                            errorMsg = ex.message();
                        } else if (e instanceof TemplateException) {
                            TemplateException ex = (TemplateException) e;
                            errorCode = ex.code;
                            errorMsg = ex.message;
                        } else {
                            errorMsg = e.getMessage();
                        }
                        AppLog.log("TemplateFragment : requestPackageGroupApi onError errorCode = "+errorCode+" ，errorMsg = "+errorMsg );
                        if (allPackagecallback != null) {
                            allPackagecallback.onError(errorCode, errorMsg);
                        }

                        Log.e("TemplateDataCenterImpl", "getPackageGroup Network onError code=" + errorCode + ",errorMsg=" + errorMsg, e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void setListener(TemplateChangeListener listener) {
        // Replaces any earlier listener; the responses that follow are passed to the new one from
        // io threads.
        this.listener = listener;
    }

    /**
     * Loads one page of a group's details from the network. Only page 1 is saved to the database,
     * which is the only page getPackageDetailList serves from cache. With fromCache true it
     * returns early while that page's timestamp is still fresh.
     */
    private void requestPackageDetail(final String groupCode, boolean fromCache, final int pageNo, int pageSize, final DataCallback<List<QETemplateInfo>> callback) {
        if (TextUtils.isEmpty(groupCode)) {
            if (callback != null) {
                callback.onError(-9999, "groupCode is Null when requestPackageDetailApi");
            }
            return;
        }
        // The page number is part of the key, so each page has its own timestamp, even though only
        // page 1 is saved as details.
        String cacheKey = TemplateCacheHelper.buildKey("getDetail", groupCode, config.getCountryCode(), config.getLanguage(), pageNo);
        // Only background refreshes use the timestamp; calls that carry a callback always request.
        if (fromCache && !TemplateCacheHelper.isExpired(cacheKey)) {
            Log.e("TemplateDataCenterImpl", "getPackageDetail requestPackageDetailApi not expired");
            TemplateTracker.trackDetailCacheExpired(TemplateCacheHelper.getAge(cacheKey));
            return;
        }

        Observable.just(groupCode).
                subscribeOn(Schedulers.io()).
                observeOn(Schedulers.io()).
                map(new Function<String, JSONObject>() {
                    @Override
                    public JSONObject apply(String groupCode) throws Exception {
                        JSONObject jsonObject = new JSONObject();
                        String countryCode = config.getCountryCode();
                        String lang = config.getLanguage();
                        try {
                            jsonObject.put("countryCode", countryCode);
                            jsonObject.put("lang", lang);
                            jsonObject.put("applyTopRule", true);
                            // A single group code is sent here, and unlike fetchPackageDetail,
                            // pagination is turned on and the caller's page number and size are
                            // used.
                            jsonObject.put("groupCodes", groupCode);
                            jsonObject.put("templateType", "1");
                            jsonObject.put("applyPagination", true);
                            jsonObject.put("templateVersion", 327690);
                            jsonObject.put("pageNum", pageNo);
                            jsonObject.put("pageSize", pageSize);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        return jsonObject;
                    }

                }).
                flatMap(new Function<JSONObject, ObservableSource<SpecificTemplateGroupResponse>>() {
                    @Override
                    public ObservableSource<SpecificTemplateGroupResponse> apply(JSONObject jsonObject) throws Exception {
                        return TemplateRequests.requestSpecificTemplateGroup(jsonObject).retry(1L);
                    }
                }).

                doOnNext(new Consumer<SpecificTemplateGroupResponse>() {
                    @Override
                    public void accept(SpecificTemplateGroupResponse response) throws Exception {
                        // The listener gets every response on io before the checks, including
                        // unsuccessful or empty ones.
                        if (listener != null) {
                            listener.onSpecificGroupLoaded(response);
                        }
                    }
                }).
                map(new Function<SpecificTemplateGroupResponse, List<QETemplateInfo>>() {
                    @Override
                    public List<QETemplateInfo> apply(SpecificTemplateGroupResponse response) throws Exception {
                        // A successful response with empty data is also treated as an error, so it
                        // reaches onError instead of returning an empty list.
                        if (response.success && response.data != null && response.data.size() != 0) {
                            List<QETemplateInfo> infoList = TemplateConverter.convertDetails(response);
                            // Saving only page 1 keeps the cached details to the first page, so
                            // that saved page is not replaced when later pages are fetched.
                            if (1 == pageNo) {
                                TemplateDatabase.getInstance().getTemplateDao().saveDetails(groupCode, infoList);
                            }
                            // Updated for every page, so a page's key shows fresh even when only
                            // page 1 has saved details.
                            TemplateCacheHelper.updateTimestamp(cacheKey);
                            Log.d("TemplateDataCenterImpl", groupCode + ",getPackageDetail save after network,size=" + infoList.size());
                            return infoList;
                        } else {
                            // Carries the response code and message to onError, where they are
                            // reported instead of -9999.
                            throw new TemplateException(response.code, response.message);
                        }
                    }
                }).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<List<QETemplateInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<QETemplateInfo> infoList) {
                        if (callback != null) {
                            callback.onSuccess(DataCallback.DataSource.Http, infoList);
                        }
                        Log.d("TemplateDataCenterImpl", groupCode + ",getPackageDetail onResult after network,size=" + infoList.size());
                    }

                    @Override
                    public void onError(Throwable e) {
                        int errorCode = -9999;
                        String errorMsg;
                        if (e instanceof retrofit2.HttpException) {
                            retrofit2.HttpException ex = (retrofit2.HttpException) e;
                            errorCode = ex.code();
                            errorMsg = ex.message();
                        } else if (e instanceof TemplateException) {
                            TemplateException ex = (TemplateException) e;
                            errorCode = ex.code;
                            errorMsg = ex.message;
                        } else {
                            errorMsg = e.getMessage();
                        }

                        if (callback != null) {
                            callback.onError(errorCode, errorMsg);
                        }

                        Log.e("TemplateDataCenterImpl", "getPackage NetWork onError code=" + errorCode + ",errorMsg=" + errorMsg, e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Makes the disk cache signature by simple joining with no separators; the same inputs always
     * give the same string, and that is all the signature check needs.
     */
    private String buildDetailKey(String countryCode, String lang, TemplateType type, String groupCodes) {
        return "getDetail" + countryCode + lang + groupCodes + type.getValue();
    }

    /**
     * Joins the group codes of packages with showEditFlag equal to 1, separated by commas. For
     * example, codes a, b and c with flags 1, 0 and 1 give "a,c". An empty list, or one with no
     * flagged package, gives an empty string.
     */
    private String buildGroupCodes(List<QETemplatePackage> packageList) {
        StringBuilder builder = new StringBuilder();
        for (QETemplatePackage templatePackage : packageList) {
            // Packages with any other flag value are left out of both the request filter and the
            // cache signature.
            if (templatePackage.showEditFlag == 1) {
                builder.append(templatePackage.groupCode).append(",");
            }
        }
        String groupCodes;
        groupCodes = builder.toString();
        // Removes only the trailing comma; builder.length() equals the string's length here, so
        // exactly one character is cut.
        if (groupCodes.endsWith(",")) {
            groupCodes = groupCodes.substring(0, builder.length() - 1);
        }
        return groupCodes;
    }

}
