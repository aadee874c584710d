/*
 * Keeps a fixed table of relative engine resource paths under engine/ini, plus a shared, lazily
 * built path to the app's files directory. Because that path ends in a separator, a relative path
 * can be appended to it directly.
 */
package com.selvanex.mobile.engine.assets;

import com.selvanex.mobile.engine.EngineHolder;

import java.io.File;

public class EngineAssetPaths {
    private static String filesDirPath = null;

    /**
     * Paths are relative and use forward slashes; the last four sit in a videox_models subfolder.
     */
    public static final String[] assetPaths = {
            "engine/ini/hw_codec_cap.xml",
            "engine/ini/dummy.mp3",
            "engine/ini/videox_default_corrupt_image.png",
            "engine/ini/videox_default_funny_source_img.jpg",
            "engine/ini/videox_default_slide_source_img.jpg",
            "engine/ini/videox_default_clip_end_film_pic.png",
            "engine/ini/videox_default_clip_end_film_logo.png",
            "engine/ini/videox_default_clip_end_film_logo_en.png",
            "engine/ini/videox_default_clip_end_film_logo_line.png",
            "engine/ini/black.png",
            "engine/ini/kit_default.png",
            "engine/ini/videox_models/align.xymodel",
            "engine/ini/videox_models/det1.xymodel",
            "engine/ini/videox_models/det2.xymodel",
            "engine/ini/videox_models/det3.xymodel"
    };

    // Lazily caches the app's files directory path, always ending with a separator.
    public static String getFilesDirPath() {
        // Locking on the class makes the null check and assignment one step, so concurrent first
        // callers compute the path only once.
        synchronized (EngineAssetPaths.class) {
            if (filesDirPath == null) {
                // EngineHolder's context must be available at the first call, since the value is
                // never recomputed afterwards.
                filesDirPath = EngineHolder.getContext().getFilesDir().getAbsolutePath();
                // For example, "/x/files" becomes "/x/files/", while a path already ending in the
                // separator is kept as it is.
                if (!filesDirPath.endsWith(File.separator)) {
                    filesDirPath += File.separator;
                }
            }
            return filesDirPath;
        }
    }
}
