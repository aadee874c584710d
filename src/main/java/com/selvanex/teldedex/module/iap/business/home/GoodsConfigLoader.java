/*
 * Fetches goods lists from GoodsRepository and chooses which goods id to present or buy. The
 * instance methods request a list under code 410 or 450 and keep the rendered GoodsItem list in a
 * field; the 410 request also keeps the VipGoodsConfig list. findGoodsById and getGoodId then read
 * those fields, so until the callbacks have run they return null or use the repository fallback.
 * The static pickGoodId is shared by getGoodId and observePayGoodId, and it also records in
 * PurchaseCache whether any goods were available.
 */
package com.selvanex.teldedex.module.iap.business.home;

import android.text.TextUtils;

import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.module.iap.IapStateAccess;
import com.selvanex.teldedex.module.iap.business.bbbb.GoodsInfo;
import com.selvanex.teldedex.module.iap.business.cache.PurchaseCache;
import com.selvanex.teldedex.module.iap.business.home.pricing.GoodsConfigCallback;
import com.selvanex.teldedex.module.iap.business.home.pricing.GoodsItem;
import com.selvanex.teldedex.module.iap.business.home.pricing.GoodsListCallback;
import com.selvanex.teldedex.module.iap.business.home.pricing.GoodsRepository;
import com.selvanex.teldedex.module.iap.payment.IapService;
import com.selvanex.mobile.platform.iap.model.VipGoodsConfig;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.List;

/**
 * 加载配置表
 */
public class GoodsConfigLoader {
    /**
     * Holds the last list delivered by either load method, and a later response replaces an
     * earlier one. getGoodId may also fill it from goodsConfigs.
     */
    private List<GoodsItem> renderedGoods;

    /**
     * Set only by loadGoods. getGoodId uses it as a second source when renderedGoods is empty.
     */
    private List<VipGoodsConfig> goodsConfigs;
    /**
     * Passed to the repository requests, to filterGoods and to pickGoodId in getGoodId. It stays 0
     * unless the second constructor is used.
     */
    private int from = 0;


    public GoodsConfigLoader() {
    }

    public GoodsConfigLoader(int from) {
        this.from = from;
    }


    /**
     * 请求 商品数据
     */
    public void loadGoods(final GoodsConfigCallback callback) {

        // The caller's callback is reached only through the config callback, which stores the
        // configs and forwards them unchanged. The list callback only updates renderedGoods.
        GoodsRepository.requestGoods(410, new GoodsListCallback() {
            @Override
            public void onRenderConfigLoaded(List<GoodsItem> goods, boolean isDefault) {
                AppLog.log("onRenderConfigLoaded 新用户引导使用 " + goods.toString());
                renderedGoods = goods;
            }
        }, new GoodsConfigCallback() {
            @Override
            public void onGoodsConfigLoaded(List<VipGoodsConfig> goods) {
                goodsConfigs = goods;
                callback.onGoodsConfigLoaded(goods);
            }
        }, from);

    }

    /**
     * 加载支付页配置
     */
    public void loadPurchasePage() {
        // Passes null for the config callback, so only renderedGoods is updated and goodsConfigs
        // keeps its previous value.
        GoodsRepository.requestGoods(450, new GoodsListCallback() {
            @Override
            public void onRenderConfigLoaded(List<GoodsItem> goods, boolean isDefault) {
                AppLog.log("onRenderConfigLoaded 购买页 " + goods.toString());
                renderedGoods = goods;
            }
        }, null, from);
    }


    /**
     * 获取商品id
     */
    public static Single<String> observePayGoodId() {
        // Nothing is requested until the Single is subscribed. Each subscription issues a new
        // request under code 450, with 1 as both style and from, and emits the picked id when the
        // list arrives.
        return Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(final SingleEmitter<String> emitter) throws Exception {
                GoodsRepository.requestGoods(450, new GoodsListCallback() {
                    @Override
                    public void onRenderConfigLoaded(List<GoodsItem> goods, boolean isDefault) {
                        AppLog.log("onRenderConfigLoaded 投放使用 " + goods.toString());
                        String goodId = pickGoodId(goods, 1);
                        emitter.onSuccess(goodId);
                    }
                }, null, 1);
            }
        });
    }


    /**
     * 选取商品id
     */
    public static String pickGoodId(List<GoodsItem> renderedGoods, int style) {
        // A null or empty list is replaced by the repository's fallback for this style before
        // picking.
        if (renderedGoods == null || renderedGoods.isEmpty()) {
            renderedGoods = GoodsRepository.fallbackGoods(style);
        }

        if (renderedGoods == null || renderedGoods.isEmpty()) {
            // Marks goods as unavailable and returns null only when the fallback is empty as well.
            PurchaseCache.setGoodsAvailable(false);

            return null;
        }

        PurchaseCache.setGoodsAvailable(true);


        String pickGoodId = null;
        // Scans the whole list without breaking, so the last item whose store goods is found and
        // already purchased in the VIP state wins. Items with null or empty ids are skipped.
        // Example: with ids A, B, C where A and C are purchased, the result is C.
        for (GoodsItem goods : renderedGoods) {
            if (goods == null || TextUtils.isEmpty(goods.goodsId)) {
                continue;
            }

            GoodsInfo goodsInfo = (GoodsInfo) IapService.getInstance()
                    .getFirstStore()
                    .getGoods(goods.goodsId);
            if (goodsInfo == null || !IapStateAccess.getVipState().isGoodsPurchased(goodsInfo.getId())) {
                continue;
            }

            pickGoodId = goods.goodsId;

        }

        if (pickGoodId == null) {
            // With no purchased match, the first item's id is returned regardless of its purchase
            // state.
            pickGoodId = renderedGoods.get(0).goodsId;
        }

        return pickGoodId;
    }

    /**
     *  按商品id查找商品
     * @param goodsId
     */
    public GoodsItem findGoodsById(String goodsId) {
        // Reads the field once into a local. goodsId must be non-null because equals is called on
        // it. Returns null when nothing is loaded or no id matches.
        List<GoodsItem> renderedGoods = this.renderedGoods;
        if (renderedGoods != null) {
            for (GoodsItem item : renderedGoods) {
                if (goodsId.equals(item.goodsId)) {
                    return item;
                }
            }
        }
        return null;
    }


    public String getGoodId() {
        // Only when configs have arrived and no rendered list exists is a list built from the
        // configs with filterGoods. It is cached unless picking from it yields an empty id, in
        // which case a later call retries the build.
        if (goodsConfigs != null) {
            List<GoodsItem> renderedGoods = this.renderedGoods;
            if (renderedGoods == null || renderedGoods.isEmpty()) {
                renderedGoods = GoodsRepository.filterGoods(goodsConfigs, from);

                String pickGoodId = pickGoodId(renderedGoods, from);
                if (TextUtils.isEmpty(pickGoodId)) {
                    renderedGoods = null;
                }
                this.renderedGoods = renderedGoods;
            }
        }
        // Picks again from whichever list is now in place, so on the building path pickGoodId runs
        // twice and updates PurchaseCache each time.
        return pickGoodId(renderedGoods, from);
    }
}
