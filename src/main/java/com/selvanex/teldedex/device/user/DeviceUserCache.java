/*
 * Keeps the current device user info both in memory and as Gson JSON under the key "info" in the
 * "vms_device_user" preference store. Reads prefer the in-memory copy and otherwise parse the
 * stored JSON once, keeping the result in memory; writes update both layers under a lock on the
 * class object.
 */
package com.selvanex.teldedex.device.user;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.router.app.device.DeviceUserInfo;

import unnamed.PrefsHelper;
import unnamed.PrefsStore;

class DeviceUserCache {

    /**
     * Holds the same object passed to save, so later changes to that object show up here but not
     * in the stored JSON.
     */
    private DeviceUserInfo cachedInfo = null;
    private PrefsStore store;

    public void clear() {
        cachedInfo = null;
        getStore().clear();
    }

    public void save(DeviceUserInfo deviceUserInfo) {
        // Info without a device id is ignored, leaving the previous entry in place.
        if (deviceUserInfo == null || TextUtils.isEmpty(deviceUserInfo.deviceId)) {
            return;
        }

        synchronized (DeviceUserCache.class) {
            cachedInfo = deviceUserInfo;
            getStore().putString("info", new Gson().toJson(deviceUserInfo));
        }
    }

    public DeviceUserInfo load() {
        DeviceUserInfo current = cachedInfo;
        if (current != null) {
            return current;
        }

        String info = getStore().getString("info", null);
        if (TextUtils.isEmpty(info)) {
            return null;
        }

        DeviceUserInfo loaded;
        synchronized (DeviceUserCache.class) {
            loaded = cachedInfo = new Gson().fromJson(info, DeviceUserInfo.class);
        }
        return loaded;
    }

    private PrefsStore getStore() {
        if (store == null) {
            store = PrefsHelper.getStore(VideoMasterBaseApplication.getBaseApplication(), "vms_device_user");
        }
        return store;
    }
}
