package com.selvanex.mobile.platform.device.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * The name of the device's camera album folder (under DCIM), or "" when there is none.
 */
public class AlbumUtil {
    public static String getAlbumName(Context context) {
        try {
            File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            File[] dirs = dcim == null ? null : dcim.listFiles(File::isDirectory);
            if (dirs == null || dirs.length == 0) {
                return "";
            }
            for (File dir : dirs) {
                if ("Camera".equalsIgnoreCase(dir.getName())) {
                    return dir.getName();
                }
            }
            return dirs[0].getName();
        } catch (Exception e) {
            return "";
        }
    }
}
