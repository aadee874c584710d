/*
 * Turns Play Billing library objects into the module's own models. Purchases become Purchase2
 * records parsed from each purchase's original JSON. SKU details become GoodsInfo entries with
 * their price, currency, intro price, trial and period fields copied over. Both static methods
 * return a new list, which is empty for null or empty input, and skip null elements, so callers
 * never receive null.
 */
package com.selvanex.teldedex.module.iap.billing;

import android.text.TextUtils;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.Purchase;
import com.selvanex.teldedex.module.iap.IapModule;
import com.selvanex.teldedex.module.iap.business.bbbb.GoodsInfo;
import com.selvanex.teldedex.module.iap.business.bbbb.Purchase2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public final class GoodsConverter {


    /**
     * A purchase whose JSON fails to parse has its stack trace printed and is skipped without
     * ending the loop, so the result can be shorter than the input; for example, three purchases
     * with one malformed JSON give two records.
     */
    public static List<Purchase2> convertPurchases(List<Purchase> purchases) {
        // Each purchase is wrapped as a "subscription" built from its JSON data
        if (purchases == null || purchases.isEmpty()) {
            return new ArrayList<>();
        }
        List<Purchase2> result = new ArrayList<>();
        for (Purchase item : purchases) {
            if (item == null) {
                continue;
            }
            Purchase2 purchase = null;
            try {
                purchase = new Purchase2("subscription", item.getOriginalJson());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (purchase == null) {
                continue;
            }
            result.add(purchase);
        }

        return result;
    }


    /**
     * Output keeps input order, with one GoodsInfo per non-null SkuDetails keyed by its SKU;
     * priceAmount holds the library's micros value, so a price of 4.99 is stored as 4990000.
     */
    public static List<GoodsInfo> convertProductDetails(List<SkuDetails> goods) {
        //查询到的商品信息
        if (goods == null || goods.isEmpty()) {
            return new ArrayList<>();
        }
        List<GoodsInfo> result = new ArrayList<>();
        for (SkuDetails detail : goods) {
            if (detail == null) {
                continue;
            }

            GoodsInfo info = new GoodsInfo(detail.getSku());
            info.setType(detail.getType());
            info.setPrice(detail.getPrice());
            info.setPriceAmount(detail.getPriceAmountMicros());
            info.setCurrencyCode(detail.getPriceCurrencyCode());

            if (!TextUtils.isEmpty(String.valueOf(detail.getIntroductoryPriceAmountMicros()))) {
                try {
                    info.setIntroPriceAmount(detail.getIntroductoryPriceAmountMicros());
                    info.setIntroPrice(detail.getIntroductoryPrice());
                } catch (NumberFormatException e) {
                    IapModule.getInstance().logException(e);
                }
            }

            info.setFreeTrialPeriod(detail.getFreeTrialPeriod());
            info.setSubscriptionPeriod(detail.getSubscriptionPeriod());
            info.setType(detail.getType());
            info.setDescription(detail.getDescription());

            result.add(info);
        }
        return result;
    }
}
