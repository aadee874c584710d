/*
 * Exposes an H5PluginHost as the HostProvider service, handing the same host back through
 * WebPageLauncher.getHostProvider, which returns it unchanged.
 */
package com.selvanex.teldedex.app.web;

import com.selvanex.teldedex.app.h5.plugin.H5PluginHost;

import unnamed.HostProvider;
import unnamed.HybridHost;

class PluginHostProvider implements HostProvider {
    private final H5PluginHost host;

    public PluginHostProvider(H5PluginHost host) {
        this.host = host;
    }

    @Override
    public HybridHost getHost() {
        return WebPageLauncher.getHostProvider(host);
    }
}
