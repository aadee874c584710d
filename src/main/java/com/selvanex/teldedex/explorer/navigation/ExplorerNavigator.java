package com.selvanex.teldedex.explorer.navigation;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvanex.teldedex.app.function.AppFunction;
import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.explorer.ExplorerRouteGroup;
import com.selvanex.teldedex.explorer.music.helper.MusicLauncher;

/**
 * Screens the music library opens: the file explorer that imports local audio, and the video
 * picker whose video is turned into music.
 */
public class ExplorerNavigator {

    /** File type of the file explorer: audio files. */
    private static final int FILE_TYPE_MUSIC = 1;

    private ExplorerNavigator() {
    }

    /** Opens the file explorer on audio files; from names the entry for the usage events. */
    public static void launchFileExplorer(Activity activity, String from) {
        if (activity == null) {
            return;
        }
        MusicLauncher.onLocalImportClicked(activity, from);
        ARouter.getInstance().build(ExplorerRouteGroup.FILE_EXPLORER)
                .withInt("key_explorer_file_type", FILE_TYPE_MUSIC)
                .navigation(activity);
    }

    /** The empty list's action: import local music through the file explorer. */
    public static void openMusicExplorer(Activity activity, int fromType, String from) {
        launchFileExplorer(activity, from);
    }

    /** Opens what a music page names after a tab switch; the local pages import files. */
    public static void openTarget(Activity activity, String target) {
        AppLog.log("ExplorerNavigator : openTarget " + target);
        if (!TextUtils.isEmpty(target) && target.startsWith("本地")) {
            launchFileExplorer(activity, target);
        }
    }

    /** Picks a video in the gallery; its sound is extracted to a music file. */
    public static void openExtractMusic(Activity activity, int fromType, String from) {
        if (activity == null) {
            return;
        }
        AppLog.log("ExplorerNavigator : openExtractMusic from " + from);
        AppFunction.INSTANCE.openVideoConvert(activity);
    }
}
