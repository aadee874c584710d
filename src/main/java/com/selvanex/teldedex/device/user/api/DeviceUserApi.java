package com.selvanex.teldedex.device.user.api;

import d.d.aa;

import g.c.a_2;
import g.c.f_2;
import g.c.o;
import g.c.u;

import java.util.Map;

import unnamed.JsonObject;

/**
 * Only fetchDeviceConfig has a typed response. The other calls return raw JSON.
 */
interface DeviceUserApi {

    @o(a = "di")
    aa<JsonObject> registerDevice(@a_2 vi.c.c body);

    @o(a = "deleteDeviceForAndroid")
    aa<JsonObject> deleteDevice(@a_2 vi.c.c body);

    @o(a = "dg")
    aa<DeviceConfigResponse> fetchDeviceConfig(@a_2 vi.c.c body);

    @f_2(a = "freezeReason")
    aa<JsonObject> getFreezeReason(@u(a = true) Map<String, String> params);
}
