package com.selvanex.teldedex.sns.channel;

import com.selvanex.teldedex.sns.ShareLauncher;
import com.selvanex.teldedex.sns.SnsUtils;

/** The name under which a share channel is tracked: its platform app's package, "more", or "sns_" + type. */
public final class ShareChannelNames {

    private ShareChannelNames() {
    }

    public static String getChannelName(int channel) {
        if (channel == ShareLauncher.CHANNEL_MORE) {
            return "more";
        }
        String pkg = SnsUtils.getPackageName(channel);
        return pkg != null ? pkg : "sns_" + channel;
    }
}
