/*
 * Collects device identifiers and caches most of them in static fields, with every accessor
 * synchronized on the class. The first caller computes a value and later callers get the cached
 * one, except getAndroidId, which recomputes on each call. The MAC address comes from the wlan0
 * interface, advertising info from Play services, and the Android ID is MD5-hashed and lowercased.
 * Failures become an empty string or null rather than an exception.
 */
package com.selvanex.mobile.platform.mediasource.util;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.selvanex.mobile.platform.util.Md5Utils;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/**
 * @property 设备唯一ID封装类
 */
public class DeviceIds {
    /**
     * getImei returns this value as it stands.
     */
    private static String oaid = "";
    private static String macAddress;
    private static AdvertisingIdClient.Info advertisingInfo;
    private static String androidIdMd5;

    public static String getMacAddress() {
        synchronized (DeviceIds.class) {
            if (macAddress == null) {
                try {
                    String mac = readMacAddress();
                    // readMacAddress returns either the placeholder or a colon-separated address
                    // and never null, so this upper-casing does not throw on a null.
                    mac = mac.toUpperCase();
                    mac = TextUtils.isEmpty(mac) ? "" : mac;

                    //02:00:00:00:00:00 是无效的占位值，用于过滤
                    macAddress = TextUtils.equals(mac, "02:00:00:00:00:00") ? "" : mac;
                } catch (Throwable e) {
                    // Caching "" on failure means the lookup is not retried for the life of the
                    // process.
                    macAddress = "";
                }
            }
            return macAddress;
        }
    }

    private static String readMacAddress() {
        synchronized (DeviceIds.class) {
            try {
                List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
                for (NetworkInterface nif : all) {
                    // Only wlan0 is read. With no such interface the loop ends and the placeholder
                    // 02:00:00:00:00:00 is returned, which getMacAddress turns into "".
                    if (!nif.getName().equalsIgnoreCase("wlan0"))
                        continue;

                    byte[] macBytes = nif.getHardwareAddress();
                    if (macBytes == null) {
                        return "";
                    }

                    StringBuilder res1 = new StringBuilder();
                    // Each byte becomes two hex digits and a colon; for example, bytes 0A and 1B
                    // give "0A:1B:" before the trailing colon is removed.
                    for (byte b : macBytes) {
                        res1.append(
                                String.format("%02X:", b)
                        );
                    }

                    if (res1.length() > 0) {
                        res1.deleteCharAt(res1.length() - 1);
                    }
                    return res1.toString();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return "02:00:00:00:00:00";
        }
    }

    /**
     * 获取google play id
     */
    public static AdvertisingIdClient.Info getAdvertisingInfo(Context context) {
        synchronized (DeviceIds.class) {
            // Only a valid result is cached. When Play services are missing or the id is rejected,
            // the field stays null and the next call tries again.
            if (advertisingInfo == null) {
                try {
                    if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
                        // This call blocks and throws if made on the main thread; the Throwable
                        // catch turns that into a null result.
                        AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
                        //id 中含有 unknown 时视为无效
                        boolean invalid = info == null || info.getId().toLowerCase().contains("unknown");
                        if (!invalid) {
                            advertisingInfo = info;
                        }
                    }
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }
            }
            return advertisingInfo;
        }
    }

    public static String getImei(Context context) {
        synchronized (DeviceIds.class) {
            return oaid;
        }
    }

    public static String getAndroidIdMd5(Context context) {
        synchronized (DeviceIds.class) {
            if (androidIdMd5 == null) {
                try {
                    String androidId = Settings.Secure.getString(context.getContentResolver(),
                            Settings.Secure.ANDROID_ID
                    );
                    // A missing or empty Android ID caches "", whereas getAndroidId returns null
                    // in that case and caches nothing.
                    androidIdMd5 = !TextUtils.isEmpty(androidId) ? Md5Utils.md5(androidId).toLowerCase() : "";
                } catch (Throwable e) {
                    androidIdMd5 = "";
                }
            }
            return androidIdMd5;
        }
    }

    public static String getAndroidId(Context context) {
        synchronized (DeviceIds.class) {
            String androidId = null;
            try {
                androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                androidId = !TextUtils.isEmpty(androidId) ? Md5Utils.md5(androidId).toLowerCase() : null;
            } catch (Throwable e) {
                androidId = null;
            }
            return androidId;
        }
    }
}
