/*
 * Holds rendered views in memory by key, with each key's store time kept in ConfigStore under
 * key_view_cache_prefix plus the key. put records the current time and the view. getIfFresh
 * returns the view only within 30 minutes (1,800,000 ms) of that time, detaching it from any
 * parent first. isMissing is a null check on getIfFresh, so it also detaches the view.
 */
package com.selvanex.teldedex.ads.cache;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.selvanex.teldedex.ads.config.AdLogger;
import com.selvanex.teldedex.ads.config.ConfigStore;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：单个广告展示数据的缓存，超时30分钟后无效
 */
public class MemoryViewCache implements Cache{

    private static final String TAG = "b";
    private Map<String, View> views = new HashMap<>();

    public View getIfFresh(String key) {
        long timeMillis = System.currentTimeMillis();
        // With no stored time the default is now, so the age is about 0 and the lookup falls to
        // the map, which returns null for an unknown key.
        String defValue = String.valueOf(timeMillis);
        String orDefault = ConfigStore.getInstance().getOrDefault("key_view_cache_prefix" + key, defValue);
        View view = null;
        try {
            long parseLong = Long.parseLong(orDefault);
            if (System.currentTimeMillis() - parseLong < 1800000L) {
                view = views.get(key);
                detachView(view);
            }
        } catch (Exception e) {
            AdLogger.error(e.getMessage());
        }
        return view;
    }

    @Override
    public void clear() {
        Map<String, View> map = views;
        if (map == null || map.isEmpty()) {
            return;
        }
        for (View view : views.values()) {
            detachView(view);
        }
        views.clear();
    }

    private void detachView(View view) {
        if (null == view) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    public void put(String key, View rendered) {
        ConfigStore.getInstance().put("key_view_cache_prefix" + key, String.valueOf(System.currentTimeMillis()));
        views.put(key, rendered);
    }

    @Override
    public boolean isMissing(String key) {
        return getIfFresh(key) == null;
    }
}
