/*
 * Stores per-step "guide already shown" flags as booleans in a dedicated preferences file, keyed
 * by the name of the BoardStep constant.
 */
package com.selvanex.teldedex.editorx.board.guide;

import com.selvanex.teldedex.VideoMasterBaseApplication;

import unnamed.PrefsStore;
import unnamed.PrefsHelper;

public class GuidePrefs {

    public static final String GUIDE_SP_FILE_NAME = "GUIDE_SP_FILE_NAME";

    private static PrefsStore getGuidePrefs() {
        return  PrefsHelper.getPrefs(VideoMasterBaseApplication.getBaseApplication(), GUIDE_SP_FILE_NAME);
    }

    /**
     * 记录引导展示过
     */
    public static void setGuideShown(GuideManager.BoardStep type, boolean show) {
        getGuidePrefs().putBoolean(type.name(), show);
    }

    /**
     * 查询引导是否展示过
     */
    public static boolean isGuideShown(GuideManager.BoardStep type) {
        // A step that was never recorded reads as false; because the key is the enum name,
        // renaming a constant loses its stored flag.
        return getGuidePrefs().getBoolean(type.name(), false);
    }

}
