/*
 * Decides whether push should be blocked on this device and switches push channels off.
 * isDeviceModelBlacklisted matches Build.DEVICE against brand-specific and generic model fragments
 * and also treats some SDK levels as blocked. isPushForbidden combines that check with a reason
 * flag persisted in FileStore and a threshold from PushSettings, then caches the answer in a
 * static field for the rest of the process. Forbidden results are sent to Analytics with the
 * device's build details.
 */
package com.selvanex.teldedex.app;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.selvanex.teldedex.app.config.PushSettings;
import com.selvanex.teldedex.app.push.PushManager;
import com.selvanex.teldedex.common.Analytics;
import com.selvanex.teldedex.common.storage.FileStore;
import com.selvanex.mobile.component.push.PushComponent;

import java.util.HashMap;

import unnamed.AppConfig;

public class PushForbidden {

    private static final String TAG = "PushForbiddenUtils";
    /**
     * Entries are matched as substrings of the lowercased Build.DEVICE, so a short entry such as
     * "ha" matches any device name containing those letters.
     */
    private static final String[] samsungForbiddenModels = {"j2", "j1", "grandprime", "fortun", "j7", "j8", "a3", "core", "j4", "ha",
            "hl", "on5", "on7", "j6", "a50", "a7y", "a10", "a20", "j6lte",
            "j6"};
    private static final String[] motoForbiddenModels = {"ced", "pott", "petty", "chan", "mont", "ali", "aljeter", "evert"};
    private static final String[] forbiddenModels = {"za5", "zd5", "asus_", "182", "hwatu", "181", "190", "cph", "160", "infinix",
            "op48", "mmh", "rosy", "riva", "ginkgo", "hwdr", "hwstk", "pettyl", "deen",
            "rmx1811", "1724", "ple", "judyln", "rmx", "a10", "olive", "op47cfl1","asus"};

    /**
     * Null until isPushForbidden first computes a result; afterwards that cached value is returned
     * without reading FileStore again.
     */
    private static Boolean isForbidden = null;
    /**
     * Compared with the threshold in isPushForbidden; the device is marked forbidden there only
     * when this count has reached the threshold.
     */
    private static int reasonCode = 0;
    /**
     * Keeps the "appStart" event to one report per process.
     */
    private static boolean reported = false;

    private static void reportForbiddenDevice(String reason, int startCost) {
        HashMap<String, String> eventIdMap = new HashMap<>();
        eventIdMap.put("Brand", Build.BRAND);
        eventIdMap.put("Device", Build.DEVICE);
        eventIdMap.put("Model", Build.MODEL);
        eventIdMap.put("FingerPrint", Build.FINGERPRINT);
        eventIdMap.put("reason", reason);
        // A negative cost, as the blacklist path passes with -1, leaves appStartCost out of the
        // event.
        if (startCost >= 0) {
            eventIdMap.put("appStartCost", String.valueOf(startCost));
        }
        Analytics.onKVEvent("Dev_forbid_device", eventIdMap);
    }

    public static void disablePushChannels(Context context) {
        // stop every push channel by its id
        PushManager mgr = PushManager.getInstance(context);
        // Each channel id is disabled separately, and the default token is reported only after all
        // of them.
        mgr.disableChannel(4099);
        mgr.disableChannel(4102);
        mgr.disableChannel(4103);
        mgr.disableChannel(4100);
        mgr.disableChannel(4101);
        mgr.disableChannel(4098);
        mgr.disableChannel(4097);
        mgr.disableChannel(4104);

        PushComponent.reportDefaultToken(context);
    }

    public static boolean isPushEnabled() {
        return AppConfig.getInstance().isPushSwitchOn() && !PushSettings.getInstance().isPushDisabled();
    }

    private static boolean arrayContainsEle(String org, String[] keys) {
        for (String ele : keys) {
            // Only the device name is lowercased, so a key only matches when it is written in
            // lowercase; for example "j2corelte" contains "j2" and matches.
            if (org.toLowerCase().contains(ele)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isPushForbidden() {
        // The skip flag overrides everything, including the cached value, and leaves FileStore
        // untouched.
        if (AppConfig.getInstance().isPushForbidCheckSkipped()) {
            return false;
        }

        if (null != isForbidden) {
            return isForbidden;
        }

        // -2 means no reason is stored and -1 marks an earlier blacklist hit.
        int reasonFromCache = FileStore.getInt("saved_forbidden_push_reason_flag", -2);

        if (isDeviceModelBlacklisted()) {
            isForbidden = true;
            FileStore.putInt("saved_forbidden_push_reason_flag", -1);
            reportForbiddenDevice("blacklist", -1);
        } else {
            int targeReason = PushSettings.getInstance().getForbidThreshold();
            // A threshold below 1 falls back to 3.
            if (targeReason < 1) {
                targeReason = 3;
            }
            // A stored positive reason that differs from the threshold is re-evaluated: with
            // threshold 3 and a stored 2, reasonCode below 3 resets the flag to -2 and allows
            // push. Any other stored value except -2, such as -1 or a value equal to the
            // threshold, counts as forbidden.
            if (reasonFromCache > 0 && reasonFromCache != targeReason) {
                if (reasonCode >= targeReason) {
                    isForbidden = true;
                    FileStore.putInt("saved_forbidden_push_reason_flag", targeReason);
                    if (!reported) {
                        reportForbiddenDevice("appStart", targeReason);
                        reported = true;
                    }
                } else {
                    FileStore.putInt("saved_forbidden_push_reason_flag", -2);
                    isForbidden = false;
                }
            } else {
                isForbidden = -2 != reasonFromCache;
            }
        }
        return isForbidden;
    }

    /**
     * Unlike isPushForbidden, this recomputes the check on every call and ignores both the skip
     * flag and the cache.
     */
    public static boolean isDeviceForbidden() {
        return isDeviceModelBlacklisted();
    }

    private static boolean isDeviceModelBlacklisted() {
        final String deviceName = Build.DEVICE;
        Log.i(TAG, "Build.DEVICE :" + deviceName);

        final String brand = Build.BRAND;
        Log.i(TAG, "Build.BRAND :" + brand);
        // An empty device name is never treated as blacklisted.
        if (TextUtils.isEmpty(deviceName)) {
            return false;
        }
        boolean ret = true;

        // Below SDK 23 or on SDK 27, ret stays true and every device counts as blacklisted; on
        // other levels only a list match blocks it.
        if (android.os.Build.VERSION.SDK_INT >= 23 && android.os.Build.VERSION.SDK_INT != 27) {
            if ("samsung".equalsIgnoreCase(brand) && arrayContainsEle(deviceName, samsungForbiddenModels)) {
                return true;
            }
            // The moto test is case-sensitive on the brand, while the samsung test ignores case.
            if (brand.contains("moto") && arrayContainsEle(deviceName, motoForbiddenModels)) {
                return true;
            }

            if (arrayContainsEle(deviceName, forbiddenModels)) {
                return true;
            }
            ret = false;
        }

        return ret;
    }

}
