/*
 * Central dispatcher for in-app payment: a lazily created singleton that picks a payment channel
 * from the build's distribution channel and region, and routes pay requests to that channel's
 * handler chain. Channels for explicit type ids are cached per id, while the current-region
 * channel is held separately and built by refresh on first use. It creates the IapProviderImpl
 * that wires stores and listeners into the base dispatcher, and reports purchase status as 1 or 0.
 */
package com.selvanex.teldedex.module.iap.payment;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;

import com.selvanex.teldedex.module.iap.IapModule;
import com.selvanex.teldedex.module.iap.business.bbbb.GoodsInfo;
import com.selvanex.teldedex.module.iap.business.bbbb.Purchase2;
import com.selvanex.teldedex.module.iap.business.bbbb.PurchaseOrder;
import com.selvanex.teldedex.module.iap.payment.channel.PayHelper;
import com.selvanex.teldedex.module.iap.payment.channel.PaymentChannel;
import com.selvanex.teldedex.videoinapp.payment.PayCallback;
import com.selvanex.teldedex.vivaiap.warehouse.Warehouse;
import com.selvanex.teldedex.vivaiap.dispatcher.IapDispatcher;
import com.selvanex.teldedex.vivaiap.dispatcher.IapProvider;

import java.util.List;

public class IapService extends IapDispatcher<GoodsInfo, Purchase2> {

    private static IapService instance;

    /**
     * 支付渠道解析器
     */
    private PaymentChannel regionHandler;

    /**
     * 类型，region_id -> region
     */
    private SparseArray<PaymentChannel> regionHandlers = new SparseArray<>();

    /**
     * The instance is created on the first call under the class lock; the constructor only logs.
     */
    public static IapService getInstance() {
        if (instance == null) {
            synchronized (IapService.class) {
                if (instance == null) {
                    instance = new IapService();
                }
            }
        }
        return instance;
    }

    private IapService() {
        Log.e("Alex---","IapService INIT=");
    }

    private PaymentChannel obtainRegionHandler(int typeId) {
        // One PaymentChannel is kept per type id, so repeated pay calls with the same id reuse its
        // handlers.
        PaymentChannel paymentChannel = regionHandlers.get(typeId);
        if (paymentChannel == null) {
            paymentChannel = new PaymentChannel(typeId);
            regionHandlers.put(typeId, paymentChannel);
        }
        return paymentChannel;
    }

    public final void pay(Context context, String taskId, String orderId,
                    int typeId, PayCallback callback) {
        obtainRegionHandler(typeId).getPaymentHandler().dispatch(context, taskId, orderId, callback);
    }

    public final void payCurrentRegion(Context context, String taskId,
                                 String toId, PayCallback callback) {
        // Unlike pay, this uses the channel chosen by refresh, which is not stored in
        // regionHandlers.
        currentRegionHandler().getPaymentHandler().dispatch(context, taskId, toId, callback);
    }

    public final void submitOrder(Context context, PurchaseOrder purchaseOrder,
                            PayCallback callback) {
        PayHelper.pay(context, purchaseOrder, callback);
    }

    /**
     * 存在有效购买时返回 1，否则返回 0
     */
    public static int getPurchaseStatus(IapService iapService) {
        return iapService.hasValidPurchase();
    }

    /**
     * 返回当前地区的支付渠道
     */
    public static PaymentChannel getRegionHandler(IapService iapService) {
        return iapService.currentRegionHandler();
    }

    private int hasValidPurchase() {
        Warehouse<Purchase2> secondStore = IapService.getInstance().getSecondStore();
        List<Purchase2> results = secondStore.getGoodsList();
        boolean isValidVip = false;
        // A null or empty list gives 0; otherwise the first non-null valid purchase ends the scan
        // and gives 1.
        if (results != null && !results.isEmpty()) {
            for (Purchase2 pruchase2 : results) {
                if (pruchase2 != null && pruchase2.isValid()) {
                    isValidVip = true;
                    break;
                }
            }
        }
        return isValidVip ? 1 : 0;
    }

    private PaymentChannel currentRegionHandler() {
        if (regionHandler == null) {
            // The channel is picked once and kept until refresh is called again, which replaces it
            // with a new instance.
            refresh();
        }
        return regionHandler;
    }

    public final boolean isAvailable() {
        return currentRegionHandler().checkAvailable();
    }

    @Override
    public IapProvider<GoodsInfo, Purchase2> createProvider() {
        return new IapProviderImpl(this);
    }

    public final void refresh() {
        // 根据模块当前状态选择支付渠道类型
        int id;
        // Checks run in order and the first match wins: a Huawei build outside China gets 2, a
        // Google build inside China gets 1, and only builds inside China matching none of the
        // channels get 3.
        if (IapModule.getInstance().isVivoOrOppoChannel()) {
            id = 4;
        } else if (IapModule.getInstance().isHuaweiChannel()) {
            id = 2;
        } else if (IapModule.getInstance().isGoogleChannel() || !IapModule.getInstance().isInChina()) {
            id = 1;
        } else {
            id = 3;
        }
        regionHandler = new PaymentChannel(id);
    }

    /** Whether a failed load reported an error code (an empty one is no code to act on). */
    public boolean isValidCode(String code) {
        // Null and empty strings both give false.
        return !android.text.TextUtils.isEmpty(code);
    }
}
