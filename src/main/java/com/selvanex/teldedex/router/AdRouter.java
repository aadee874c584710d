package com.selvanex.teldedex.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Opens the membership pages that the ad and purchase flows lead to. The pages live in the IAP
 * module, so they are named by class name, as a route would name them, rather than linked in.
 */
public final class AdRouter {

    private static final String IAP_PAGES = "com.selvanex.teldedex.module.iap.business.";
    private static final String VIP_RENEW = IAP_PAGES + "VipRenewActivity";
    private static final String VIP_HOME = IAP_PAGES + "VipMembershipActivity";
    private static final String VIP_MANAGE = IAP_PAGES + "VipManagerActivity";
    private static final String VIP_CANCEL = IAP_PAGES + "VipSubscribeCancelConfirmActivity";
    private static final String VIP_EXCHANGE = IAP_PAGES + "exchange.VipExchangeActivity";

    /** Broadcast sent when a renew page that was waiting for a result closes. */
    public static final String ACTION_VIP_RENEW_PAY_RESULT = "com.selvanex.teldedex.action.VIP_RENEW_PAY_RESULT";

    private AdRouter() {
    }

    private static Intent page(Context context, String className) {
        Intent intent = new Intent().setClassName(context.getPackageName(), className);
        // The application context is used as well, so pages opened from it need a task of their own.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void launchVipRenew(Context context) {
        launchVipRenew(context, null, 0);
    }

    public static void launchVipRenew(Context context, String defaultGoodsId, int productType) {
        Intent intent = page(context, VIP_RENEW);
        intent.putExtra("vip_renew_default_goods_id", defaultGoodsId);
        intent.putExtra("productType", productType);
        context.startActivity(intent);
    }

    /** The legacy renew page is the membership page, opened with the renew arguments. */
    public static void launchVipLegacyRenew(Context context, String defaultGoodsId, int productType) {
        Intent intent = page(context, VIP_HOME);
        intent.putExtra("vip_home_init_goods_id", defaultGoodsId);
        intent.putExtra("productType", productType);
        context.startActivity(intent);
    }

    public static void launchVipHome(Context context, String source, String channelId, int productType, String scene) {
        Intent intent = page(context, VIP_HOME);
        intent.putExtra("source", source);
        intent.putExtra("channelId", channelId);
        intent.putExtra("productType", productType);
        intent.putExtra("scene", scene);
        context.startActivity(intent);
    }

    public static void launchVipManage(Activity activity, boolean fromBuy) {
        Intent intent = page(activity, VIP_MANAGE);
        intent.putExtra("vip_notice_is_from_buy", fromBuy);
        activity.startActivity(intent);
    }

    public static void launchVipCancel(Activity activity, int requestCode) {
        activity.startActivityForResult(page(activity, VIP_CANCEL), requestCode);
    }

    public static void launchVipExchange(Activity activity) {
        activity.startActivity(page(activity, VIP_EXCHANGE));
    }

    public static void sendVipRenewPayResult(Activity activity) {
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent(ACTION_VIP_RENEW_PAY_RESULT));
    }
}
