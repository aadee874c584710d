/*
 * Device checks used when choosing push channels. One part builds a cached list of lowercased
 * Build identifiers and matches it by substring against tags supplied by the caller. Another part
 * probes the EMUI version through a reflected system-property read and reports the raw value
 * through PushManager2 once, guarded by a flag in PushStorage.
 */
package com.selvanex.mobile.component.push.base;

import android.os.Build;

import com.selvanex.mobile.component.push.PushManager2;
import com.selvanex.mobile.component.push.log.Logger;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeviceInfo {
    private static ArrayList<String> deviceTags = null;

    /**
     * Built once under the class lock and returned as the same list afterwards; null Build fields
     * are skipped.
     */
    private static ArrayList<String> getDeviceTags() {
        synchronized (DeviceInfo.class) {
            if (deviceTags == null) {
                deviceTags = new ArrayList();
                if (Build.BRAND != null) {
                    deviceTags.add(Build.BRAND.toLowerCase());
                }

                if (Build.MANUFACTURER != null) {
                    deviceTags.add(Build.MANUFACTURER.toLowerCase());
                }

                if (Build.MODEL != null) {
                    deviceTags.add(Build.MODEL.toLowerCase());
                }

                if (Build.PRODUCT != null) {
                    deviceTags.add(Build.PRODUCT.toLowerCase());
                }

                if (Build.FINGERPRINT != null) {
                    deviceTags.add(Build.FINGERPRINT.toLowerCase());
                }

                if (Build.HARDWARE != null) {
                    deviceTags.add(Build.HARDWARE.toLowerCase());
                }

                String msg = "";

                // The loop body is empty because the update clause appends each tag to msg, which
                // is only used for the log line.
                for (Iterator iterator = deviceTags.iterator(); iterator.hasNext(); msg = msg + (String) iterator.next() + ", ") {

                }

                Logger.v("BuildMsg: " + msg);
            }

            return deviceTags;
        }
    }

    /**
     * Reads ro.build.version.emui through the hidden SystemProperties.get and takes the first run
     * of digits as the major version. A first run of 10 gives true and 5 gives false. Any failure,
     * such as a missing class, a null value or no digits, leaves the result false.
     */
    public static boolean isEmuiSupported() {
        boolean ret = false;
        String emui = null;
        try {
            Class classType = Class.forName("android.os.SystemProperties");
            Method getMethod = classType.getDeclaredMethod("get", String.class);
            emui = (String) getMethod.invoke(classType, "ro.build.version.emui");
            Pattern p = Pattern.compile("\\d+");
            Matcher m = p.matcher(emui);
            m.find();
            int version = Integer.parseInt(m.group());
            ret = version > 5; // EMUI 大版本号需大于 5
        } catch (Throwable e) {

        }

        // The report is sent whatever the detection result, possibly with a null emui; the flag is
        // written first, so the value is reported at most once while storage persists.
        boolean reported = PushStorage.getStorage().getBoolean("key_hw_emui_version_reported", false);
        if(!reported){
            HashMap event = new HashMap();
            event.put("emui", emui);
            PushStorage.getStorage().putBoolean("key_hw_emui_version_reported", true);
            PushManager2.getInstance().reportEvent("Dev_Event_HW_EMUI_Version",event);
        }

        return ret;
    }

    /**
     * Returns true if any device tag contains any given tag as a substring, so tags should be
     * lowercase to match; an empty array gives false.
     */
    public static boolean matchesDeviceTag(String[] tags) {
        Iterator<String> iterator = getDeviceTags().iterator();

        while (iterator.hasNext()) {
            String s = iterator.next();
            for (String tag : tags) {
                if (s.contains(tag)) {
                    return true;
                }
            }
        }

        return false;
    }
}
