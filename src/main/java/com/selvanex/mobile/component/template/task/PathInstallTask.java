package com.selvanex.mobile.component.template.task;

import android.os.Handler;
import android.os.Looper;

import com.selvanex.mobile.component.template.InstallCallback;
import com.selvanex.mobile.component.template.XytManager;
import com.selvanex.mobile.component.template.model.FromType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Installs what a path holds: a .zip is unpacked, a folder's .xyt files (searched recursively)
 * are installed as one batch. A missing path fails with 101.
 */
public class PathInstallTask implements Runnable {
    private final String path;
    private final FromType fromType;
    private final InstallCallback callback;

    public PathInstallTask(String path, FromType fromType, InstallCallback callback) {
        this.path = path;
        this.fromType = fromType;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (path != null && path.endsWith(".zip")) {
            XytManager.getInstance().installZip(path, fromType, callback);
            return;
        }
        File file = path == null ? null : new File(path);
        if (file == null || !file.exists()) {
            XytManager.log("PathInstallTask missing path=" + path);
            if (callback != null) {
                new Handler(Looper.getMainLooper()).post(() -> callback.onFailed(101));
            }
            return;
        }
        List<String> xytPaths = new ArrayList<>();
        collect(file, xytPaths);
        XytManager.getInstance().installBatch(xytPaths, fromType, callback);
    }

    private static void collect(File file, List<String> out) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    collect(child, out);
                }
            }
        } else if (file.getName().endsWith(".xyt")) {
            out.add(file.getAbsolutePath());
        }
    }
}
