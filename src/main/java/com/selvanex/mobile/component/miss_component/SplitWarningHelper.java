package com.selvanex.mobile.component.miss_component;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns the app's components off while required splits are missing (all but the warning
 * screen), and back to their manifest state once the install is whole.
 */
class SplitWarningHelper {
    private final Context context;

    SplitWarningHelper(Context context) {
        this.context = context;
    }

    /** The enabled setting of each of the app's components but the warning screen. */
    Map<ComponentName, Integer> getComponentSettings() {
        Map<ComponentName, Integer> settings = new HashMap<>();
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES
                    | PackageManager.GET_SERVICES | PackageManager.GET_RECEIVERS | PackageManager.GET_PROVIDERS
                    | PackageManager.MATCH_DISABLED_COMPONENTS);
            for (ComponentInfo[] group : new ComponentInfo[][]{info.activities, info.services, info.receivers, info.providers}) {
                if (group == null) {
                    continue;
                }
                for (ComponentInfo component : group) {
                    if (!MissingSplitWarningActivity.class.getName().equals(component.name)) {
                        ComponentName name = new ComponentName(component.packageName, component.name);
                        settings.put(name, pm.getComponentEnabledSetting(name));
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package has no components to change.
        }
        return settings;
    }

    /** Whether an earlier run turned components off. */
    boolean isDisabled(Map<ComponentName, Integer> settings) {
        return settings.containsValue(PackageManager.COMPONENT_ENABLED_STATE_DISABLED);
    }

    void disableComponents() {
        setAll(PackageManager.COMPONENT_ENABLED_STATE_DISABLED);
    }

    void restoreComponents() {
        setAll(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT);
    }

    private void setAll(int state) {
        PackageManager pm = context.getPackageManager();
        for (ComponentName name : getComponentSettings().keySet()) {
            pm.setComponentEnabledSetting(name, state, PackageManager.DONT_KILL_APP);
        }
    }
}
