package com.selvanex.teldedex.app.remoteconfig;

import com.selvanex.teldedex.common.PreferenceStore;

/**
 * Remotely configured values, among them the switches of the purchase pages. The values are kept
 * in the preferences under "remote_" + key when a configuration is fetched; without one the
 * defaults apply: page type 0, no purchase banner, restore entry type 0 and no restore entry.
 */
public final class RemoteConfigCenter {
    private static final RemoteConfigCenter INSTANCE = new RemoteConfigCenter();
    private static final String KEY_PREFIX = "remote_";

    private RemoteConfigCenter() {
    }

    public static RemoteConfigCenter getInstance() {
        return INSTANCE;
    }

    /**
     * The fetched value of a config key, or null when it is not set.
     */
    public String getString(String key) {
        return PreferenceStore.getInstance().getString(KEY_PREFIX + key, null);
    }

    /**
     * The fetched value of a boolean config key, or the given default when it is not set.
     */
    public boolean getBoolean(String key, Boolean defValue) {
        return PreferenceStore.getInstance().getBoolean(KEY_PREFIX + key, defValue);
    }

    public int getPurchasePageType() {
        return PreferenceStore.getInstance().getInt(KEY_PREFIX + "purchase_page_type", 0);
    }

    public boolean isPurchaseBannerEnabled() {
        return PreferenceStore.getInstance().getBoolean(KEY_PREFIX + "purchase_banner_enabled", false);
    }

    public int getRestoreEntryType() {
        return PreferenceStore.getInstance().getInt(KEY_PREFIX + "restore_entry_type", 0);
    }

    public boolean isRestoreEntryEnabled() {
        return PreferenceStore.getInstance().getBoolean(KEY_PREFIX + "restore_entry_enabled", false);
    }
}
