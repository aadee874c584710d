package com.selvanex.teldedex.sdk;

/**
 * A PathProvider built from the app's path settings (root, data, media, project, template, cache
 * and export paths): the work dir is the root, assets are the templates, and temp and sdk dirs
 * lie under the cache and the root.
 */
public abstract class SdkPathProvider implements PathProvider {

    public abstract String getRootPath();

    public abstract String getDataPath();

    public abstract String getMediaPath();

    public abstract String getProjectPath();

    public abstract String getTemplatePath();

    public abstract String getCachePath();

    public abstract String getExportPath();

    private static String dir(String path) {
        if (path == null || path.isEmpty()) {
            return "";
        }
        return path.endsWith("/") ? path : path + "/";
    }

    @Override
    public String getWorkDir() {
        return dir(getRootPath());
    }

    @Override
    public String getAssetDir() {
        return dir(getTemplatePath());
    }

    @Override
    public String getCacheDir() {
        return dir(getCachePath());
    }

    @Override
    public String getDataDir() {
        return dir(getDataPath());
    }

    @Override
    public String getTempDir() {
        String cache = getCacheDir();
        return cache.isEmpty() ? "" : cache + "temp/";
    }

    @Override
    public String getExportDir() {
        return dir(getExportPath());
    }

    @Override
    public String getSdkDir() {
        String root = getWorkDir();
        return root.isEmpty() ? "" : root + "sdk/";
    }
}
