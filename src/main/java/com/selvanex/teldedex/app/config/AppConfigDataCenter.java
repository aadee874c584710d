package com.selvanex.teldedex.app.config;

import com.selvanex.teldedex.app.remoteconfig.RemoteConfigCenter;

/**
 * Values of the app's fetched configuration that the cloud composite reads: the id and URL of the
 * cloud template; null when the configuration names none.
 */
public final class AppConfigDataCenter {
    private static final AppConfigDataCenter INSTANCE = new AppConfigDataCenter();

    private AppConfigDataCenter() {
    }

    public static AppConfigDataCenter getInstance() {
        return INSTANCE;
    }

    public String getCloudTemplateId() {
        return RemoteConfigCenter.getInstance().getString("cloud_template_id");
    }

    public String getCloudTemplateUrl() {
        return RemoteConfigCenter.getInstance().getString("cloud_template_url");
    }
}
