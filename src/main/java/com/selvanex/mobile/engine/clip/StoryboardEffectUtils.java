package com.selvanex.mobile.engine.clip;

import com.selvanex.mobile.engine.clip.util.EffectUtils;
import com.selvanex.mobile.engine.clip.util.StoryboardUtil;
import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.effect.EffectPosInfo;

import java.util.ArrayList;

import teldedex.engine.clip.QClip;
import teldedex.engine.clip.QEffect;
import teldedex.engine.storyboard.QStoryboard;

/** Effects of a storyboard as models, read at the storyboard's stream size. */
public class StoryboardEffectUtils {
    /** Groups whose effects sit inside a clip: collage, subtitle, FX, sticker, mosaic. */
    private static final int[] CLIP_GROUPS = {20, 3, 6, 8, 40};

    public static ArrayList<EffectDataModel> getEffectList(QStoryboard storyboard, int groupId) {
        if (storyboard == null) {
            return new ArrayList<>();
        }
        return EffectUtils.getModelsFromStoryboard(storyboard, groupId, StoryboardUtil.getStoredStreamSize(storyboard));
    }

    /** The effects of the clip that show at the time. */
    public static ArrayList<EffectDataModel> getClipEffects(QStoryboard storyboard, QClip clip, int time) {
        ArrayList<EffectDataModel> result = new ArrayList<>();
        if (storyboard == null || clip == null) {
            return result;
        }
        for (int groupId : CLIP_GROUPS) {
            for (EffectDataModel model : EffectUtils.getModels(clip, groupId, StoryboardUtil.getStoredStreamSize(storyboard))) {
                VeRange range = model.getDestRange();
                if (range == null || range.getmTimeLength() < 0 || range.containsWithEnd(time)) {
                    result.add(model);
                }
            }
        }
        return result;
    }

    /** Where the effect is at a time from its start: its key frame there, else its fixed place. */
    public static EffectPosInfo getEffectPosInfo(QStoryboard storyboard, int groupId, int index, int time) {
        QEffect effect = EffectUtils.getEffect(storyboard, groupId, index);
        if (effect == null) {
            return null;
        }
        EffectPosInfo keyFrame = EffectUtils.getKeyFramePosInfo(effect, time);
        return keyFrame != null ? keyFrame : EffectUtils.getPosInfo(effect);
    }
}
