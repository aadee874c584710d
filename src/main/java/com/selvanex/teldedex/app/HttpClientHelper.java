/*
 * Builds the per-session connection settings for the shared HTTP core library and wires that
 * library into the app. initHttpCore configures the core with the product id, the channel app key
 * and an event sink that forwards key-value events to Analytics, then registers HttpClientProvider
 * as the session lookup. Each later lookup goes through createClient into buildClient, which fills
 * a new SessionInfo with the current user's number id, the device id and a host. The host comes
 * from the server-config "medi" domain when present, otherwise from the application context, and a
 * QA, QA_XJP or PreProduction server type replaces either choice.
 */
package com.selvanex.teldedex.app;

import android.content.Context;

import com.selvanex.teldedex.channel.ChannelHelper;
import com.selvanex.teldedex.common.Analytics;
import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.router.app.device.DeviceUserProxy;
import com.selvanex.teldedex.router.user.UserServiceProxy;
import com.selvanex.teldedex.report.ServerConfigManager;
import com.selvanex.mobile.platform.monitor.EventSink;
import com.selvanex.mobile.platform.httpcore.ApiServiceFactory;
import com.selvanex.mobile.platform.httpcore.HttpHost;
import com.selvanex.mobile.platform.httpcore.session.HttpCoreConfig;
import com.selvanex.mobile.platform.httpcore.session.SessionInfo;
import com.selvanex.mobile.platform.video_setting.ServerType;
import com.selvanex.mobile.platform.video_setting.VideoSettings;

import java.util.HashMap;

import unnamed.AppConfig;

public class HttpClientHelper {

    /**
     * Reached from HttpClientProvider for every session the core asks for, and each call returns a
     * newly built SessionInfo.
     */
    public static SessionInfo createClient(final Context context, String clientName) {
        return buildClient(context, clientName);
    }

    /**
     * Returns null when there is no config, no domains map or no "medi" entry, which makes
     * buildClient fall back to the context-based host.
     */
    private static HttpHost getMediDomain() {
        if (ServerConfigManager.getInstance().getConfig() == null)
            return null;
        if (ServerConfigManager.getInstance().getConfig().domains == null)
            return null;
        if (ServerConfigManager.getInstance().getConfig().domains.containsKey("medi")) {
            String prepareDomain = ServerConfigManager.getInstance().getConfig().domains.get("medi");
            AppLog.log("prepareDomain=" + prepareDomain);
            return new HttpHost(prepareDomain);
        }
        return null;
    }

    public static void initHttpCore(final Context context) {
        HttpCoreConfig config = new HttpCoreConfig();
        // parseInt throws NumberFormatException if the configured product id is not a plain
        // integer, so initialisation stops before the core is set up.
        config.productId = Integer.parseInt(AppConfig.getInstance().getProductId());
        config.appKey = ChannelHelper.getAppKey(context);
        config.debugMode = false;

        config.eventSink = new EventSink() {
            @Override
            public void onKVEvent(String eventId, HashMap<String, String> keyValueMap) {
                Analytics.onKVEvent(eventId, keyValueMap);
            }
        };

        ApiServiceFactory.init(context, config);
        // Registered after init, so any session the core resolves later is built through
        // createClient with this Context.
        ApiServiceFactory.setSessionLookup(new HttpClientProvider(context));
    }

    private static SessionInfo buildClient(Context context, String clientName) {
        SessionInfo info = new SessionInfo();
        // Stores the logged-in user's numberId, or 0 when getUserInfo returns null.
        info.setExpiresAt((UserServiceProxy.getUserInfo() == null) ? 0L : UserServiceProxy.getUserInfo().numberId);
        info.setDeviceId(DeviceUserProxy.getDuid());

        HttpHost host = getMediDomain();

        if (host == null) {
            host = new HttpHost(context.getApplicationContext());
        }
        // The server-type checks run after the domain choice and overwrite it, so a QA build
        // ignores the "medi" domain.
        ServerType mServerType = VideoSettings.getInstance(context).mServerType;
        if (mServerType == ServerType.QA) {
            host = new HttpHost(2);
        }
        if (mServerType == ServerType.QA_XJP) {
            host = new HttpHost(8);
        }
        if (mServerType == ServerType.PreProduction) {
            host = new HttpHost(3);
        }
        info.setServerConfig(host);


        return info;
    }
}
