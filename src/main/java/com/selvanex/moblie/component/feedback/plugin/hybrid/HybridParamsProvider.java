/*
 * Host-supplied settings for feedback pages: title bar, country code, language and extra bridge
 * plugins.
 */
package com.selvanex.moblie.component.feedback.plugin.hybrid;

import java.util.List;

import unnamed.PluginSpec;
import unnamed.TitleBar;

public interface HybridParamsProvider {
    TitleBar getConfig();

    String getCountryCode();

    String getLanguage();

    List<PluginSpec> getPluginList();
}
