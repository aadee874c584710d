/*
 * Builds once, at class load, the absolute path of a last_info file inside a VMS folder on
 * external storage.
 */
package com.selvanex.teldedex.module.iap.business;

import android.os.Environment;

import java.io.File;

public class VmsLastInfoPaths {
    public static final String lastInfoFilePath = (Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "VMS" + File.separator + "last_info");
}
