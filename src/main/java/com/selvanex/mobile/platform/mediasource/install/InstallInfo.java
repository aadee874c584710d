/*
 * Plain holder for install and launch facts: install time and version, the version recorded on the
 * previous launch, and which kind of launch this is. Each launch kind carries the string used in
 * reports, read through getValue.
 */
package com.selvanex.mobile.platform.mediasource.install;

public class InstallInfo {
    public long installTime;
    public String installVersionName;
    public long installVersionCode;

    public String lastVersionName;
    public long lastVersionCode;

    public LaunchType launchType = LaunchType.UnKnown;

    public enum LaunchType {
        UnKnown("UnKnown"), FirstInstallLaunch("FirstInstallLaunch"), UpgradeLaunch("UpgradeLaunch"), NormalLaunch("NormalLaunch");
        private static final LaunchType[] launchTypes = {UnKnown, FirstInstallLaunch, UpgradeLaunch, NormalLaunch};
        String value;

        LaunchType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
