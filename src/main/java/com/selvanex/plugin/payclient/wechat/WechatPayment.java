/*
 * Runs a WeChat in-app payment. It validates the PayParam, asks the server for a charge through
 * PayClient, checks the returned ChargeResult, registers a local broadcast receiver, then sends a
 * PayReq through the WeChat SDK. The outcome arrives later as a local broadcast with action
 * filter_broadcast_action_wx, and the inner receiver turns it into a PayResult. requestId, orderId
 * and receiver are instance state shared by the charge callback and that receiver; each doPay
 * resets the ids and overwrites those of an earlier payment.
 */
package com.selvanex.plugin.payclient.wechat;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.selvanex.teldedex.videoinapp.payment.PayHandler;
import com.selvanex.teldedex.videoinapp.payment.PayParam;
import com.selvanex.teldedex.videoinapp.payment.PayResult;
import com.selvanex.plugin.net.PayClient;

import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableSingleObserver;

import com.google.gson.JsonObject;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * 微信支付发起
 */

public class WechatPayment extends PayHandler {

    /**
     * Set only after a valid charge; it unregisters itself on the first broadcast it gets.
     */
    private BroadcastReceiver receiver;
    private String requestId;
    private String orderId;
    /**
     * Used only when the config lookup gives no app id.
     */
    private final String appId;

    public WechatPayment(String channel) {
        this(channel, null);
    }

    public WechatPayment(String channel, String appId) {
        super(channel);
        this.appId = appId;
    }

    @Override
    public void doPay(final Activity activity, final PayParam payParam) {
        // Payload and product id must both be non-empty, because the payload is sent as the user
        // id and the product id as the commodity id.
        if (!isParamValid(payParam)) {
            deliverError(activity.getApplicationContext(), false, -1, "PayParam check failed");
            return;
        }
        boolean available = WechatSdkChecker.isWechatSdkAvailable();
        // Without the SDK an error is delivered and no charge is requested.
        if (!available) {
            deliverError(activity.getApplicationContext(), false, -1, "WeChat SDK is not available");
            return;
        }

        // Cleared so that a failed attempt does not keep the ids of an earlier payment.
        requestId = null;
        orderId = null;

        // The app id is chosen in order: the config value, then the constructor's appId, then a
        // fixed literal. For example, an empty config value with appId "a" gives "a".
        String configAppId = WechatConfigProvider.getAppId(activity);
        if (TextUtils.isEmpty(configAppId)) {
            if (!TextUtils.isEmpty(appId)) {
                configAppId = this.appId;
            } else {
                configAppId = "YOUR_WECHAT_APP_ID";
            }
        }
        final String wxAppId = configAppId;
        // The same wxAppId is later written into the PayReq, so the SDK client and the request
        // carry one id.
        final IWXAPI wxapi = WXAPIFactory.createWXAPI(activity.getApplicationContext(), wxAppId);
        // The map step casts the server response to JsonObject; an exception thrown there, or a
        // failed request, reaches onError instead of onSuccess.
        PayClient.getListener().requestCharge(buildPayRequest(payParam))
                .map(new Function() {
                    public ChargeResult parseCharge(JsonObject response) throws Exception {
                        return new Gson().fromJson(response, ChargeResult.class);
                    }

                    @Override
                    public Object apply(Object stringResponse) throws Exception {
                        return parseCharge((JsonObject) stringResponse);
                    }
                }).subscribe(new DisposableSingleObserver() {

                    @Override
                    public void onSuccess(Object chargeResult) {
                        handleCharge((ChargeResult) chargeResult);
                    }

                    public void handleCharge(ChargeResult chargeResult) {
                        if (!isChargeValid(chargeResult)) {
                            // The server's code is passed on as the error code; nothing is
                            // registered and no SDK request is sent.
                            deliverError(activity.getApplicationContext(), false, chargeResult.code, "Charge from server is not rational. " + chargeResult);
                            return;
                        }
                        // The receiver and both ids are in place before sendReq, so the result
                        // broadcast finds them set.
                        receiver = new PayResultReceiver();
                        IntentFilter intentFilter = new IntentFilter("filter_broadcast_action_wx");
                        LocalBroadcastManager.getInstance(activity.getApplicationContext()).registerReceiver(receiver, intentFilter);
                        requestId = chargeResult.requestId;
                        // orderId is the product id; the server's requestId travels separately in
                        // the result extras.
                        orderId = payParam.getProductId();
                        wxapi.sendReq(buildPayReq(chargeResult, wxAppId));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unregisters only when this instance has registered a receiver.
                        if (receiver != null) {
                            LocalBroadcastManager.getInstance(activity.getApplicationContext()).unregisterReceiver(receiver);
                        }
                        deliverError(activity.getApplicationContext(), false, -1, e.getMessage());
                    }
                });
    }

    private WechatPayRequest buildPayRequest(PayParam payParam) {
        String userId = payParam.getPayload();
        String commodityId = payParam.getProductId();
        // The amount goes through String.valueOf; for example 600 becomes "600".
        return new WechatPayRequest(String.valueOf(payParam.getAmount()),
                "wx", commodityId,
                "CN", "cny", userId, payParam.getExtras());
    }

    private boolean isParamValid(PayParam payParam) {
        if (payParam == null) {
            return false;
        }
        if (TextUtils.isEmpty(payParam.getPayload()) || TextUtils.isEmpty(payParam.getProductId())) {
            return false;
        }
        return true;
    }

    private boolean isChargeValid(ChargeResult chargeResult) {
        if (chargeResult == null) {
            return false;
        }
        // All five fields must be non-empty; the response's appId, extend and requestId are not
        // checked.
        return !TextUtils.isEmpty(chargeResult.mchId) && !TextUtils.isEmpty(chargeResult.nonceStr) &&
                !TextUtils.isEmpty(chargeResult.prepayId) && !TextUtils.isEmpty(chargeResult.timestamp) &&
                !TextUtils.isEmpty(chargeResult.sign);
    }

    private BaseReq buildPayReq(ChargeResult chargeResult, String wxAppId) {
        PayReq req = new PayReq();
        // appId comes from the same resolution as the IWXAPI client, not from the charge's appId
        // field.
        req.appId = wxAppId;
        req.partnerId = chargeResult.mchId;
        req.nonceStr = chargeResult.nonceStr;
        req.packageValue = "Sign=WXPay";
        req.prepayId = chargeResult.prepayId;
        req.timeStamp = chargeResult.timestamp;
        req.sign = chargeResult.sign;
        return req;
    }

    /**
     * An inner class, so it reads and clears nothing of its own but uses the enclosing payment's
     * receiver, orderId and requestId.
     */
    public class PayResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //若已注册广播接收器，先注销
            if (receiver != null) {
                // Unregistering itself means only the first broadcast per registration is handled.
                LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
            }
            if (intent == null) {
                deliverError(context, false, -1, "WeChat call back receive null intent.");
                return;
            }
            // Missing extras give an unsuccessful result with code -1 and a null message.
            final boolean finishFlag = intent.getBooleanExtra("result_successful", false);
            final int code = intent.getIntExtra("error_code", -1);
            final String message = intent.getStringExtra("error_message");
            PayResult payResult = new PayResult(finishFlag, code, orderId, message);
            payResult.getExtras().putString("payment_order_id", requestId);
            deliverResult(context, payResult);
        }
    }

}
