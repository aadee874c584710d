package com.selvanex.teldedex.report;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the server configuration the app received: the domains by name (such as "medi") and the
 * named config items with their params. Until a configuration is set, getConfig returns null.
 */
public class ServerConfigManager {
    private static final ServerConfigManager instance = new ServerConfigManager();

    private volatile ServerConfig config;

    public static class ServerConfig {
        public Map<String, String> domains = new HashMap<>();
        public Map<String, ConfigItem> items = new HashMap<>();
    }

    public static class ConfigItem {
        public Map<String, String> params = new HashMap<>();
    }

    public static ServerConfigManager getInstance() {
        return instance;
    }

    public ServerConfig getConfig() {
        return config;
    }

    public ConfigItem getConfig(String key) {
        ServerConfig current = config;
        if (current == null || current.items == null || key == null) {
            return null;
        }
        return current.items.get(key);
    }

    public void setConfig(ServerConfig serverConfig) {
        this.config = serverConfig;
    }
}
