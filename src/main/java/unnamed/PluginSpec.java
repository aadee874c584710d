package unnamed;

import android.util.Log;

/**
 * One plugin for a container: either a ready instance or the class name of an H5Plugin with a
 * public no-argument constructor.
 */
public class PluginSpec {
    public String className;
    public Object instance;

    /** The instance, or a new one built from className; null when neither gives an H5Plugin. */
    public H5Plugin create() {
        if (instance instanceof H5Plugin) {
            return (H5Plugin) instance;
        }
        if (className == null) {
            return null;
        }
        try {
            Object plugin = Class.forName(className).getDeclaredConstructor().newInstance();
            return plugin instanceof H5Plugin ? (H5Plugin) plugin : null;
        } catch (Exception e) {
            Log.w("PluginSpec", "cannot create plugin " + className, e);
            return null;
        }
    }
}
