/*
 * Keeps a bounded, least-recently-used set of LatestData records for one TemplateType and mirrors
 * it to MMKV as JSON. The constructor restores the stored JSON into an LruCache and then builds an
 * RxJava pipeline; put signals it through the captured emitter, and signals arriving within 1000
 * ms of each other collapse into one save on the io scheduler. snapshotList returns the records
 * newest first, and unInit stops the pipeline and writes a last save.
 */
package com.selvanex.teldedex.templatex.latest;

import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import com.selvanex.teldedex.templatex.TemplateType;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.google.gson.reflect.TypeToken;

public class LatestDataCache implements LatestDataStore {
    public static final String TAG = "c";
    private LruCache<String, LatestData> memoryCache;
    private io.reactivex.disposables.CompositeDisposable compositeDisposable;
    private io.reactivex.disposables.Disposable subscription;
    private ObservableEmitter<Boolean> emitter;
    private MMKV kvStore;
    private String storeKey;

    /**
     * maxCount is the LruCache capacity. loadCache runs before setupAutoSave, while emitter is
     * still null, so restoring entries schedules no write.
     */
    public LatestDataCache(int maxCount, TemplateType type) {
        Log.d(TAG, "TemplateRecentImpl init");
        storeKey = type.getValue();
        // The MMKV instance id is the type value plus "_recent_001", and the JSON is stored under
        // the bare type value; a type value "x" uses instance "x_recent_001" and key "x".
        // TemplateRecentCache derives its store the same way.
        kvStore = MMKV.mmkvWithID(storeKey + "_recent_001");
        memoryCache = new LruCache<String, LatestData>(maxCount);
        loadCache();
        setupAutoSave();
        Log.d(TAG, "TemplateRecentImpl init end");
    }

    // Persists the cache whenever a change is emitted through the emitter.
    private void setupAutoSave() {
        compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        subscription = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) {
                // put can emit only after this has run. Until then, and after unInit, emitter is
                // null.
                emitter = e;
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .debounce(1000, TimeUnit.MILLISECONDS, io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object changed) throws Exception {
                        save();
                    }
                });
        compositeDisposable.add(subscription);
    }


    private void loadCache() {
        String json = kvStore.getString(storeKey, null);
        if (TextUtils.isEmpty(json)) {
            return;
        }
        LinkedHashMap<String, LatestData> total;
        try {
            total = new Gson().fromJson(json,
                    new TypeToken<LinkedHashMap<String, LatestData>>() {
                    }.getType());
            if (total == null) {
                return;
            }

            // Entries are inserted in stored order, and the snapshot that save writes lists them
            // oldest first. The last one inserted therefore becomes the most recent again, and if
            // the stored count exceeds maxCount the oldest are evicted.
            for (String key : total.keySet()) {
                memoryCache.put(key, total.get(key));
            }
        } catch (Exception exception) {
            // Any parse failure deletes the stored value so it is not read again on the next
            // start. Entries already inserted before the failure stay in memory.
            kvStore.remove(storeKey);
            return;
        }
        Log.d(TAG, "LoadCache size=" + memoryCache.size());
    }

    private void save() {
        Log.d(TAG, " save start");
        Map<String, LatestData> snapshot = memoryCache.snapshot();
        String value = new Gson().toJson(snapshot);
        kvStore.encode(storeKey, value);
        Log.d(TAG, " save finish");
    }


    @Override
    public void put(LatestData data) {
        // A templateCode that is already present is replaced and becomes the most recent entry.
        memoryCache.put(data.templateCode, data);
        // With no emitter, no save is scheduled, and the change reaches storage only through a
        // later save or unInit.
        if (emitter != null) {
            emitter.onNext(true);
        }
    }

    @Override
    public LinkedList<LatestData> snapshotList() {
        LinkedList<LatestData> data = new LinkedList<>();
        Map<String, LatestData> snapshot = memoryCache.snapshot();
        List<Map.Entry<String, LatestData>> mapList = new ArrayList<Map.Entry<String, LatestData>>(snapshot.entrySet());
        // The snapshot is walked backwards to list newest first; after puts A, B and C it returns
        // [C, B, A].
        ListIterator<Map.Entry<String, LatestData>> iterator = mapList.listIterator(mapList.size());
        while (iterator.hasPrevious()) {
            Map.Entry<String, LatestData> entry = iterator.previous();
            data.add(snapshot.get(entry.getKey()));
        }
        Log.d(TAG, "getLruCache size=" + data.size());
        return data;
    }

    @Override
    public void unInit() {
        if (compositeDisposable != null) {
            // Clearing disposes the subscription, so any pending debounced save is dropped. The
            // save below writes the final state synchronously on the caller's thread.
            compositeDisposable.clear();
        }
        save();
        subscription = null;
        // After unInit, put still updates memory but never schedules a save.
        emitter = null;
    }

}
