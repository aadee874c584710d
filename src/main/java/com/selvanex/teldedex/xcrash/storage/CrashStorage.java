package com.selvanex.teldedex.xcrash.storage;

import android.content.Context;

import java.io.File;

/**
 * Where the zipped crash and ANR reports wait for their upload: "crash_reports" in the app's files
 * directory.
 */
public class CrashStorage {

    private static final String DIRECTORY_NAME = "crash_reports";

    private final Context context;

    public CrashStorage(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The report directory; it is created when missing. */
    public File getDirectory() {
        File dir = new File(context.getFilesDir(), DIRECTORY_NAME);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
