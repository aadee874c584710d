/*
 * Does the same LRU-plus-MMKV persistence for TemplateChild entries. put derives the key from the
 * child's template mode, and loadCache discards stored children that lack a mode or both infos. It
 * rebuilds Cloud children's XytInfo through XytFacade, so a Cloud child is restored only if the
 * facade still resolves its key. Saves are debounced by 1000 ms on the io scheduler through the
 * emitter that the pipeline captures, and snapshotList returns entries newest first.
 */
package com.selvanex.teldedex.templatex.latest;

import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.entity.TemplateChild;
import com.selvanex.teldedex.templatex.entity.TemplateMode;
import com.selvanex.mobile.component.template.XytFacade;
import com.selvanex.mobile.component.template.model.XytInfo;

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

public class TemplateRecentCache implements LatestTemplateStore {
    public static final String TAG = "d";
    private LruCache<String, TemplateChild> memoryCache;
    private io.reactivex.disposables.CompositeDisposable compositeDisposable;
    private io.reactivex.disposables.Disposable subscription;
    private ObservableEmitter<Boolean> emitter;
    private MMKV kvStore;
    private String storeKey;

    /**
     * loadCache runs before setupAutoSave, so restored entries are not written back straight away.
     * Both the MMKV instance id and the key inside it come from the type's value.
     */
    public TemplateRecentCache(int maxCount, TemplateType type) {
        Log.d(TAG, "TemplateRecentImpl init");
        storeKey = type.getValue();
        kvStore = MMKV.mmkvWithID(storeKey + "_recent_001");
        memoryCache = new LruCache<String, TemplateChild>(maxCount);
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
                // Until this runs, emitter is null and put schedules no save.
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
        LinkedHashMap<String, TemplateChild> total;
        try {
            total = new Gson().fromJson(json,
                    new TypeToken<LinkedHashMap<String, TemplateChild>>() {
                    }.getType());
            if (total == null) {
                return;
            }

            for (String key : total.keySet()) {
                TemplateChild child = total.get(key);
                // A child is skipped if it is null, has no template mode, or has neither a
                // QETemplateInfo nor an XytInfo.
                if (child == null
                        || child.getTemplateMode() == null
                        || (child.getQETemplateInfo() == null && child.getXytInfo() == null)) {
                    continue;
                }
                if (child.getTemplateMode() == TemplateMode.Cloud) {
                    // For Cloud children the map key is parsed as a hex ttid, and the XytInfo
                    // returned by the facade replaces the deserialized one. If the facade returns
                    // null, the child is dropped.
                    long longTtid = XytFacade.ttidHexStrToLong(key);
                    XytInfo xytInfo = XytFacade.getXytInfo(longTtid);
                    if (xytInfo == null) {
                        continue;
                    }
                    child.setXytInfo(xytInfo);
                }

                memoryCache.put(key, child);
            }
        } catch (Exception exception) {
            kvStore.remove(storeKey);
            return;
        }

        // Logs every deserialized child next to the count that survived filtering.
        Log.d(TAG, "LoadCache total=" + total.values() + ",result=" + memoryCache.size());
    }

    private void save() {
        Log.d(TAG, " save start");
        Map<String, TemplateChild> snapshot = memoryCache.snapshot();
        String value = new Gson().toJson(snapshot);
        kvStore.encode(storeKey, value);
        Log.d(TAG, " save finish");
    }


    @Override
    public LinkedList<TemplateChild> snapshotList() {
        LinkedList<TemplateChild> data = new LinkedList<>();
        Map<String, TemplateChild> snapshot = memoryCache.snapshot();
        List<Map.Entry<String, TemplateChild>> mapList = new ArrayList<Map.Entry<String, TemplateChild>>(snapshot.entrySet());
        // Iterating backwards lists the most recently used child first; after puts A, B and C it
        // returns [C, B, A].
        ListIterator<Map.Entry<String, TemplateChild>> iterator = mapList.listIterator(mapList.size());
        while (iterator.hasPrevious()) {
            Map.Entry<String, TemplateChild> entry = iterator.previous();
            data.add(snapshot.get(entry.getKey()));
        }
        Log.d(TAG, "getLruCache size=" + data.size());
        return data;
    }

    @Override
    public void put(TemplateChild child) {
        String templateCode;
        // A Cloud child is keyed by its QETemplateInfo templateCode and a Local child by its
        // XytInfo ttidHexStr, so the matching info must be non-null. Any other mode, including
        // null, is ignored and nothing is saved.
        if (child.getTemplateMode() == TemplateMode.Cloud) {
            templateCode = child.getQETemplateInfo().templateCode;
        } else if (child.getTemplateMode() == TemplateMode.Local) {
            templateCode = child.getXytInfo().ttidHexStr;
        } else {
            return;
        }
        memoryCache.put(templateCode, child);
        // A re-put key is replaced and becomes the most recent; a save is scheduled only once the
        // emitter exists.
        if (emitter != null) {
            emitter.onNext(true);
        }
    }

    @Override
    public void unInit() {
        // Disposing first drops any pending debounced save, and the final save then runs
        // synchronously. Here it runs only when compositeDisposable is non-null.
        if (compositeDisposable != null) {
            compositeDisposable.clear();
            save();
        }
        subscription = null;
        emitter = null;
    }

}
