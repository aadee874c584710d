package com.selvanex.mobile.platform.device.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.selvanex.mobile.platform.device.model.DeviceRequest;
import com.selvanex.mobile.platform.device.model.DeviceUserInfo;
import com.selvanex.mobile.platform.httpcore.ApiServiceFactory;

/**
 * The device login kept on the device: the last request sent, the user the server returned, and
 * whether the unique-device and device-info reports are done (the info report once a day).
 */
public class DeviceStore {
    private static final long REPORT_INTERVAL = 24L * 60 * 60 * 1000;

    private SharedPreferences prefs() {
        return ApiServiceFactory.getContext().getSharedPreferences("medi_device", Context.MODE_PRIVATE);
    }

    public DeviceRequest getDeviceRequest() {
        return read("device_request", DeviceRequest.class);
    }

    public void saveDeviceRequest(DeviceRequest request) {
        prefs().edit().putString("device_request", new Gson().toJson(request)).apply();
    }

    public DeviceUserInfo getDeviceUserInfo() {
        return read("device_user", DeviceUserInfo.class);
    }

    public void saveDeviceUserInfo(DeviceUserInfo info) {
        prefs().edit().putString("device_user", new Gson().toJson(info)).apply();
    }

    public boolean isUniqueReported() {
        return prefs().getBoolean("unique_reported", false);
    }

    public void markUniqueReported() {
        prefs().edit().putBoolean("unique_reported", true).apply();
    }

    /**
     * True at most once a day: the time of the report is kept when this answers true.
     */
    public boolean shouldReportDeviceInfo() {
        long last = prefs().getLong("info_report_time", 0L);
        long now = System.currentTimeMillis();
        if (now - last < REPORT_INTERVAL) {
            return false;
        }
        prefs().edit().putLong("info_report_time", now).apply();
        return true;
    }

    public void clear() {
        prefs().edit().remove("device_request").remove("device_user").apply();
    }

    private <T> T read(String key, Class<T> type) {
        String json = prefs().getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            return new Gson().fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }
}
