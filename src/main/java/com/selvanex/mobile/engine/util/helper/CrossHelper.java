package com.selvanex.mobile.engine.util.helper;

import com.selvanex.mobile.engine.clip.util.ClipUtils;
import com.selvanex.mobile.engine.model.clip.CrossInfo;

import teldedex.engine.clip.QClip;
import teldedex.engine.storyboard.QStoryboard;

/** Transitions of clips. */
public class CrossHelper {
    public static boolean setCross(QClip clip, CrossInfo crossInfo) {
        return clip != null && ClipUtils.setCrossInfo(clip, crossInfo);
    }

    public static void updateCrossInfo(CrossInfo crossInfo, QStoryboard storyboard, int index) {
        ClipUtils.updateCrossInfo(crossInfo, storyboard, index);
    }
}
