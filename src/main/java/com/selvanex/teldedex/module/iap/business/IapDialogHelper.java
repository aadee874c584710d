package com.selvanex.teldedex.module.iap.business;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import unnamed.AppStringIds;

/**
 * Tells the user about IAP outcomes that arrive while no page of the flow is in front (only the
 * application context is at hand, so the notice is a toast); one notice at a time.
 */
public final class IapDialogHelper {
    private static volatile boolean showing;

    private IapDialogHelper() {
    }

    public static void setShowing(boolean isShowing) {
        showing = isShowing;
    }

    /** A signed purchase (type 2) or a coupon succeeded for the goods. */
    public static void show(Context context, boolean coupon, int type, String goodsId) {
        if (context == null || showing) {
            return;
        }
        int textRes = coupon ? com.movisvideo.videomaker.videoeffect.pro.R.string.iap_vip_coupon_received : AppStringIds.xiaoying_str_iap_domestic_purchase_success;
        Toast.makeText(context.getApplicationContext(), textRes, Toast.LENGTH_SHORT).show();
    }

    /** A request failed: the caller's message is shown, or its code when there is no message. */
    public static void showFailure(Context context, boolean coupon, int errorCode, String errorMsg) {
        if (context == null || showing) {
            return;
        }
        String text = !TextUtils.isEmpty(errorMsg) ? errorMsg
                : context.getString(AppStringIds.xiaoying_str_iap_domestic_purchase_fail) + " (" + errorCode + ")";
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
