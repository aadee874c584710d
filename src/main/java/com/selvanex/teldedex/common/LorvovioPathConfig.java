package com.selvanex.teldedex.common;

import android.content.Context;
import android.util.Log;

import java.io.File;

/**
 * The app's folder layout. Everything lives under the app's external files folder (rootPath),
 * or its internal files folder when no external storage is mounted:
 * rootPath/appDir/{media,data,image,projects,templates,export}, plus the cache folder. init
 * creates the folders. All paths end with "/".
 */
public final class LorvovioPathConfig {
    private static final String TAG = "LorvovioPathConfig";
    private static final LorvovioPathConfig INSTANCE = new LorvovioPathConfig();
    /** The app's own folder name. */
    public static String APP_DIR = "";
    /** The base folder the audio recorder writes under; set before a recorder is made. */
    public static String basePath = "";

    public String rootPath = "";
    public String appDataPath = "";
    public String mediaPath = "";
    public String dataPath = "";
    public String imageDir = "";
    public String cacheDir = "";
    public String storagePath = "";
    /** The storage root (rootPath) and the app's folder (appDataPath) under the names some callers use. */
    public String rootStoragePath = "";
    public String rootDir = "";
    public String appDataDir = "";
    public String workDir = "";
    public String mediaStoragePath = "";
    private String projectPath = "";
    private String templatePath = "";
    private String exportPath = "";
    private boolean main;

    private LorvovioPathConfig() {
    }

    public static LorvovioPathConfig getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, String appDirName) {
        INSTANCE.setup(context, appDirName);
    }

    private synchronized void setup(Context context, String appDirName) {
        APP_DIR = appDirName;
        File external = context.getExternalFilesDir(null);
        File root = external != null ? external : context.getFilesDir();
        rootPath = slash(root.getAbsolutePath());
        storagePath = rootPath;
        appDataPath = rootPath + appDirName + "/";
        mediaPath = appDataPath + "media/";
        dataPath = appDataPath + "data/";
        imageDir = appDataPath + "image/";
        projectPath = appDataPath + "projects/";
        templatePath = appDataPath + "templates/";
        exportPath = appDataPath + "export/";
        rootStoragePath = rootPath;
        rootDir = appDataPath;
        appDataDir = appDataPath;
        workDir = appDataPath;
        mediaStoragePath = mediaPath;
        File cache = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        cacheDir = slash(cache.getAbsolutePath());
        main = context.getPackageName().equals(context.getApplicationInfo().processName);
        createDirs();
    }

    /**
     * Creates any folder of the layout that is missing (again after storage is remounted).
     */
    public synchronized void createDirs() {
        for (String dir : new String[]{appDataPath, mediaPath, dataPath, imageDir, projectPath, templatePath, exportPath, cacheDir}) {
            File file = new File(dir);
            if (!dir.isEmpty() && !file.isDirectory() && !file.mkdirs()) {
                Log.w(TAG, "cannot create " + dir);
            }
        }
    }

    private static String slash(String path) {
        return path.endsWith("/") ? path : path + "/";
    }

    /** The storage root without its trailing "/". */
    public static String getRootDir() {
        String root = INSTANCE.rootPath;
        return root.endsWith("/") ? root.substring(0, root.length() - 1) : root;
    }

    public String getCachePath() {
        return cacheDir;
    }

    public String getProjectPath() {
        return projectPath;
    }

    public String getTemplatePath() {
        return templatePath;
    }

    public String getExportPath() {
        return exportPath;
    }

    /**
     * Folder of the music extracted from videos (created on demand), under the export folder.
     */
    public static String getMusicExtractDir() {
        String dir = INSTANCE.exportPath + "music/";
        File file = new File(dir);
        if (!file.isDirectory() && !file.mkdirs()) {
            Log.w(TAG, "cannot create " + dir);
        }
        return dir;
    }
}
