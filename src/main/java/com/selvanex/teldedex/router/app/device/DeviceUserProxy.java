package com.selvanex.teldedex.router.app.device;

import com.selvanex.teldedex.common.PreferenceStore;

import java.util.UUID;

/**
 * The device user id (duid) sent with server requests: created once per installation and kept.
 */
public final class DeviceUserProxy {
    private static final String KEY_DUID = "device_user_duid";

    private DeviceUserProxy() {
    }

    public static synchronized String getDuid() {
        PreferenceStore store = PreferenceStore.getInstance();
        String duid = store.getString(KEY_DUID, null);
        if (duid == null) {
            duid = UUID.randomUUID().toString();
            store.putString(KEY_DUID, duid);
        }
        return duid;
    }
}
