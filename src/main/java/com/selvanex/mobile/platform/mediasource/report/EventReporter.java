/*
 * Static facade that turns install info, attribution data and link-restore results into string
 * maps. It forwards each map as a named event to the single reporter set through setReporter,
 * passing a fresh HashMap copy. reportInstall and both restore reports call the reporter without a
 * check, so setReporter must run first; reportAfNewUser instead does nothing while the reporter is
 * null.
 */
package com.selvanex.mobile.platform.mediasource.report;

import android.text.TextUtils;

import com.selvanex.mobile.platform.mediasource.install.InstallInfo;
import com.selvanex.mobile.platform.mediasource.link.ShareLinkParams;

import java.util.HashMap;
import java.util.Map;

/**
 * @property 数据统计封装
 */
public class EventReporter {
    private static com.selvanex.mobile.platform.mediasource.EventReporter reporter;
    /**
     * Set once the new-user event has been sent, so later calls in the same process are ignored.
     */
    private static boolean afReported;

    public static void reportInstall(InstallInfo info) {
        if (info == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("installTime", String.valueOf(info.installTime));
        // String.valueOf turns a null version name into the text "null" rather than leaving the
        // key out.
        params.put("installVersionName", String.valueOf(info.installVersionName));
        params.put("installVersionCode", String.valueOf(info.installVersionCode));
        params.put("type", String.valueOf(info.launchType.getValue()));

        reporter.onEvent("User_Source_Install", new HashMap<>(params));
    }

    public static void setReporter(com.selvanex.mobile.platform.mediasource.EventReporter eventReporter) {
        reporter = eventReporter;
    }

    public static void reportAfNewUser(Map<String, Object> params) {
        if (params == null) {
            return;
        }
        // The flag is set only when a reporter exists, so a call made before setReporter does not
        // use up the single report.
        if (!afReported && reporter != null) {
            afReported = true;
            Map<String, String> mParams = new HashMap<>();
            for (String key : params.keySet()) {
                // Entries with an empty key or a null value are dropped; other values are
                // converted with String.valueOf.
                if (!TextUtils.isEmpty(key) && params.get(key) != null) {
                    mParams.put(key,String.valueOf(params.get(key)));
                }
            }

            reporter.onEvent("User_Source_AF_New_User_From", new HashMap<>(mParams));
        }
    }

    public static void reportRestoreLongLink(String link, ShareLinkParams params) {
        Map<String, String> map = new HashMap<>();
        map.put("longLink", link);
        if (params != null) {
            map.put("appName", params.appName);
            map.put("domain", params.domain);
            map.put("campaign", params.campaign);
            map.put("adset", params.adset);
            map.put("extra", params.extra);
        }
        reporter.onEvent("Dev_Restore_Long_Link", new HashMap<>(map));
    }

    public static void reportRestoreReferer(String string, ShareLinkParams params) {
        Map<String, String> map = new HashMap<>();
        map.put("referer", string);
        if (params != null) {
            map.put("appName", params.appName);
            map.put("domain", params.domain);
            map.put("campaign", params.campaign);
            map.put("adset", params.adset);
            map.put("extra", params.extra);
        }
        reporter.onEvent("Dev_Restore_Referer", new HashMap<>(map));
    }
}
