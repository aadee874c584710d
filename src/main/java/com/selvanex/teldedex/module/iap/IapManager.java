package com.selvanex.teldedex.module.iap;

import com.selvanex.teldedex.module.iap.business.bbbb.GoodsInfo;
import com.selvanex.teldedex.module.iap.business.bbbb.Purchase2;
import com.selvanex.teldedex.module.iap.business.vipstatus.VipFuncStatusCache;
import com.selvanex.teldedex.module.iap.payment.IapService;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers the VIP state from the purchases the store or server confirmed (IapService's purchase
 * store). It starts empty; with no store on the device it stays empty, so no VIP state is granted.
 */
public final class IapManager implements VipState {
    private static final IapManager INSTANCE = new IapManager();

    private IapManager() {
    }

    public static IapManager getInstance() {
        return INSTANCE;
    }

    /**
     * A copy of the owned products, in the order the store reported them.
     */
    public synchronized List<Purchase2> getAllProducts() {
        List<Purchase2> products = IapService.getInstance().getSecondStore().getGoodsList();
        return products != null ? new ArrayList<>(products) : new ArrayList<Purchase2>();
    }

    /**
     * The first owned product that is still valid, or null.
     */
    public synchronized Purchase2 findFirstValidProduct() {
        for (Purchase2 product : getAllProducts()) {
            if (product != null && product.isValid()) {
                return product;
            }
        }
        return null;
    }

    private Purchase2 findProduct(String goodsId) {
        return goodsId == null ? null : IapService.getInstance().getSecondStore().getGoods(goodsId);
    }

    @Override
    public boolean hasAnyGoods(String... goodsIds) {
        if (goodsIds == null) {
            return false;
        }
        for (String goodsId : goodsIds) {
            if (isGoodsValid(goodsId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isGoodsAutoRenewing(String goodsId) {
        Purchase2 product = findProduct(goodsId);
        return product != null && product.isValid() && product.isAutoRenewing();
    }

    @Override
    public boolean isGoodsExpired(String goodsId) {
        Purchase2 product = findProduct(goodsId);
        return product != null && !product.isValid();
    }

    @Override
    public boolean isGoodsPurchased(String goodsId) {
        Purchase2 product = findProduct(goodsId);
        return product != null && product.isValid();
    }

    /** The purchase filter decides: a valid purchase of the id, or a valid subscription. */
    @Override
    public boolean isGoodsValid(String goodsId) {
        return goodsId != null && IapService.getInstance().getFilter().accepts(goodsId);
    }

    /** A valid one-time (in-app) purchase, which does not expire. */
    @Override
    public boolean isPermanent() {
        for (Purchase2 product : getAllProducts()) {
            if (product != null && product.isValid() && "inapp".equals(product.getGoogleItemType())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isVip() {
        return findFirstValidProduct() != null;
    }

    /** Subscription goods are paid by a signed (auto-renewing) contract on the domestic channels. */
    @Override
    public boolean isSignGoods(String goodsId) {
        if (goodsId == null) {
            return false;
        }
        GoodsInfo goods = IapService.getInstance().getFirstStore().getGoods(goodsId);
        return (goods != null && goods.isSubscription()) || goodsId.startsWith("vip_subscription");
    }

    /** The server marks the function's goods as tied to a promotion (status type 3). */
    @Override
    public boolean isPromoted(String goodsId) {
        return VipFuncStatusCache.getStatusType(goodsId) == 3;
    }

    /** The server blacklists the function's goods (status type 4), so it is not offered. */
    @Override
    public boolean isHidden(String goodsId) {
        return VipFuncStatusCache.getStatusType(goodsId) == 4;
    }

    /** The app's version code. */
    public int getVersionCode() {
        return com.selvanex.teldedex.app.config.AppConfig.getInstance().getVersionCode();
    }

    /**
     * Opens the VIP page for vipType with productId as its default goods: from an activity through
     * the purchase page (answering requestCode unless it is -1), else the VIP page for from.
     */
    public void launchVipPage(android.content.Context context, String vipType, String productId, String from, int requestCode) {
        if (context instanceof android.app.Activity) {
            IapManager3.getInstance().launchPurchase((android.app.Activity) context, vipType, productId, from, requestCode);
        } else {
            IapManager3.getInstance().launchVipPage(context, from, -1);
        }
    }
}
