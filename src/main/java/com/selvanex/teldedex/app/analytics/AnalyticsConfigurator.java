/*
 * Builds one configuration map for the analytics layer and passes it, with the application
 * instance, to Analytics.init, then sets app info and a listener on the same Analytics class. The
 * tracker resource, keys and channel are always present; the channel value comes from
 * ChannelHelper and the user id from UserServiceProxy.
 */
package com.selvanex.teldedex.app.analytics;

import android.text.TextUtils;

import com.selvanex.teldedex.R;
import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.channel.ChannelHelper;
import com.selvanex.teldedex.common.Analytics;
import com.selvanex.teldedex.common.AnalyticsListener;
import com.selvanex.teldedex.router.user.UserServiceProxy;
import com.xiaojinzi.develop.DevelopSettings;

import java.util.HashMap;

public class AnalyticsConfigurator {
    public static void init() {
        VideoMasterBaseApplication baseApplication = VideoMasterBaseApplication.getBaseApplication();
        String userId = UserServiceProxy.getUserId();
        HashMap<String, Object> conf = new HashMap<>();
        conf.put("GAScreenID", R.xml.ga_screen_tracker);
        conf.put("Flurry_API_key", "YOUR_FLURRY_API_KEY");
        conf.put("ali_appkey", "YOUR_ALI_APP_KEY");
        conf.put("ali_secret", "YOUR_ALI_APP_SECRET");
        conf.put("appkey_channel", ChannelHelper.getChannel(baseApplication));
        // The user-id entry is added only for a non-empty id, so with no known user the map has no
        // such key.
        if (!TextUtils.isEmpty(userId)) {
            conf.put("Flurry_User_ID", userId);
        }
        Analytics.init(baseApplication, conf);

        Analytics.setAppInfo(DevelopSettings.INSTANCE.getAppInfo());

        // The anonymous listener overrides no methods, so it keeps only whatever AnalyticsListener
        // already defines.
        Analytics.setListener(new AnalyticsListener() {
        });
    }
}
