package com.selvanex.teldedex.router.explorer;

import android.app.Activity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Entry points into the explorer module's video screens: extracting the music of a video and
 * previewing a video. A request code below 0 opens the screen without waiting for a result.
 */
public final class ExplorerRouter {
    public static final String URL_VIDEO_EXTRACT = "/Explorer/VideoExtract";
    public static final String URL_VIDEO_PREVIEW = "/Explorer/VideoPreview";
    public static final String KEY_FILE_PATH = "intent_key_video_file_path";
    public static final String KEY_RANGE_START = "intent_key_video_range_start";
    public static final String KEY_RANGE_LENGTH = "intent_key_video_range_length";
    public static final String KEY_FROM = "intent_key_from";
    public static final String KEY_EXTRA_DATA = "KEY_EXTRA_DATA";

    private ExplorerRouter() {
    }

    /** Extracts the music of the whole video. */
    public static void launchVideoExtractActivity(Activity activity, String filePath, int requestCode) {
        launchVideoExtractActivity(activity, filePath, 0, -1, requestCode, 0);
    }

    /** Extracts the music of a part of the video (length -1: to its end). */
    public static void launchVideoExtractActivity(Activity activity, String filePath, int start, int length, int requestCode, int from) {
        if (activity == null) {
            return;
        }
        Postcard postcard = ARouter.getInstance().build(URL_VIDEO_EXTRACT)
                .withString(KEY_FILE_PATH, filePath)
                .withInt(KEY_RANGE_START, start)
                .withInt(KEY_RANGE_LENGTH, length)
                .withInt(KEY_FROM, from);
        postcard.navigation(activity, requestCode);
    }

    public static void launchVideoPreviewActivity(Activity activity, String filePath, int requestCode, int from, String extraData) {
        if (activity == null) {
            return;
        }
        ARouter.getInstance().build(URL_VIDEO_PREVIEW)
                .withString(KEY_FILE_PATH, filePath)
                .withInt(KEY_FROM, from)
                .withString(KEY_EXTRA_DATA, extraData)
                .navigation(activity, requestCode);
    }
}
