package com.selvanex.mobile.platform.device;

import com.selvanex.mobile.platform.device.model.DeviceConfig;
import com.selvanex.mobile.platform.device.model.DeviceUserInfo;

/**
 * Entry points of the device login: init starts it with the app's config, getDeviceInfo gives the
 * logged-in device user.
 */
public class DeviceSdk {

    public static void init(DeviceConfig config) {
        DeviceManager.getInstance().init(config);
    }

    public static DeviceUserInfo getDeviceInfo() {
        DeviceUserInfo info = DeviceManager.getInstance().getCachedUserInfo();
        return info != null ? info : new DeviceUserInfo();
    }

    /**
     * Forgets the ready state, so the next init reports its result again.
     */
    public static void reset() {
        DeviceManager.setReady(DeviceManager.getInstance(), false);
    }

    public static void setCallback(Tracker tracker) {
        DeviceManager.setTracker(DeviceManager.getInstance(), tracker);
    }
}
