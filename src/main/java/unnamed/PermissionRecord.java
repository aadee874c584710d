package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers that the storage permission was denied with no rationale left to show, which means
 * the system will not ask again and only the app's settings page can grant it.
 */
public final class PermissionRecord {
    private static final String PREFS_NAME = "permission_record";
    private static final String KEY_STORAGE_DENIED = "storage_permanently_denied";
    private static final String KEY_LICENSE_GRANTED = "license_granted";
    private static volatile PermissionRecord instance;

    private final SharedPreferences preferences;

    private PermissionRecord(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static PermissionRecord getInstance(Context context) {
        if (instance == null) {
            synchronized (PermissionRecord.class) {
                if (instance == null) {
                    instance = new PermissionRecord(context);
                }
            }
        }
        return instance;
    }

    public void markDenied() {
        preferences.edit().putBoolean(KEY_STORAGE_DENIED, true).apply();
    }

    public boolean isPermanentlyDenied() {
        return preferences.getBoolean(KEY_STORAGE_DENIED, false);
    }

    /**
     * Whether a licence grant is recorded (LicenseManager.checkEnabled). Nothing in this build has
     * a licence to grant, so the record stays unset and the check does not pass.
     */
    public boolean isAllowed() {
        return preferences.getBoolean(KEY_LICENSE_GRANTED, false);
    }
}
