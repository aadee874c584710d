/*
 * Lazily resolves and caches SDK directory paths from a pluggable PathProvider. An empty string
 * means not fetched yet. Each getter asks the provider only while its cached value is empty and a
 * provider is set, then keeps the first non-empty answer. The Templates paths are built by
 * appending onto the work and cache directories.
 */
package com.selvanex.teldedex.sdk;

import android.text.TextUtils;

/**
 * Video AI SDK File Path 管理类
 */
public class PathManager {
    /**
     * Must be assigned before the getters return anything but empty strings. Replacing it later
     * does not refresh paths that are already cached.
     */
    public static volatile PathProvider provider;
    private static volatile String assetDir = "";
    private static volatile String workDir = "";
    private static volatile String dataDir = "";
    private static volatile String cacheDir = "";
    private static volatile String exportDir = "";
    private static volatile String tempDir = "";
    private static volatile String sdkDir = "";

    public static String getWorkDir() {
        // With no provider, or an empty answer, this returns "" and asks again next time. Two
        // threads can both query the provider, and the last write wins.
        if (TextUtils.isEmpty(workDir) && null != provider) {
            workDir = provider.getWorkDir();
        }
        return workDir;
    }


    public static String getAssetDir() {
        if (TextUtils.isEmpty(assetDir) && null != provider) {
            assetDir = provider.getAssetDir();
        }
        return assetDir;
    }

    /**
     * 获取缓存目录
     *
     * @return 缓存目录
     */
    public static String getCacheDir() {
        if (TextUtils.isEmpty(cacheDir) && null != provider) {
            cacheDir = provider.getCacheDir();
        }
        return cacheDir;
    }

    /**
     * 获取Data目录
     *
     * @return Data目录
     */
    public static String getDataDir() {
        if (TextUtils.isEmpty(dataDir) && null != provider) {
            dataDir = provider.getDataDir();
        }
        return dataDir;
    }

    /**
     * 获取 Templates 路径
     *
     * @return Templates 路径
     */
    public static String getTemplatesDir() {
        // Plain concatenation with no separator, so the work dir needs a trailing slash. For
        // example, "/sdcard/app/" gives "/sdcard/app/Templates/". If the work dir is still empty,
        // this yields the relative "Templates/".
        return getWorkDir() + "Templates/";
    }

    /**
     * 获取 Template Cache 路径
     *
     * @return Template Cache 路径
     */
    public static String getTemplates2Dir() {
        // Likewise with the cache dir: "/data/cache/" gives "/data/cache/.templates2/", and an
        // empty one yields ".templates2/".
        return getCacheDir() + ".templates2/";
    }

    public static String getTempDir() {
        if (TextUtils.isEmpty(tempDir) && null != provider) {
            tempDir = provider.getTempDir();
        }
        return tempDir;
    }

    public static String getExportDir() {
        if (TextUtils.isEmpty(exportDir) && null != provider) {
            exportDir = provider.getExportDir();
        }
        return exportDir;
    }

    public static String getSdkDir() {
        if (TextUtils.isEmpty(sdkDir) && null != provider) {
            sdkDir = provider.getSdkDir();
        }
        return sdkDir;
    }
}
