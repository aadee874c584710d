package com.selvanex.teldedex.module.iap.payment.cache;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvanex.teldedex.module.iap.business.bbbb.Purchase2;
import com.selvanex.teldedex.module.iap.business.cache.PurchaseCache;
import com.selvanex.teldedex.vivaiap.coffer.CofferAccess;
import com.selvanex.teldedex.vivaiap.coffer.CofferResult;
import com.selvanex.teldedex.vivaiap.coffer.DataCallback;

import java.util.List;

/**
 * Loads the purchases kept from the last purchase load (see PurchaseCache.onPurchasesUpdated),
 * as they were then confirmed; nothing is kept before a store or server confirmed any.
 */
public class CachedPurchaseRequester implements CofferAccess<Purchase2> {
    @Override
    public void load(DataCallback<Purchase2> callback) {
        String json = PurchaseCache.getPurchases();
        if (TextUtils.isEmpty(json)) {
            callback.onResult(new CofferResult(false, "no cached purchases"), null);
            return;
        }
        try {
            List<Purchase2> purchases = new Gson().fromJson(json, new TypeToken<List<Purchase2>>() {
            }.getType());
            callback.onResult(new CofferResult(true, "cache"), purchases);
        } catch (RuntimeException e) {
            callback.onResult(new CofferResult(false, e.getMessage()), null);
        }
    }
}
