package unnamed;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

/**
 * Roots of the device's storage volumes, or null for a volume that is missing or not mounted.
 */
public final class StoragePathUtils {
    private StoragePathUtils() {
    }

    /** The primary shared storage, e.g. /storage/emulated/0. */
    public static String getPrimaryStoragePath() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        File dir = Environment.getExternalStorageDirectory();
        return dir != null ? dir.getAbsolutePath() : null;
    }

    /** The first secondary volume (such as an SD card) named by SECONDARY_STORAGE. */
    public static String getSecondaryStoragePath() {
        String env = System.getenv("SECONDARY_STORAGE");
        if (TextUtils.isEmpty(env)) {
            return null;
        }
        for (String path : env.split(File.pathSeparator)) {
            if (!TextUtils.isEmpty(path) && new File(path).canWrite()) {
                return path;
            }
        }
        return null;
    }
}
