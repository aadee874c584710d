package com.selvanex.teldedex.module.iap;

public class IapStateAccess {
    /**
     * Returns the IapManager singleton, which therefore must implement VipState.
     */
    public static VipState getVipState() {
        return IapManager.getInstance();
    }

    private static final IapStateAccess INSTANCE = new IapStateAccess();

    public static IapStateAccess getInstance() {
        return INSTANCE;
    }

    /** Goods bought once, not renewed: goods of the store that are not subscriptions. */
    public boolean isOneTimeGoods(String goodsId) {
        com.selvanex.teldedex.module.iap.business.bbbb.GoodsInfo goods = com.selvanex.teldedex.module.iap.payment.IapService.getInstance().getFirstStore().getGoods(goodsId);
        return goods != null && !goods.isSubscription();
    }
}
