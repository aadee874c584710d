package com.selvanex.teldedex.module.iap.cxx.channel;

import android.content.Context;
import android.util.Log;

import com.selvanex.teldedex.module.iap.business.bbbb.GoodsInfo;
import com.selvanex.teldedex.module.iap.business.bbbb.PurchaseOrder;
import com.selvanex.teldedex.module.iap.payment.IapService;
import com.selvanex.teldedex.module.iap.payment.PaymentHandler;
import com.selvanex.teldedex.module.iap.payment.PaymentRouter;
import com.selvanex.teldedex.videoinapp.payment.PayCallback;

/**
 * Domestic payment router: pays a goods id through the pay client named by the channel's client
 * key ("wx", "alipay" or "huawei"), as an order submitted to IapService.
 */
public class PayChannel extends PaymentRouter {
    private static final String TAG = "PayChannel";

    /** Where the purchase was started from, reported with sign charges. */
    protected int paySource = -1;

    /** Adds a check that runs before every payment of this channel. */
    public void setInstallCheck(PaymentHandler installCheck) {
        register(installCheck);
    }

    /** The pay client this channel uses; null when the caller names it. */
    public String getClientKey() {
        return null;
    }

    public boolean isSignSupported() {
        return true;
    }

    @Override
    public void doPay(Context context, String productId, String paymentType, PayCallback callback) {
        pay(context, productId, paymentType, getClientKey(), callback);
    }

    public void pay(Context context, String productId, String paymentType, String paymentKey, PayCallback callback) {
        PurchaseOrder order = new PurchaseOrder(channelTypeOf(paymentKey), productId);
        GoodsInfo goodsInfo = IapService.getInstance().getFirstStore().getGoods(productId);
        if (goodsInfo != null) {
            order.title = goodsInfo.getName();
            order.description = goodsInfo.getDescription();
            order.currency = goodsInfo.getCurrencyCode();
        }
        order.configId = paymentType;
        IapService.getInstance().submitOrder(context, order, callback);
    }

    /** Hook run once a signed charge went out to the pay client. */
    protected void onChargeStarted(Context context) {
        Log.d(TAG, "charge started on " + getClientKey());
    }

    private static int channelTypeOf(String clientKey) {
        if ("wx".equals(clientKey)) {
            return 5;
        }
        if ("alipay".equals(clientKey)) {
            return 6;
        }
        if ("huawei".equals(clientKey)) {
            return 2;
        }
        return -1;
    }
}
