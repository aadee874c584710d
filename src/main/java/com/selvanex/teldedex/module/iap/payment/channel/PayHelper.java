/*
 * Turns a PurchaseOrder into a pay-client request and relays results back to the caller. pay
 * builds a PayParam through buildPayParam and hands it to IapService. It forwards the outcome only
 * while the VIP page is still available, and otherwise clears PurchaseCache. checkOrderStatus asks
 * the server for the status of the order id carried in a PayResult's extras and reports it through
 * the same PayCallback shape.
 */
package com.selvanex.teldedex.module.iap.payment.channel;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import com.selvanex.teldedex.module.iap.IapModule;
import com.selvanex.teldedex.module.iap.business.cache.PurchaseCache;
import com.selvanex.teldedex.module.iap.business.bbbb.PurchaseOrder;
import com.selvanex.teldedex.module.iap.payment.IapService;
import com.selvanex.teldedex.router.user.UserServiceProxy;
import com.selvanex.teldedex.videoinapp.payment.PayCallback;
import com.selvanex.teldedex.videoinapp.payment.PayParam;
import com.selvanex.teldedex.videoinapp.payment.PayResult;
import com.selvanex.plugin.net.vivavideo.common.CommonPayApi;
import com.selvanex.plugin.net.vivavideo.common.model.OrderStatusResult;

import io.reactivex.observers.DisposableSingleObserver;

import java.io.Serializable;

public final class PayHelper {
    // Channel type to pay-client channel name.
    private static SparseArray<String> channelNames = new SparseArray<>(3);

    static {
        // Only channel types 6, 5 and 2 have a name; any other type makes buildPayParam return
        // null.
        channelNames.put(6, "alipay");
        channelNames.put(5, "wx");
        channelNames.put(2, "huawei");
    }

    /**
     * Returns null for a null order or for a channel type with no name in channelNames. The
     * channel name is used both as the channel and as the sign, and order fields go into builder
     * slots exactly as written, for example currency into the notify URL and the country code into
     * the scene.
     */
    private static PayParam buildPayParam(PurchaseOrder purchaseOrder) {
        if (purchaseOrder == null) {
            return null;
        }
        String str = channelNames.get(purchaseOrder.channelType);
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        PayParam buildParam = new PayParam.PayParamBuilder(str, purchaseOrder.goodsId)
                .setPayload(UserServiceProxy.getUserId())
                .setSign(str)
                .setNotifyUrl(purchaseOrder.currency)
                .setScene(purchaseOrder.countryCode)
                .setDescription(purchaseOrder.title)
                .setNeedLogin(false)
                .setReturnUrl(TextUtils.isEmpty(purchaseOrder.description) ? purchaseOrder.title : purchaseOrder.description)
                .build();
        // The extras are filled after build() on the bundle that getExtras returns.
        Bundle extras = buildParam.getExtras();
        extras.putString("configId", purchaseOrder.configId);
        // The result of buildRequestParams(250) is cast to Serializable, so a non-serializable
        // result throws ClassCastException here.
        extras.putSerializable("requestParam", (Serializable) IapModule.getInstance().buildRequestParams(250));
        extras.putString("payment_is_new", "true");
        return buildParam;
    }

    /**
     * Reads the order id from payment_order_id in the result's extras. Success reports
     * isSuccessful with code 0 and the server status, and failure reports false with code 1 and
     * the error message. The original payData passes through unchanged, and a null callback drops
     * the result.
     */
    public static void checkOrderStatus(final PayResult payResult, final PayCallback payCallback) {
        // No scheduler is set here, so the callbacks run on whatever thread queryOrderStatus
        // delivers on.
        CommonPayApi.queryOrderStatus(UserServiceProxy.getUserId(), payResult.getExtras().getString("payment_order_id")).subscribe(new DisposableSingleObserver<OrderStatusResult>() { 
            @Override
            public void onSuccess(OrderStatusResult orderStatusResult) {
                if (payCallback != null) {
                    payCallback.onResult(new PayResult(orderStatusResult.isSuccessful(), 0, payResult.getPayData(), orderStatusResult.orderStatus), "");
                }
            }

            @Override
            public void onError(Throwable th) {
                if (payCallback != null) {
                    payCallback.onResult(new PayResult(false, 1, payResult.getPayData(), th.getMessage()), "");
                }
            }
        });
    }

    public static void pay(Context context, PurchaseOrder purchaseOrder, final PayCallback payCallback) {
        PayParam buildPayParam = buildPayParam(purchaseOrder);
        if (buildPayParam == null) {
            // This path reports failure at once with the order's goodsId and a fixed message,
            // without reaching IapService.
            payCallback.onResult(new PayResult(false, purchaseOrder.goodsId, "PARAM IS NULL."), "");
        } else {
            IapService.getInstance().pay(context, buildPayParam, new PayCallback() { 
                @Override
                public void onResult(PayResult payResult, String str) {
                    // If the VIP page is gone, the result is not forwarded and the purchase cache
                    // is cleared instead.
                    if (!IapModule.getInstance().isVipPageAvailable()) {
                        PurchaseCache.clear();
                    } else if (payCallback != null) {
                        payCallback.onResult(payResult, str);
                    }
                }
            });
        }
    }
}
