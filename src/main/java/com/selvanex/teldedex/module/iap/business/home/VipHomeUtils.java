/*
 * Static helpers that classify a VIP package tag as normal or subscription by comparing it with
 * fixed tags for 30, 92 and 365 days. They also open the sign query screen, but only for a
 * logged-in user.
 */
package com.selvanex.teldedex.module.iap.business.home;

import android.app.Activity;
import android.text.TextUtils;

import com.selvanex.teldedex.module.iap.IapModule;
import com.selvanex.teldedex.module.iap.business.VipSignQueryActivity;
import com.selvanex.teldedex.module.iap.utils.TagUtils;
import com.selvanex.teldedex.router.user.UserServiceProxy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class VipHomeUtils {
    //普通套餐时长 常量
    @Retention(RetentionPolicy.SOURCE)
    public @interface NormalVipDuration {
        /**
         * Interface fields are implicitly static and final, so each tag is built once from a
         * category and a day count. The annotation itself is kept in source only.
         */
        String normalVip30Days = TagUtils.buildTag("vip_normal", 30);
        String normalVip92Days = TagUtils.buildTag("vip_normal", 92);
        String normalVip365Days = TagUtils.buildTag("vip_normal", 365);
    }

    //订阅套餐时长 常量
    @Retention(RetentionPolicy.SOURCE)
    public @interface SubscriptionVipDuration {
        /**
         * Built the same way as the normal tags, but with the subscription category.
         */
        String subscriptionVip30Days = TagUtils.buildTag("vip_subscription", 30);
        String subscriptionVip92Days = TagUtils.buildTag("vip_subscription", 92);
        String subscriptionVip365Days = TagUtils.buildTag("vip_subscription", 365);
    }

    /**
     * 是否 普通套餐
     */
    public static boolean isNormalVipDays(String type) {
        // True only for an exact match with one of the three normal tags. A null type gives false,
        // because equals is called on the constants.
        return NormalVipDuration.normalVip30Days.equals(type) ||
                NormalVipDuration.normalVip92Days.equals(type) ||
                NormalVipDuration.normalVip365Days.equals(type);
    }

    public static boolean isSubscriptionVipDays(String type) {
        // Same check against the three subscription tags, and a null type also gives false.
        return SubscriptionVipDuration.subscriptionVip30Days.equals(type) ||
                SubscriptionVipDuration.subscriptionVip92Days.equals(type) ||
                SubscriptionVipDuration.subscriptionVip365Days.equals(type);
    }

    public static void openSignQuery(Activity activity, String from) {

        // Hidden before the user check, so the waiting dialog is closed even when no screen is
        // opened.
        IapModule.getInstance().hideWaitingDialog();//补单尝试

        // Without a user id, no sign query screen is started.
        if (TextUtils.isEmpty(UserServiceProxy.getUserId())) {
            return;
        }

        VipSignQueryActivity.start(activity, from);

    }
}
