package com.selvanex.teldedex.module.iap.payment;

import android.text.TextUtils;
import android.util.Log;

import com.selvanex.teldedex.router.BizServiceManager;
import com.selvanex.teldedex.router.app.device.IDeviceUserService;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class DeviceIdCheckFunction implements Function {
    final IapService service;

    public DeviceIdCheckFunction(IapService iapService) {
        service = iapService;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return checkDeviceId(obj);
    }

    /**
     * obj is passed on through just only when the device service, its user info and a non-empty
     * deviceId all exist; otherwise error is returned with an IllegalAccessException.
     */
    public ObservableSource<?> checkDeviceId(Object obj) throws Exception {
        IDeviceUserService iDeviceUserService = BizServiceManager.getService(IDeviceUserService.class);
        if (iDeviceUserService == null || iDeviceUserService.getDeviceUserInfo() == null || TextUtils.isEmpty(iDeviceUserService.getDeviceUserInfo().deviceId)) {
            Log.d("测试deviceId", "为空");
            return Observable.error(new IllegalAccessException());
        }
        Log.d("测试deviceId", "不为空");
        return Observable.just(obj);
    }

}
