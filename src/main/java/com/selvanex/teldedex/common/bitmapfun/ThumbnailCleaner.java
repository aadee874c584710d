/*
 * Deletes stale thumbnail files under the .thumbnail folder of the cache directory.
 * cleanThumbnails builds the folder path and hands it to a BackgroundTask, whose doInBackground
 * runs cleanDirectory. That walk recurses into subfolders and deletes each file older than the
 * given number of seconds, while keeping the folders themselves.
 */
package com.selvanex.teldedex.common.bitmapfun;

import android.content.Context;
import android.text.TextUtils;

import com.selvanex.teldedex.common.BackgroundTask;

import java.io.File;

public class ThumbnailCleaner {

    /**
     * With cache path /c and subDir "video", the result is /c/.thumbnail/video; a null or empty
     * subDir gives /c/.thumbnail.
     */
    public static File thumbnailFile(Context context, String subDir) {
        String thumbnailPath = CacheDirectory.getCacheDirectory(context).getPath() + File.separator + ".thumbnail";
        if (!TextUtils.isEmpty(subDir)) {
            thumbnailPath += File.separator + subDir;
        }
        return new File(thumbnailPath);
    }

    public static void cleanThumbnails(Context ctx, String subDir, final long timeLivedMInSeconds) {
        File thumbnailDir = thumbnailFile(ctx, subDir);
        cleanInBackground(thumbnailDir, timeLivedMInSeconds);
    }

    public static void cleanDirectory(File dir, long timeLivedMInSeconds) {
        deleteExpiredFiles(dir, timeLivedMInSeconds);
    }

    private static void deleteExpiredFiles(File dir, long timeLivedMInSeconds) {
        File[] files = dir.listFiles();
        // listFiles returns null for a missing or unlistable directory, which is skipped like an
        // empty one.
        if (files == null || files.length == 0) {
            return;
        }
        long curTimeMS = System.currentTimeMillis();
        for (int i = 0; i < files.length; i++) {
            if (files[i] == null) {
                continue;
            }
            try {
                if (!files[i].exists()) {
                    continue;
                }
                // Subfolders are cleaned but never deleted. A file expires when lastModified plus
                // the lifetime in milliseconds is before now: with 3600 s, a file written 2 hours
                // ago is deleted and one written 30 minutes ago is kept. An error on one entry is
                // swallowed so the loop moves on.
                if (files[i].isDirectory()) {
                    deleteExpiredFiles(files[i], timeLivedMInSeconds);
                } else if (files[i].lastModified() + timeLivedMInSeconds * 1000L < curTimeMS) {
                    files[i].delete();
                }
            } catch (Throwable t) {

            }
        }
    }


    private static void cleanInBackground(File dir, final long timeLivedMInSeconds) {
        if (dir == null) {
            return;
        }
        new BackgroundTask() {
            public Void doClean(Object... params) {
                File dir = (File) params[0];
                if (dir == null) {
                    return null;
                }
                cleanDirectory(dir, timeLivedMInSeconds);
                return null;
            }

            @Override
            public Object doInBackground(Object[] params) {
                return doClean(params);
            }
        }.execute(dir);
    }
}
