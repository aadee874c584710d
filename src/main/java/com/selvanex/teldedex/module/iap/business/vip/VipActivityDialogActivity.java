package com.selvanex.teldedex.module.iap.business.vip;

import android.content.Context;

/**
 * The operation (campaign) VIP page the server may configure for a channel: when one is set for
 * the channel, it opens instead of the plain VIP home. Nothing in this app configures one.
 */
public final class VipActivityDialogActivity {
    private VipActivityDialogActivity() {
    }

    /** Opens the campaign page configured for the channel; answers whether it did. */
    public static boolean tryShow(Context context, String channelId, String scene) {
        return false;
    }
}
