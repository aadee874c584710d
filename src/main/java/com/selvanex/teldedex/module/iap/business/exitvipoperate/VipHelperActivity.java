package com.selvanex.teldedex.module.iap.business.exitvipoperate;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selvanex.teldedex.module.iap.IapStateAccess;

/**
 * Tells the app that a VIP page was left (with the page type), and whether the user is VIP then.
 */
public final class VipHelperActivity {
    public static final String ACTION_VIP_PAGE_EXIT = "com.selvanex.teldedex.action.VIP_PAGE_EXIT";
    public static final VipHelperActivity instance = new VipHelperActivity();

    private VipHelperActivity() {
    }

    public void notifyExit(Context context, int pageType) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(ACTION_VIP_PAGE_EXIT);
        intent.putExtra("page_type", pageType);
        intent.putExtra("is_vip", IapStateAccess.getVipState().isVip());
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
