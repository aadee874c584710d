package com.selvanex.teldedex.app.h5.plugin;

import android.app.Application;
import android.content.Context;

import org.json.JSONException;

import unnamed.H5Action;
import unnamed.H5CallContext;
import unnamed.H5Plugin;
import unnamed.HybridHost;

/**
 * The app as host of the hybrid container. WebPageLauncher puts the same object in the plugin list
 * and behind the HostProvider service. As a plugin it answers no page action.
 */
@H5Action({})
public class H5PluginHost implements H5Plugin, HybridHost {
    private final Application application;

    public H5PluginHost(Application application) {
        this.application = application;
    }

    @Override
    public Context getContext() {
        return application;
    }

    @Override
    public boolean handleAction(H5CallContext ctx) throws JSONException {
        return false;
    }
}
