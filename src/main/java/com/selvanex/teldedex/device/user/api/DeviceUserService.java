package com.selvanex.teldedex.device.user.api;

import com.selvanex.mobile.platform.httpcore.ApiServiceFactory;
import com.selvanex.mobile.platform.httpcore.RequestBuilder;

import org.json.JSONObject;

import io.reactivex.Observable;

/**
 * The device token call "dg": the device's ids and the app key give a token and its lifetime.
 */
public class DeviceUserService {

    public static Observable<DeviceConfigResponse> fetchToken(String deviceId, String ida, String idb, String appKey) {
        try {
            JSONObject content = new JSONObject();
            content.put("deviceId", deviceId);
            content.put("ida", ida);
            content.put("idb", idb);
            content.put("appKey", appKey);
            return ApiServiceFactory.createService(DeviceUserApi.class, "dg")
                    .fetchDeviceConfig(RequestBuilder.buildRequestBody("dg", content, false))
                    .toObservable();
        } catch (Exception e) {
            return Observable.error(e);
        }
    }
}
