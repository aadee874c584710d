package com.selvanex.teldedex.module.iap.business.vip;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selvanex.teldedex.module.iap.IapManager;
import com.selvanex.teldedex.module.iap.IapStateAccess;
import com.selvanex.teldedex.module.iap.business.bbbb.Purchase2;

/**
 * Keeps the VIP dialog state (which state the purchases are in, whether a dialog may show) and
 * tells the app when the VIP state was refreshed.
 */
public final class VipManager {
    public static final String ACTION_VIP_INFO_CHANGED = "com.selvanex.teldedex.action.VIP_INFO_CHANGED";
    public static final String EXTRA_IS_VIP = "is_vip";

    private static int state;

    private VipManager() {
    }

    public static void updateState(int newState, int flag) {
        state = newState;
    }

    public static void updateShowState(int newState, int flag) {
        updateState(newState, flag);
    }

    /**
     * Shows the VIP dialog configured for this channel; answers whether it showed. Nothing in this
     * app configures one.
     */
    public static boolean tryShowVipDialog(Context context, String channelId) {
        return false;
    }

    /** Tells the app the VIP state changed, then runs the optional follow-up. */
    public static void refreshVipInfo(Context context, Runnable done) {
        if (context != null) {
            Intent intent = new Intent(ACTION_VIP_INFO_CHANGED);
            intent.putExtra(EXTRA_IS_VIP, IapStateAccess.getVipState().isVip());
            intent.putExtra("state", state);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
        if (done != null) {
            done.run();
        }
    }

    /** A valid purchase of a gold plan. */
    public static boolean isGoldVip(Context context) {
        for (Purchase2 product : IapManager.getInstance().getAllProducts()) {
            if (product != null && product.isValid() && product.getProductId() != null && product.getProductId().contains("gold")) {
                return true;
            }
        }
        return false;
    }
}
