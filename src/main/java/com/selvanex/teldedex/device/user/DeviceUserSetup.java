package com.selvanex.teldedex.device.user;

import android.content.Context;

import com.selvanex.teldedex.apicore.AppInfo;
import com.selvanex.teldedex.channel.ChannelHelper;
import com.selvanex.teldedex.router.app.device.DeviceUserInfo;

/**
 * Projects the app and its device account onto the api layer: AppInfo gets the app key, and its
 * device id follows the account's duid, now and after every change.
 */
class DeviceUserSetup {

    static void project(Context context) {
        AppInfo.getInstance().setAppKey(ChannelHelper.getAppKey(context));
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
