package com.selvanex.teldedex.module.iap.payment.cache;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvanex.teldedex.module.iap.business.bbbb.GoodsInfo;
import com.selvanex.teldedex.module.iap.business.cache.PurchaseCache;
import com.selvanex.teldedex.vivaiap.coffer.CofferAccess;
import com.selvanex.teldedex.vivaiap.coffer.CofferResult;
import com.selvanex.teldedex.vivaiap.coffer.DataCallback;

import java.util.List;

/**
 * Loads the goods list kept from the last successful load (see PurchaseCache.saveGoods).
 */
public class CachedGoodsRequester implements CofferAccess<GoodsInfo> {
    @Override
    public void load(DataCallback<GoodsInfo> callback) {
        String json = PurchaseCache.getGoods();
        if (TextUtils.isEmpty(json)) {
            callback.onResult(new CofferResult(false, "no cached goods"), null);
            return;
        }
        try {
            List<GoodsInfo> goods = new Gson().fromJson(json, new TypeToken<List<GoodsInfo>>() {
            }.getType());
            callback.onResult(new CofferResult(true, "cache"), goods);
        } catch (RuntimeException e) {
            callback.onResult(new CofferResult(false, e.getMessage()), null);
        }
    }
}
