package com.selvanex.mobile.engine.resource;

import android.content.Context;

import java.io.File;

/** The engine's resource directory; created when missing. */
public class ResourceManager {
    private final String rootPath;

    public ResourceManager(Context context, String rootPath) {
        String root = rootPath == null || rootPath.isEmpty()
                ? new File(context.getFilesDir(), "engine").getAbsolutePath() : rootPath;
        if (!root.endsWith(File.separator)) {
            root = root + File.separator;
        }
        new File(root).mkdirs();
        this.rootPath = root;
    }

    public String getRootPath() {
        return rootPath;
    }
}
