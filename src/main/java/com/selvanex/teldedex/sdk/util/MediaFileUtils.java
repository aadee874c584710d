package com.selvanex.teldedex.sdk.util;

import android.content.Context;

import com.selvanex.teldedex.sdk.utils.MediaStoreUtils;

/** Registers a written file (and a video's details) with the media store. */
public class MediaFileUtils {

    public static void registerFile(Context context, String path) {
        MediaStoreUtils.scanFile(context, path);
    }

    public static void registerVideo(Context context, String path, Object videoInfo) {
        MediaStoreUtils.saveMediaInfo(context, path, videoInfo);
    }
}
