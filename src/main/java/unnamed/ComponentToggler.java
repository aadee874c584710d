/*
 * Turns an app component on or off through PackageManager, building the ComponentName from the
 * given context and class. Failures are logged at debug level and swallowed, so callers get no
 * signal that the change did not take effect.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.work.Logger;

public class ComponentToggler {
    public static final String TAG = Logger.tagWithPrefix("PackageManagerHelper");

    public static void setComponentEnabled(Context context, Class<?> klazz,
                                           boolean enabled) {
        try {
            PackageManager packageManager = context.getPackageManager();
            ComponentName componentName = new ComponentName(context, klazz.getName());
            // Chooses between the explicit enabled and disabled states, so the component never
            // returns to its manifest default through this method.
            int newState = enabled ?
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED :
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
            // DONT_KILL_APP asks the system to keep the running app process alive while the
            // component state changes.
            packageManager.setComponentEnabledSetting(componentName, newState,
                    PackageManager.DONT_KILL_APP);
            Logger.get().debug(TAG,
                    String.format("", klazz.getName(),
                            (enabled ? "enabled" : "disabled")));
        } catch (Exception e) {
            // Any exception ends up here; the message names the class and the state that was
            // attempted.
            Logger.get().debug(TAG,
                    String.format("%s could not be %s", klazz.getName(),
                            (enabled ? "enabled" : "disabled")),
                    e);
        }
    }
}
