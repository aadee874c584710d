package com.selvanex.teldedex.router.app.device;

import com.selvanex.teldedex.common.PreferenceStore;
import com.selvanex.teldedex.router.BizServiceManager;

import java.util.UUID;

/**
 * The device user id (duid) sent with server requests: the device account's, else one created
 * once per installation and kept.
 */
public final class DeviceUserProxy {
    private static final String KEY_DUID = "device_user_duid";

    private DeviceUserProxy() {
    }

    public static synchronized String getDuid() {
        IDeviceUserService service = BizServiceManager.getService(IDeviceUserService.class);
        DeviceUserInfo info = service == null ? null : service.getDeviceUserInfo();
        if (info != null && info.duid != null) {
            return info.duid;
        }
        PreferenceStore store = PreferenceStore.getInstance();
        String duid = store.getString(KEY_DUID, null);
        if (duid == null) {
            duid = UUID.randomUUID().toString();
            store.putString(KEY_DUID, duid);
        }
        return duid;
    }
}
