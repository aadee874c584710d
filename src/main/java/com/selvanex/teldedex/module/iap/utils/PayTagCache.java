/*
 * Caches, per payment channel, lists of tag strings taken from PayTag entries that IapModule
 * loads. Loading the class calls init(), which requests the data through a callback. Until that
 * callback stores the SparseArray, getTags returns null. The callback clears the derived string
 * cache before storing new data, so lists built from old data are dropped.
 */
package com.selvanex.teldedex.module.iap.utils;

import android.text.TextUtils;
import android.util.SparseArray;

import com.selvanex.teldedex.apicore.ApiCallback2;
import com.selvanex.teldedex.module.iap.IapModule;
import com.selvanex.teldedex.module.iap.business.bbbb.a.PayTag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 按支付渠道缓存商品标签
 */
public class PayTagCache {
    private static SparseArray<List<PayTag>> payTags;
    private static Map<String, List<String>> tagCache = new HashMap<>();

    static {
        init();
    }

    public static List<String> getTags(String channel) {
        List<String> tags = tagCache.get(channel);
        if (tags != null && !tags.isEmpty()) {
            return tags;
        }
        if (payTags == null) {
            return null;
        }
        tags = new ArrayList<>();
        int key = -1;
        // "alipay" maps to key 1 and "wx" to key 2. Any other channel keeps -1, which gives null
        // unless the array holds that key.
        if ("alipay".equals(channel)) {
            key = 1;
        } else if ("wx".equals(channel)) {
            key = 2;
        }

        List<PayTag> payTags1 = payTags.get(key);
        if (payTags1 == null || payTags1.isEmpty()) {
            return null;
        }
        for (PayTag tag : payTags1) {
            if (tag != null && !TextUtils.isEmpty(tag.tag)) {
                tags.add(tag.tag);
            }
        }
        // An empty list is stored as well, but the check at the top rebuilds it on every call.
        tagCache.put(channel, tags);
        return tags;
    }

    public static SparseArray setPayTags(SparseArray payTags) {
        return PayTagCache.payTags = payTags;
    }


    public static void init() {
        // Once data is present this does nothing, so calling it again only matters before the
        // first load succeeded.
        if (payTags != null) return;
        IapModule.getInstance().loadPayTags(new ApiCallback2<SparseArray<List<com.selvanex.teldedex.module.iap.business.bbbb.a.PayTag>>>() {
            @Override
            public void onSuccess(SparseArray<List<PayTag>> s) {
                tagCache.clear();
                setPayTags(s);

            }
        });
    }
}
