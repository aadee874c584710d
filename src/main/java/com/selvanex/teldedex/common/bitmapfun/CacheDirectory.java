/*
 * Resolves the bitmap cache folder from the path reported by LorvovioPathConfig's shared instance;
 * the context argument is not read.
 */
package com.selvanex.teldedex.common.bitmapfun;

import android.content.Context;
import android.graphics.Bitmap;

import com.selvanex.teldedex.common.LorvovioPathConfig;

import java.io.File;

public class CacheDirectory {
    private static final Bitmap.Config pixelConfig = Bitmap.Config.RGB_565;

    public static File getCacheDirectory(Context context) {
        String cacheDir = LorvovioPathConfig.getInstance().getCachePath();

        return new File(cacheDir);
    }
}
