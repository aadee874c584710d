package com.selvanex.teldedex.explorer.util;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Reads the title a media file carries in its metadata (a file path or a content:// address).
 */
public class MediaInfoHelper {

    private MediaInfoHelper() {
    }

    /** The title tag of the media, or defaultTitle when it has none or cannot be read. */
    public static String getMediaInfo(Context context, String path, String defaultTitle) {
        if (TextUtils.isEmpty(path)) {
            return defaultTitle;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (context != null && path.startsWith("content://")) {
                retriever.setDataSource(context, Uri.parse(path));
            } else {
                retriever.setDataSource(path);
            }
            String title = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
            return TextUtils.isEmpty(title) ? defaultTitle : title;
        } catch (RuntimeException e) {
            return defaultTitle;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // already released
            }
        }
    }
}
