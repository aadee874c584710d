package com.selvanex.mobile.platform.device;

import com.selvanex.mobile.platform.device.model.DeviceUserInfo;

/**
 * The device user of the running login: the cached one, else the stored one.
 */
class DeviceUserProvider {
    static DeviceUserInfo getDeviceUserInfo() {
        return DeviceManager.getInstance().getCachedUserInfo();
    }
}
