package com.selvanex.teldedex.common;

import com.selvanex.mobile.platform.util.AppVersionHelper;
import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.channel.ChannelHelper;

/**
 * The running app's version name and distribution channel.
 */
public final class AppInfoProvider {

    private AppInfoProvider() {
    }

    public static String getAppVersion() {
        return AppVersionHelper.getVersionName(VideoMasterBaseApplication.getBaseApplication());
    }

    public static String getAppChannel() {
        return ChannelHelper.getChannel(VideoMasterBaseApplication.getBaseApplication());
    }
}
