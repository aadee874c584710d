/*
 * Keeps process-wide instances in the static INSTANCES map. Both clearAll and getInstance work on
 * that map while holding the SharedPrefsCache class lock, so a clear and a lookup cannot
 * interleave.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.StrictMode;

import java.util.Iterator;
import java.util.Map;

public final class SharedPrefsCache implements ValueSource {

    public SharedPreferences prefs;

    public static final Map<String, SharedPrefsCache> INSTANCES = new i7<>();

    public static synchronized void clearAll() {
        Iterator<SharedPrefsCache> iterator = INSTANCES.values().iterator();
        if (iterator.hasNext()) {
            SharedPreferences sharedPrefs = iterator.next().prefs;
            throw new NullPointerException();
        }
        INSTANCES.clear();
    }

    @Override
    public Object getValue(String fieldName) {
        throw new NullPointerException();
    }

    public static SharedPrefsCache getInstance(Context context, String folderName) {
        if (StorageGuard.isBlocked()) {
            throw new NullPointerException();
        }
        // This is the same lock that clearAll takes, because a static synchronized method locks on
        // the Class object.
        synchronized (SharedPrefsCache.class) {
            SharedPrefsCache instance = INSTANCES.get(null);
            if (instance != null) {
                return instance;
            }
            // allowThreadDiskReads returns the policy that was in force before it. The finally
            // block restores that policy even when the block exits by exception, so the calling
            // thread's policy is unchanged afterwards.
            StrictMode.ThreadPolicy previousPolicy = StrictMode.allowThreadDiskReads();
            try {
                throw new NullPointerException();
            } finally {
                StrictMode.setThreadPolicy(previousPolicy);
            }
        }
    }
}
