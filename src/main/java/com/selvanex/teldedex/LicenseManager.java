/*
 * Lazily created singleton behind LicenseProvider: checkEnabled, reached through isEnabled,
 * returns false in test mode and otherwise whatever the application's PermissionRecord reports
 * from isAllowed. Two static flags read remote config keys.
 */
package com.selvanex.teldedex;

import com.selvanex.teldedex.app.remoteconfig.RemoteConfigCenter;

import unnamed.PermissionRecord;
import unnamed.UiUtils;

public final class LicenseManager implements LicenseProvider {

    public static boolean enabled;

    private static LicenseProvider instance;

    private LicenseManager() {
    }

    public static LicenseProvider getInstance() {
        if (instance == null) {
            instance = new LicenseManager();
        }
        return instance;
    }

    public static boolean isEnabled() {
        return getInstance().checkEnabled();
    }

    /**
     * The default of true keeps the flag on when remote config has no value for the key.
     */
    public static boolean isPangleEnabled() {
        return RemoteConfigCenter.getInstance().getBoolean("pangle_enable", Boolean.TRUE);
    }

    public static boolean isMytEnabled() {
        return RemoteConfigCenter.getInstance().getBoolean("myt_enable", Boolean.TRUE);
    }

    @Override
    public String getContactEmail() {
        return "----------@gmail.com";
    }

    @Override
    public String getSupportPhone() {
        return "1111111111";
    }

    @Override
    public boolean isTestMode() {
        return false;
    }

    @Override
    public boolean checkEnabled() {
        // isTestMode is fixed to false here, so this always falls through to the permission
        // record.
        if (isTestMode()) return false;
        return PermissionRecord.getInstance(UiUtils.getApplication()).isAllowed();
    }
}
