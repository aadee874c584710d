package com.selvanex.mobile.component.videoring.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Cover images of ring videos, kept in the app's cache.
 */
public final class FileUtil {
    private FileUtil() {
    }

    /**
     * The cover of the video, taken from its first frame into cache/ring_cover; an existing cover
     * is reused. The file may be missing when no frame could be read.
     */
    public static File getCoverFile(Context context, String videoPath) {
        File dir = new File(context.getCacheDir(), "ring_cover");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File cover = new File(dir, Integer.toHexString(String.valueOf(videoPath).hashCode()) + ".jpg");
        if (cover.exists()) {
            return cover;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            Bitmap frame = retriever.getFrameAtTime(0);
            if (frame != null) {
                try (FileOutputStream out = new FileOutputStream(cover)) {
                    frame.compress(Bitmap.CompressFormat.JPEG, 85, out);
                }
            }
        } catch (RuntimeException | IOException e) {
            Logger.e("FileUtil", "cover failed for " + videoPath, e);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // already released
            }
        }
        return cover;
    }
}
