/*
 * One payment channel, picked by an integer type, that lazily creates three objects for that type:
 * the router that performs the payment, the goods requester and the purchase requester. Each
 * getter builds its object on the first call and returns the cached instance afterwards, so the
 * type fixed in the constructor decides all three. Type 0 yields objects that do nothing and is
 * never available. The pending flag is read and written through the static accessors, which
 * PaymentChannelListener uses.
 */
package com.selvanex.teldedex.module.iap.payment.channel;

import android.content.Context;

import com.selvanex.teldedex.module.iap.business.bbbb.GoodsInfo;
import com.selvanex.teldedex.module.iap.business.bbbb.Purchase2;
import com.selvanex.teldedex.module.iap.payment.IapService;
import com.selvanex.teldedex.module.iap.payment.PaymentRouter;
import com.selvanex.teldedex.module.iap.billing.GoodsRequester;
import com.selvanex.teldedex.module.iap.payment.billing.GoogleBillingChannel;
import com.selvanex.teldedex.module.iap.payment.billing.GooglePurchaseRequester;
import com.selvanex.teldedex.module.iap.payment.cache.CachedGoodsRequester;
import com.selvanex.teldedex.module.iap.payment.cache.CachedPurchaseRequester;
import com.selvanex.teldedex.module.iap.payment.cache.DefaultPurchaseRequester;
import com.selvanex.teldedex.module.iap.cache.ProductFetcher;
import com.selvanex.teldedex.module.iap.cxx.huawei.HuaweiLiteChannel;
import com.selvanex.teldedex.module.iap.cxx.huawei.HuaweiPayChannel;
import com.selvanex.teldedex.module.iap.cxx.sign.AlipaySignChannel;
import com.selvanex.teldedex.module.iap.cxx.sign.SignChannel;
import com.selvanex.teldedex.module.iap.cxx.sign.WechatSignChannel;
import com.selvanex.teldedex.router.iaplitehw.LiteIAPHWServiceProxy;
import com.selvanex.teldedex.videoinapp.payment.PayCallback;
import com.selvanex.teldedex.vivaiap.coffer.CofferAccess;
import com.selvanex.teldedex.vivaiap.coffer.DataCallback;

public class PaymentChannel {
    /**
     * Cases handled here are 0, 1, 2, 4, 5 and 6; any other value takes each switch's default
     * branch.
     */
    private int channelType;
    private PaymentRouter paymentHandler;
    private CofferAccess<GoodsInfo> goodsRequester;
    private CofferAccess<Purchase2> purchaseRequester;
    /**
     * Starts false and changes only through setPending.
     */
    private boolean pending;

    public static boolean isPending(PaymentChannel channel) {
        return channel.pending;
    }

    /**
     * Returns the value just stored, not the previous one.
     */
    public static boolean setPending(PaymentChannel channel, boolean pending) {
        channel.pending = pending;
        return pending;
    }

    public PaymentChannel(int channelType) {
        this.channelType = channelType;
    }

    /**
     * Type 0 is never available, and type 1 depends on IapService reporting a "google" purchase.
     * Every other type is available while the first store is non-empty, which
     * PaymentChannelListener empties on disconnect.
     */
    public boolean checkAvailable() {
        switch (channelType) {
            case 0:
                return false;
            case 1:
                return IapService.getInstance().isPurchased("google");
            default:
                return !IapService.getInstance().getFirstStore().isEmpty();
        }
    }

    public PaymentRouter getPaymentHandler() {
        if (paymentHandler != null) {
            return paymentHandler;
        }
        // The default label comes before cases 0, 4, 5 and 6, but a switch still matches those
        // explicit cases. Only types with no case, such as 3, get SignChannel.
        switch (channelType) {
            case 2:
                paymentHandler = new HuaweiPayChannel();
                break;
            case 1:
                paymentHandler = new GoogleBillingChannel();
                break;
            default:
                paymentHandler = new SignChannel();
                break;
            case 0:
                // doPay does nothing for type 0, so its callback is never invoked.
                paymentHandler = new PaymentRouter() {
                    @Override
                    public void doPay(Context context, String orderId, String reqExt, PayCallback payCallback) {

                    }
                };
                break;
            case 4:
                paymentHandler = new HuaweiLiteChannel();
                break;
            case 5:
                paymentHandler = new WechatSignChannel();
                break;
            case 6:
                paymentHandler = new AlipaySignChannel();
                break;
        }
        return paymentHandler;
    }

    public CofferAccess<GoodsInfo> getGoodsRequester() {
        if (goodsRequester != null) {
            return goodsRequester;
        }
        switch (channelType) {
            case 4:
                // The proxy's result is used only if it implements CofferAccess. Otherwise,
                // including when it is null, the cached requester is used.
                Object navService = LiteIAPHWServiceProxy.createGoodsRequest();
                goodsRequester = (navService instanceof CofferAccess) ? (CofferAccess) navService : new CachedGoodsRequester();
                break;
            case 1:
                goodsRequester = new GoodsRequester();
                break;
            default:
                goodsRequester = new ProductFetcher();
                break;
            case 0:
                // load never calls the callback for type 0, so a caller waiting on it gets no
                // data.
                goodsRequester = new CofferAccess<GoodsInfo>() {
                    @Override
                    public void load(final DataCallback<GoodsInfo> dataCallback) {

                    }
                };
                break;
        }
        return goodsRequester;
    }

    /**
     * Follows the same lazy pattern as getGoodsRequester. Type 4 falls back to
     * CachedPurchaseRequester, type 1 uses Google purchases, and other unmatched types use
     * DefaultPurchaseRequester.
     */
    public CofferAccess<Purchase2> getPurchaseRequester() {
        if (purchaseRequester != null) {
            return purchaseRequester;
        }
        switch (channelType) {
            case 4:
                Object navService = LiteIAPHWServiceProxy.createPurchaseRequest();
                purchaseRequester = (navService instanceof CofferAccess) ? (CofferAccess) navService : new CachedPurchaseRequester();
                break;
            case 1:
                purchaseRequester = new GooglePurchaseRequester();
                break;
            default:
                purchaseRequester = new DefaultPurchaseRequester();
                break;
            case 0:
                purchaseRequester = new CofferAccess<Purchase2>() {
                    @Override
                    public void load(final DataCallback<Purchase2> dataCallback) {

                    }
                };
                break;
        }
        return purchaseRequester;
    }
}
