package unnamed;

import android.util.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * User properties attached to analytics reports. The analytics backend is not bundled, so the
 * properties are kept here and written to logcat.
 */
public final class Analytics {
    private static final Map<String, String> PROPERTIES = Collections.synchronizedMap(new HashMap<>());

    private Analytics() {
    }

    public static void setProperty(String name, String value) {
        PROPERTIES.put(name, value);
        Log.d("Analytics", "property " + name + "=" + value);
    }
}
