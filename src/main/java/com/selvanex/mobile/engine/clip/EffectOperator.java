package com.selvanex.mobile.engine.clip;

import com.selvanex.mobile.engine.clip.util.EffectUtils;
import com.selvanex.mobile.engine.config.EffectGroupUtils;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.effect.EffectPosInfo;
import com.selvanex.mobile.engine.model.effect.MosaicInfo;
import com.selvanex.mobile.engine.model.effect.TextBubbleInfo;

import teldedex.engine.clip.QEffect;
import teldedex.engine.storyboard.QStoryboard;

/** Storyboard effect edits addressed by group and index; results are engine codes (0 = done). */
public class EffectOperator {
    public static final int ERR_NO_EFFECT = 2;

    private static QEffect effect(QStoryboard storyboard, int groupId, int index) {
        return storyboard == null ? null : EffectUtils.getEffect(storyboard, groupId, index);
    }

    /**
     * Adds the model's effect: music, recordings and sound effects as audio tracks, the others at
     * the stream size (the export size when none is stored).
     */
    public static int addEffect(QStoryboard storyboard, EffectDataModel model, VeMSize exportSize, VeMSize streamSize) {
        if (model != null && EffectGroupUtils.isAudioGroup(model.groupId)) {
            return EffectUtils.addEffectToStoryboard(storyboard, model);
        }
        return EffectUtils.addModelToStoryboard(storyboard, model, streamSize != null ? streamSize : exportSize);
    }

    public static int deleteEffect(QStoryboard storyboard, int groupId, int index) {
        return EffectUtils.removeEffectAt(storyboard, groupId, index);
    }

    public static int moveEffect(QStoryboard storyboard, int groupId, int from, int to) {
        return EffectUtils.moveEffect(storyboard, groupId, from, to);
    }

    public static int updateEffect(QStoryboard storyboard, EffectDataModel model, int index, VeMSize exportSize, VeMSize streamSize) {
        if (model == null) {
            return ERR_NO_EFFECT;
        }
        return EffectUtils.updateEffectModel(storyboard, model.groupId, index, model, streamSize != null ? streamSize : exportSize, false);
    }

    public static int applyKeyFrames(QStoryboard storyboard, int groupId, int index, EffectDataModel model, boolean skipUpdate) {
        QEffect effect = effect(storyboard, groupId, index);
        return effect == null ? ERR_NO_EFFECT : EffectUtils.applyKeyFrames(effect, model, skipUpdate);
    }

    public static EffectPosInfo getEffectPosInfo(QStoryboard storyboard, int groupId, int index, int time) {
        return StoryboardEffectUtils.getEffectPosInfo(storyboard, groupId, index, time);
    }

    public static int updateEffectPosition(QStoryboard storyboard, int groupId, int index, EffectPosInfo posInfo, boolean temporary, EffectDataModel model, VeMSize streamSize) {
        QEffect effect = effect(storyboard, groupId, index);
        return effect == null ? ERR_NO_EFFECT : EffectUtils.applyPosition(effect, posInfo, temporary, model, streamSize, false);
    }

    /** Writes a text layer (text, font, colours) and its position into the effect's bubble. */
    public static int updateTextBubble(QStoryboard storyboard, int groupId, int index, String stylePath, EffectPosInfo posInfo, TextBubbleInfo.TextBubble bubble) {
        QEffect effect = effect(storyboard, groupId, index);
        return effect == null ? ERR_NO_EFFECT : EffectUtils.setBubble(effect, stylePath, posInfo, bubble);
    }

    public static int setEffectAlpha(QStoryboard storyboard, int groupId, int index, float alpha) {
        QEffect effect = effect(storyboard, groupId, index);
        return effect == null ? ERR_NO_EFFECT : EffectUtils.setAlpha(effect, alpha);
    }

    public static boolean setSoundTone(QStoryboard storyboard, int index, int groupId, float tone) {
        QEffect effect = effect(storyboard, groupId, index);
        return effect != null && EffectUtils.setSoundToneValue(effect, tone);
    }

    public static int updateAudioFade(QStoryboard storyboard, int index, int groupId, boolean fadeIn, boolean enabled, int length) {
        QEffect effect = effect(storyboard, groupId, index);
        return effect == null ? ERR_NO_EFFECT : EffectUtils.setFadeEffect(effect, fadeIn, enabled, length);
    }

    public static int updateMosaic(QStoryboard storyboard, int groupId, int index, MosaicInfo info) {
        QEffect effect = effect(storyboard, groupId, index);
        return effect == null ? ERR_NO_EFFECT : EffectUtils.setMosaic(effect, info);
    }
}
