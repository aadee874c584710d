package com.selvanex.teldedex.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Ids of this device for the device account: the Android id (A), a digest of the hardware build
 * (B), and a fingerprint digest of both ("" without an Android id).
 */
public class DeviceInfoUtil {

    public static String getFingerprint(Context context) {
        String androidId = getDeviceIdA(context);
        return TextUtils.isEmpty(androidId) ? "" : md5(androidId + Build.FINGERPRINT);
    }

    public static String getDeviceIdA(Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getDeviceIdB(Context context) {
        return md5(Build.BRAND + "|" + Build.MODEL + "|" + Build.FINGERPRINT);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
