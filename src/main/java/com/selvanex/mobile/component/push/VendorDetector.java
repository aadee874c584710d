/*
 * Identifies the phone maker from device keywords and builds push clients by reflection.
 * detectVendor checks Huawei, which also requires EMUI support, then vivo, OPPO and Xiaomi, and
 * returns the first match's channel id or -1. createClient instantiates a class chosen by the
 * caller and keeps it only if it reports itself available.
 */
package com.selvanex.mobile.component.push;

import android.content.Context;
import android.text.TextUtils;

import com.selvanex.mobile.component.push.base.DeviceInfo;
import com.selvanex.mobile.component.push.base.PushChannel;
import com.selvanex.mobile.component.push.log.Logger;
import com.selvanex.mobile.component.push.mi.XMPushClient;
import com.selvanex.mobile.component.push.oppo.OppoPushClient;
import com.selvanex.mobile.component.push.vivo.VivoPushClient;
import com.selvanex.mobile.platform.push.huawei.HuaweiPushProvider;

class VendorDetector {
    private static final String[] huaweiKeywords = {"huawei", "hw", "honor"};
    private static final String[] vivoKeywords = {"vivo"};
    private static final String[] oppoKeywords = {"oppo"};
    private static final String[] xiaomiKeywords = {"xiaomi", "hongmi", "xm", "mi", "hm"};

    /**
     * Needs a public no-argument constructor; any thrown error, including a missing class, yields
     * null.
     */
    public static PushChannel createClient(Context context, Class clazz, PushConfig.ClientParam param) {
        if (clazz == null) {
            return null;
        }
        try {
            PushChannel client = (PushChannel) clazz.getConstructor(new Class[0]).newInstance(new Object[0]);
            if (param != null) {
                // Parameters go in platform, appId, appVersion, channelId, flags order, before the
                // availability check.
                client.onConfigChanged(param.platform, param.appId, param.appVersion, param.channelId, param.flags);
            }
            if (client.isAvailable(context)) {
                return client;
            }
            return null;
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * Checks run Huawei, vivo, OPPO, Xiaomi, so a device that matches several keyword lists gets
     * the first of these.
     */
    public static int detectVendor() {
        if (DeviceInfo.matchesDeviceTag(huaweiKeywords) && DeviceInfo.isEmuiSupported()) {
            try {
                // Touching the client class inside try turns a class missing at runtime into a
                // caught error, and detection falls through to the next vendor.
                if (!TextUtils.isEmpty(HuaweiPushProvider.class.getSimpleName())) {
                    Logger.v("是华为厂商");
                    return 7;
                }
            } catch (Throwable th) {
            }
        }
        if (DeviceInfo.matchesDeviceTag(vivoKeywords)) {
            try {
                if (!TextUtils.isEmpty(VivoPushClient.class.getSimpleName())) {
                    Logger.v("是VIVO厂商");
                    return 9;
                }
            } catch (Throwable th2) {
            }
        }
        if (DeviceInfo.matchesDeviceTag(oppoKeywords)) {
            try {
                if (!TextUtils.isEmpty(OppoPushClient.class.getSimpleName())) {
                    Logger.v("是OPPO厂商");
                    return 8;
                }
            } catch (Throwable th3) {
            }
        }
        if (DeviceInfo.matchesDeviceTag(xiaomiKeywords)) {
            try {
                if (!TextUtils.isEmpty(XMPushClient.class.getSimpleName())) {
                    Logger.v("是小米厂商");
                    return 4;
                }
            } catch (Throwable th4) {
            }
        }


        Logger.v("啥厂商也不是");
        // -1 tells callers that no vendor channel applies.
        return -1;
    }
}
