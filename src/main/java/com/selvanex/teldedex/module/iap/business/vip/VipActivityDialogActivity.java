package com.selvanex.teldedex.module.iap.business.vip;

import android.app.Activity;
import android.content.Context;

import com.selvanex.teldedex.module.iap.IapModule;

/**
 * The operation (campaign) VIP page the server may configure for a channel: when one is set for
 * the channel, it opens instead of the plain VIP home.
 */
public final class VipActivityDialogActivity {
    private static volatile String campaignChannel;
    private static volatile int campaignSource = -1;

    private VipActivityDialogActivity() {
    }

    public static void setCampaign(String channelId, int source) {
        campaignChannel = channelId;
        campaignSource = source;
    }

    /** Opens the campaign page when one is configured for the channel; answers whether it did. */
    public static boolean tryShow(Context context, String channelId, String scene) {
        String channel = campaignChannel;
        if (channel == null || !channel.equals(channelId) || !(context instanceof Activity)) {
            return false;
        }
        IapModule.getInstance().launchVipPageWithOption((Activity) context, campaignSource, true);
        return true;
    }
}
