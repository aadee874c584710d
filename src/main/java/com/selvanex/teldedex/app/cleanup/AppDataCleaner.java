package com.selvanex.teldedex.app.cleanup;

import com.selvanex.teldedex.common.PreferenceStore;

/**
 * Clears the user-behaviour data kept on the device when the user withdraws consent: the
 * analytics installation id, so that a later consent starts a new, unlinked one.
 */
public final class AppDataCleaner {
    private AppDataCleaner() {
    }

    public static void clean() {
        PreferenceStore.getInstance().putString("analytics_app_instance_id", null);
    }
}
