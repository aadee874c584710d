package com.selvanex.teldedex.device.user;

import android.content.Context;

import com.selvanex.teldedex.apicore.AppInfo;
import com.selvanex.teldedex.router.app.device.DeviceUserInfo;

/**
 * Projects the device account onto the api layer: AppInfo's device id follows the account's duid,
 * now and after every change.
 */
class DeviceUserSetup {

    static void project(Context context) {
        apply();
        DeviceUserManager.getInstance().addObserver(type -> apply());
    }

    private static void apply() {
        DeviceUserInfo info = DeviceUserManager.getInstance().getUserInfo();
        if (info != null && info.duid != null) {
            AppInfo.getInstance().setDeviceId(info.duid);
        }
    }
}
