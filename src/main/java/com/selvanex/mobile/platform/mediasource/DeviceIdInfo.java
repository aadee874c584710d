/*
 * Pairs a numeric id kind with its raw value, and writes the value into a JSON object under keys
 * chosen by the kind.
 */
package com.selvanex.mobile.platform.mediasource;

import android.text.TextUtils;

import com.selvanex.mobile.platform.util.Md5Utils;

import org.json.JSONObject;

class DeviceIdInfo {

    public int type;
    public String info;

    public DeviceIdInfo(int type, String info) {
        this.type = type;
        this.info = info;
    }

    /**
     * Kinds 0 to 4 map to their own keys; any other kind writes nothing.
     */
    public void fillDeviceInfo(JSONObject contentJson) {
        // A null or empty value adds nothing, so a missing id leaves its key absent rather than
        // blank.
        if (TextUtils.isEmpty(info)) {
            return;
        }
        // Any failure while hashing or putting is swallowed, leaving the object with whatever was
        // already written.
        try {
            if (type == 0) {
                contentJson.put("imei", info);
            } else if (type == 1) {
                contentJson.put("androidId", info);
            } else if (type == 2) {
                String macJson = "mac";
                String mac1Json = "mac1";
                // Kind 2 writes two lowercase MD5 digests: mac is the digest of the uppercased
                // value with colons removed, mac1 the digest of the uppercased value as is, so
                // aa:bb hashes as AABB and as AA:BB.
                String imei = info.toUpperCase().replaceAll(":", "");
                imei = Md5Utils.md5(imei).toLowerCase();
                String mac1 = Md5Utils.md5(info.toUpperCase()).toLowerCase();
                contentJson.put(macJson, imei);
                contentJson.put(mac1Json, mac1);
            } else if (type == 3) {
                contentJson.put("oaid", info);
                // Kind 3 writes both the raw value and its lowercase MD5 digest.
                String oaidMd5 = Md5Utils.md5(info).toLowerCase();
                contentJson.put("oaid_md5", oaidMd5);
            } else if (type == 4) {
                contentJson.put("gpid", info);
            }
        } catch (Throwable t) {
        }
    }
}
