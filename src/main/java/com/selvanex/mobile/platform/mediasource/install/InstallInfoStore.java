/*
 * Reads install facts from a preferences store once, in the constructor, and classifies the
 * current launch. When no install_time is stored, the current time and version are written as both
 * the install version and the last version. Otherwise the stored values are loaded, the current
 * version is saved as the new last version, and the launch type comes from comparing the stored
 * last code with the current one. Callers read the result through getInstallInfo.
 */
package com.selvanex.mobile.platform.mediasource.install;

import android.content.Context;

import com.selvanex.mobile.platform.util.AppVersionHelper;

import unnamed.PrefsHelper;
import unnamed.PrefsStore;

public class InstallInfoStore {
    private InstallInfo installInfo;

    public InstallInfoStore(Context context) {
        PrefsStore store = PrefsHelper.getPrefs(context, "xy_media_source_info");

        installInfo = new InstallInfo();

        // Zero stands for "never written", so a stored install time of 0 also counts as a first
        // install.
        boolean firstInstall = store.getLong("install_time", 0L) == 0L;
        String versionName = AppVersionHelper.getVersionName(context);
        long versionCode = AppVersionHelper.getAppVersionCode(context);
        if (firstInstall) {
            installInfo.launchType = InstallInfo.LaunchType.FirstInstallLaunch;
            installInfo.installTime = System.currentTimeMillis();
            installInfo.installVersionName = versionName;
            installInfo.installVersionCode = versionCode;
            store.put("install_time", installInfo.installTime);
            store.put("install_version_name", installInfo.installVersionName);
            store.put("install_version_code", installInfo.installVersionCode);
            installInfo.lastVersionName = versionName;
            installInfo.lastVersionCode = versionCode;
            store.put("last_version_name", installInfo.installVersionName);
            store.put("last_version_code", installInfo.installVersionCode);
        } else {
            installInfo.installTime = store.getLong("install_time", 0L);
            installInfo.installVersionName = store.getString("install_version_name", null);
            installInfo.installVersionCode = store.getLong("install_version_code", 0L);

            installInfo.lastVersionName = store.getString("last_version_name", null);
            installInfo.lastVersionCode = store.getLong("last_version_code", 0L);

            // The previous last version is read into installInfo before these writes, so the
            // object keeps the old version while the store moves on to the current one.
            store.put("last_version_name", versionName);
            store.put("last_version_code", versionCode);
            // Only version codes are compared. For example, stored 120 and current 121 gives
            // UpgradeLaunch, and a lower current code also gives UpgradeLaunch.
            installInfo.launchType = installInfo.lastVersionCode == versionCode ? InstallInfo.LaunchType.NormalLaunch : InstallInfo.LaunchType.UpgradeLaunch;
        }
    }

    public InstallInfo getInstallInfo() {
        return installInfo;
    }
}
