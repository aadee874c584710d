package com.selvanex.teldedex.device.user;

import android.content.Context;

import com.selvanex.teldedex.router.app.device.DeviceUserInfo;
import com.selvanex.teldedex.router.app.device.IDeviceUserService;

/**
 * The device account service found through the router: the account of DeviceUserManager.
 */
public class DeviceUserServiceImpl implements IDeviceUserService {
    public static final String PATH = "/DeviceUser/DeviceUserService";

    @Override
    public void init(Context context) {
    }

    @Override
    public DeviceUserInfo getDeviceUserInfo() {
        return DeviceUserManager.getInstance().getUserInfo();
    }
}
