/*
 * Sends sign (auto-renew) goods through a server subscription check before any charge, while other
 * goods go straight to the PayChannel base flow. For sign goods, pay first confirms that the
 * payment app is installed, then queries the subscribe status. A status of 1 shows a renew dialog
 * whose click runs the base flow. Any other status builds a ChargeWithSignParam, fires tracking
 * events and starts a signed charge through an Alipay or WeChat callback. The private helpers map
 * the payment key ("alipay", "wx", "huawei") to a sign type, a pay client and an install check.
 */
package com.selvanex.teldedex.module.iap.cxx.sign;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.module.iap.IapModule;
import com.selvanex.teldedex.module.iap.IapStateAccess;
import com.selvanex.teldedex.module.iap.business.event.EventConstants;
import com.selvanex.teldedex.module.iap.business.event.EventTracker;
import com.selvanex.teldedex.module.iap.business.bbbb.GoodsInfo;
import com.selvanex.teldedex.module.iap.business.home.VipHomeUtils;
import com.selvanex.teldedex.module.iap.business.tracker.IapTracker;
import com.selvanex.teldedex.module.iap.payment.IapService;
import com.selvanex.teldedex.module.iap.cxx.channel.PayChannel;
import com.selvanex.teldedex.module.iap.cxx.vippay.VipRenewPayDialog;
import com.selvanex.teldedex.module.iap.cxx.support.PaySourceMapper;
import com.selvanex.teldedex.router.user.UserServiceProxy;
import com.selvanex.teldedex.router.user.model.LoginUserInfo;
import com.selvanex.teldedex.videoinapp.payment.PayCallback;
import com.selvanex.teldedex.xyui.aexport.ContentClickCallback;
import com.selvanex.plugin.net.NetCallback;
import com.selvanex.plugin.net.vivavideo.common.CommonPayApi;
import com.selvanex.plugin.net.vivavideo.common.model.ChargeWithSignParam;
import com.selvanex.plugin.net.vivavideo.common.model.SignStatusParam;
import com.selvanex.plugin.net.vivavideo.common.model.SignStatusResult;
import com.selvanex.plugin.payclient.alipay.AlipayHelper;
import com.selvanex.plugin.payclient.alipay.AlipayLauncher;
import com.selvanex.plugin.payclient.wechat.WechatLauncher;

import io.reactivex.observers.DisposableSingleObserver;

import unnamed.AppStringIds;

public class SignChannel extends PayChannel {

    /**
     * The order is fixed: sign-goods check, install check, async status query, then dialog or
     * charge.
     */
    @Override
    public void pay(final Context context, final String productId, final String paymentType, final String paymentKey, final PayCallback callback) {
        if (!IapStateAccess.getVipState().isSignGoods(productId)) {
            super.pay(context, productId, paymentType, paymentKey, callback);
            return;
        }
        // A false result ends the call without invoking the callback; any toast has already been
        // shown inside the check.
        if (!checkClientInstalled(context, paymentKey)) {
            return;
        }
        SignStatusParam signStatusParam = new SignStatusParam(productId, IapModule.getInstance().getCountryCode());
        CommonPayApi.querySubscribe(UserServiceProxy.getUserId(), signStatusParam).subscribe(new DisposableSingleObserver<SignStatusResult>() {
            @Override
            public void onSuccess(SignStatusResult signStatusResult) {
                // The empty productId check runs only after the network query returns, and an
                // empty id then does nothing.
                if (TextUtils.isEmpty(productId)) {
                    return;
                }
                // Only a status of exactly 1 takes the renew-dialog path; any other value starts a
                // new signed charge.
                if (signStatusResult.subscribeStatus == 1) {
                    final GoodsInfo goodsInfo = (GoodsInfo) IapService.getInstance().getFirstStore().getGoods(productId);
                    if (goodsInfo == null) {
                        return;
                    }

                    // The context must be a FragmentActivity here for the dialog cast to succeed.
                    new VipRenewPayDialog((FragmentActivity) context)
                            .withChannel(paymentKey)
                            .withRenewTime(goodsInfo.getRenewTime())
                            .withPrice(goodsInfo.getPrice())
                            .withStatus(!IapStateAccess.getVipState().isVip() ? 2 : 1)
                            .withGoodsId(productId)
                            .setClickCallback(new ContentClickCallback() {
                                @Override
                                public void onClick(View v) {
                                    // Calling SignChannel.super.pay runs the base flow directly;
                                    // calling this override instead would repeat the sign check
                                    // and the query.
                                    SignChannel.super.pay(context, productId, paymentType, paymentKey, callback);
                                }
                            })
                            .show();
                } else {
                    final GoodsInfo goodsInfo = (GoodsInfo) IapService.getInstance().getFirstStore().getGoods(productId);
                    if (goodsInfo == null) {
                        return;
                    }
                    EventTracker.track(productId, EventConstants.SIGN_CHARGE_START);
                    // The sign query page opens only for Activity contexts, and the charge
                    // continues either way.
                    if (context instanceof Activity) {
                        VipHomeUtils.openSignQuery((Activity) context, productId);
                    }
                    String name = null;
                    LoginUserInfo userInfo = UserServiceProxy.getUserInfo();
                    if (userInfo != null && !TextUtils.isEmpty(userInfo.nickname)) {
                        // mask surrogate-pair characters (e.g. emoji) in the nickname
                        name = userInfo.nickname.replaceAll("[\\ud800\\udc00-\\udbff\\udfff\\ud800-\\udfff]", "*");
                    }
                    // The default sign name is used when there is no logged-in user or the
                    // nickname is empty.
                    if (name == null || name.length() == 0) {
                        name = context.getString(AppStringIds.xiaoying_str_default_vivavideo_sign_name);
                    }
                    // Names are capped at 32 characters, so a 40-character nickname keeps its
                    // first 32.
                    if (name.length() >= 32) {
                        name = name.substring(0, 32);
                    }
                    // signTypeOf gives null for keys other than "alipay" and "wx", and the renew
                    // time is narrowed to int.
                    ChargeWithSignParam param = new ChargeWithSignParam(name, signTypeOf(paymentKey), productId,
                            IapModule.getInstance().getCountryCode(),
                            (int) goodsInfo.getRenewTime(), goodsInfo.getRenewUnit(),
                            IapModule.getInstance().buildRequestParams(250),
                            null, paymentType, PaySourceMapper.map(paySource));
                    EventTracker.track(paymentKey, EventConstants.SIGN_CHARGE_CHANNEL);
                    IapTracker.onSignCharge(productId, goodsInfo.getPrice(), paySource, paymentType);
                    // If the key has no launcher, the method returns here, after both tracking
                    // events have already fired, and no charge starts.
                    NetCallback payClient = getPayClient(paymentKey);
                    if (payClient == null) {
                        return;
                    }
                    CommonPayApi.startCharge(context, UserServiceProxy.getUserId(), param, payClient);
                    // onChargeStarted runs only after startCharge has been issued.
                    onChargeStarted(context);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Any query failure shows a network toast, and the callback is not invoked.
                ToastUtils.show(context, AppStringIds.strComMsgNetworkInactive, 0);
            }
        });
    }

    /**
     * Maps "alipay" and "wx" to themselves and every other key, such as "huawei", to null.
     */
    private String signTypeOf(String clientKey) {
        return "alipay".equals(clientKey)
                ? "alipay"
                : "wx".equals(clientKey)
                ? "wx"
                : null;
    }

    /**
     * Builds the launcher callback for WeChat or Alipay, or returns null for any other key.
     */
    private NetCallback getPayClient(String clientKey) {
        NetCallback payClient = null;
        // This empty Runnable means the launchers trigger no follow-up action here.
        final Runnable innerCallback = new Runnable() {
            @Override
            public void run() {
            }
        };
        if ("wx".equals(clientKey)) {
            payClient = WechatLauncher.createCallback(innerCallback);
        } else if ("alipay".equals(clientKey)) {
            payClient = AlipayLauncher.createCallback(innerCallback);
        }
        return payClient;
    }

    /**
     * An Alipay or WeChat key is checked against its app, a "huawei" key passes without a check,
     * and any other key returns false with no toast.
     */
    private boolean checkClientInstalled(Context context, String clientKey) {
        boolean isInstalled = false;
        String promptText = null;
        if ("alipay".equals(clientKey)) {
            isInstalled = AlipayHelper.isAlipayInstalled(context);
            promptText = context.getString(AppStringIds.xiaoying_str_iap_vip_alipay_is_installed);
        } else if ("wx".equals(clientKey)) {
            isInstalled = IapModule.getInstance().isSnsAppInstalled();
            promptText = context.getString(AppStringIds.xiaoying_str_sns_wechat_not_installed);
        } else if ("huawei".equals(clientKey)) {
            return true;
        }
        // A toast appears only when a prompt was set and the app is missing.
        if (!TextUtils.isEmpty(promptText) && !isInstalled) {
            ToastUtils.show(context, promptText, Toast.LENGTH_SHORT);
        }
        return isInstalled;
    }
}
