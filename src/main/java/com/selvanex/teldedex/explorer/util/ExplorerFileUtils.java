package com.selvanex.teldedex.explorer.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

/**
 * Turns what the engine is given as a media location (a file path or a content:// address) into
 * a file path.
 */
public class ExplorerFileUtils {

    private ExplorerFileUtils() {
    }

    /** The file path of a content:// address (or of the first selection match); paths come back as they are. */
    public static String getFilePath(Context context, String path, String selection) {
        if (TextUtils.isEmpty(path) || context == null || !path.startsWith("content://")) {
            return path;
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(Uri.parse(path),
                    new String[]{MediaStore.MediaColumns.DATA}, selection, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String file = cursor.getString(0);
                if (!TextUtils.isEmpty(file)) {
                    return file;
                }
            }
        } catch (RuntimeException e) {
            // no access to the address: it is passed on unchanged
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return path;
    }
}
