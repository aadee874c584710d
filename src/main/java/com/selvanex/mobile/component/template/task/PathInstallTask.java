package com.selvanex.mobile.component.template.task;

import com.selvanex.mobile.component.template.InstallCallback;
import com.selvanex.mobile.component.template.XytManager;
import com.selvanex.mobile.component.template.model.FromType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Installs what a path holds: a .zip is unpacked, a folder's .xyt files (searched recursively)
 * are installed as one batch. A missing folder holds none: the batch is empty.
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
        List<String> xytPaths = new ArrayList<>();
        if (path != null) {
            collect(new File(path), xytPaths);
        }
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
