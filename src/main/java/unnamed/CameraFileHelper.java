package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Where the system camera writes its photo and where the cropped copy goes: a "syscamera"
 * folder in the app's external pictures folder (its internal files folder when there is no
 * external storage). The files are shared with the camera app through the FileProvider.
 */
public final class CameraFileHelper {
    private static final String DIR_NAME = "syscamera";

    private CameraFileHelper() {
    }

    private static File dir(Context context) {
        File base = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (base == null) {
            base = context.getFilesDir();
        }
        return new File(base, DIR_NAME);
    }

    /** Creates the folder; a photo left from an earlier capture is removed. */
    public static void init(Context context) {
        File dir = dir(context);
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        File old = new File(getImageFilePath(context));
        if (old.exists()) {
            old.delete();
        }
    }

    public static String getImageFilePath(Context context) {
        return new File(dir(context), "capture.jpg").getAbsolutePath();
    }

    public static String getCropFilePath(Context context) {
        return new File(dir(context), "crop.jpg").getAbsolutePath();
    }
}
