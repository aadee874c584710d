package com.selvanex.mobile.engine.project.theme;

import com.selvanex.mobile.engine.clip.util.ClipUtils;
import com.selvanex.mobile.engine.clip.util.CoverSubtitleUtil;
import com.selvanex.mobile.engine.model.ClipModelV2;

import teldedex.engine.clip.QClip;
import teldedex.engine.storyboard.QStoryboard;

/** A theme's opening clip (the cover) and closing clip (the back cover). */
public class ThemeClipHelper {
    public static QClip getStartThemeClip(QStoryboard storyboard) {
        return CoverSubtitleUtil.getCover(storyboard);
    }

    public static QClip getEndThemeClip(QStoryboard storyboard) {
        return CoverSubtitleUtil.getBackCover(storyboard);
    }

    public static ClipModelV2 getThemeStartClip(QStoryboard storyboard) {
        ClipModelV2 model = ClipUtils.getClipModel(storyboard, getStartThemeClip(storyboard), 0);
        if (model != null) {
            model.setType(ClipModelV2.ClipType.THEME_START);
        }
        return model;
    }

    public static ClipModelV2 getThemeEndClip(QStoryboard storyboard) {
        ClipModelV2 model = ClipUtils.getClipModel(storyboard, getEndThemeClip(storyboard), storyboard == null ? 0 : storyboard.getClipCount());
        if (model != null) {
            model.setType(ClipModelV2.ClipType.THEME_END);
        }
        return model;
    }

    public static ClipModelV2 getHeadClip(QStoryboard storyboard) {
        return getThemeStartClip(storyboard);
    }

    public static ClipModelV2 getTailClip(QStoryboard storyboard) {
        return getThemeEndClip(storyboard);
    }
}
