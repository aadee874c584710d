package com.selvanex.mobile.component.template.task;

import com.selvanex.mobile.component.template.InstallCallback;
import com.selvanex.mobile.component.template.XytManager;
import com.selvanex.mobile.component.template.model.FromType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Installs what lies at a path: a template zip is unzipped and installed, a folder is searched for
 * .xyt files (sub-folders too) and those are installed as one batch. A path that does not exist
 * reports 101.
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
        File file = path == null ? null : new File(path);
        if (file == null || !file.exists()) {
            XytManager.log("path install, missing path=" + path);
            XytManager.getInstance().installZip(null, fromType, callback);
            return;
        }
        if (file.isFile() && path.endsWith(".zip")) {
            XytManager.getInstance().installZip(path, fromType, callback);
            return;
        }
        List<String> xytPaths = new ArrayList<>();
        collect(file, xytPaths);
        XytManager.log("path install " + path + ", found=" + xytPaths.size());
        XytManager.getInstance().installBatch(xytPaths, fromType, callback);
    }

    private static void collect(File file, List<String> out) {
        if (file.isFile()) {
            if (file.getName().endsWith(".xyt")) {
                out.add(file.getAbsolutePath());
            }
            return;
        }
        File[] children = file.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            collect(child, out);
        }
    }
}
