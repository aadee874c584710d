package com.selvanex.teldedex.module.config;

import com.selvanex.teldedex.app.remoteconfig.RemoteConfigCenter;

/**
 * The remotely configured switches of the VIP pages, read from RemoteConfigCenter. A key that was
 * never fetched gives its default: switches off, styles and modes 0.
 */
public final class ConfigFlags {
    /** How the template "more" entry shows on the cut home (0: hidden unless templates are on). */
    public static int templateMoreState = getInt("template_more_state");
    /** The VIP entry of the cut home (1: enabled). */
    public static int vipMode = getInt("vip_mode");
    /** The layout of the VIP home dialog (1, 2 or 3; others the default layout). */
    public static int homeStyle = getInt("vip_home_style");

    private ConfigFlags() {
    }

    private static int getInt(String key) {
        String value = RemoteConfigCenter.getInstance().getString(key);
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean getBoolean(String key) {
        return RemoteConfigCenter.getInstance().getBoolean(key, false);
    }

    public static int getCancelDialogStyle() {
        return getInt("vip_cancel_dialog_style");
    }

    public static int getInterceptPlan() {
        return getInt("vip_intercept_plan");
    }

    public static int getPriceTextMode() {
        return getInt("vip_price_text_mode");
    }

    public static int getTrialTextMode() {
        return getInt("vip_trial_text_mode");
    }

    public static int getAgreementMode() {
        return getInt("vip_agreement_mode");
    }

    public static boolean isCouponEnabled() {
        return getBoolean("vip_coupon_enabled");
    }

    public static boolean isReceiveVipChangeEnabled() {
        return getBoolean("vip_receive_change_enabled");
    }

    public static boolean isSpringTheme() {
        return getBoolean("vip_spring_theme");
    }

    public static boolean isVipManageEnabled() {
        return getBoolean("vip_manage_enabled");
    }

    public static boolean isPayShimmerEnabled() {
        return getBoolean("vip_pay_shimmer_enabled");
    }

    public static boolean isShimmerEnabled() {
        return getBoolean("vip_shimmer_enabled");
    }

    public static boolean isMemberBannerEnabled() {
        return getBoolean("vip_member_banner_enabled");
    }

    public static boolean isSubscribeNoticeEnabled() {
        return getBoolean("vip_subscribe_notice_enabled");
    }

    public static boolean isVipSubscribeStyle() {
        return getBoolean("vip_subscribe_style");
    }

    public static boolean isVerifyEnabled() {
        return getBoolean("vip_verify_enabled");
    }

    public static boolean isAlipayEnabled() {
        return getBoolean("vip_alipay_enabled");
    }

    /** The second flag of subscription goods. */
    public static boolean isEnabled() {
        return getBoolean("vip_goods_flag_enabled");
    }

    /** When the VIP page offers the free trial: 1 always, 0 to non-organic installs only. */
    public static int getFreeTrialMode() {
        return getInt("vip_free_trial_mode");
    }
}
