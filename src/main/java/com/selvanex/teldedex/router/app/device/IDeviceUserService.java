package com.selvanex.teldedex.router.app.device;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The device account service of the app, found through ARouter by this interface.
 */
public interface IDeviceUserService extends IProvider {
    /** The current device account; null before it is fetched. */
    DeviceUserInfo getDeviceUserInfo();
}
