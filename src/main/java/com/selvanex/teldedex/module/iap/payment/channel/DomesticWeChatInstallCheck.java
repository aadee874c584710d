/*
 * Blocks a purchase when IapModule reports that the SNS app is not installed: intercept shows the
 * not-installed message as a toast and returns true, and otherwise returns false so the payment
 * goes on.
 */
package com.selvanex.teldedex.module.iap.payment.channel;

import android.content.Context;

import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.module.iap.IapModule;
import com.selvanex.teldedex.module.iap.payment.PaymentHandler;

import unnamed.AppStringIds;

public class DomesticWeChatInstallCheck implements PaymentHandler {
    @Override
    public boolean intercept(Context context, String from) {
        if (!IapModule.getInstance().isSnsAppInstalled()) {
            // The message is resolved to text here from the given context, not passed as a
            // resource id.
            ToastUtils.show(context, context.getString(AppStringIds.xiaoying_str_sns_wechat_not_installed), 0);
            return true;
        }
        return false;
    }

    @Override
    public String getId() {
        return "DomesticWeChatInstallCheck";
    }
}
