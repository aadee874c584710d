package com.selvanex.teldedex.sdk;

/** Answers the directories PathManager hands out; each path ends with a separator. */
public interface PathProvider {

    String getWorkDir();

    String getAssetDir();

    String getCacheDir();

    String getDataDir();

    String getTempDir();

    String getExportDir();

    String getSdkDir();
}
