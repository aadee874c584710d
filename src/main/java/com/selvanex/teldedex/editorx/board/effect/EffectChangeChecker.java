package com.selvanex.teldedex.editorx.board.effect;

import android.text.TextUtils;

import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.effect.ScaleRotateViewState;

/**
 * Tells whether an effect was edited since a board took its copy: a board asks before leaving
 * when this returns true.
 */
public final class EffectChangeChecker {

    private EffectChangeChecker() {
    }

    /**
     * Compares the copy taken when the board opened with the effect as it is now. Both null means
     * nothing to compare; one null means the effect was added or removed. The template, the range,
     * the volume, the key frames, the position and size on screen and, for subtitles (group 3),
     * the text and font are compared.
     */
    public static boolean hasChanged(EffectDataModel original, EffectDataModel current, int groupId) {
        if (original == null && current == null) {
            return false;
        }
        if (original == null || current == null) {
            return true;
        }
        if (!TextUtils.equals(original.getEffectPath(), current.getEffectPath())) {
            return true;
        }
        if (!sameRange(original.getDestRange(), current.getDestRange())) {
            return true;
        }
        if (original.audioVolume != current.audioVolume) {
            return true;
        }
        int originalFrames = original.keyFrameRanges == null ? 0 : original.keyFrameRanges.size();
        int currentFrames = current.keyFrameRanges == null ? 0 : current.keyFrameRanges.size();
        if (originalFrames != currentFrames) {
            return true;
        }
        ScaleRotateViewState a = original.getScaleRotateViewState();
        ScaleRotateViewState b = current.getScaleRotateViewState();
        if (a == null || b == null) {
            return a != b;
        }
        if (a.mEffectPosInfo != null && b.mEffectPosInfo != null) {
            if (a.mEffectPosInfo.centerPosX != b.mEffectPosInfo.centerPosX
                    || a.mEffectPosInfo.centerPosY != b.mEffectPosInfo.centerPosY
                    || a.mEffectPosInfo.width != b.mEffectPosInfo.width
                    || a.mEffectPosInfo.height != b.mEffectPosInfo.height
                    || a.mEffectPosInfo.degree != b.mEffectPosInfo.degree
                    || a.mEffectPosInfo.isHorFlip != b.mEffectPosInfo.isHorFlip
                    || a.mEffectPosInfo.isVerFlip != b.mEffectPosInfo.isVerFlip) {
                return true;
            }
        } else if (a.mEffectPosInfo != b.mEffectPosInfo) {
            return true;
        }
        if (groupId == 3) {
            return !TextUtils.equals(a.getTextBubbleText(), b.getTextBubbleText())
                    || !TextUtils.equals(a.getTextFontPath(), b.getTextFontPath());
        }
        return false;
    }

    private static boolean sameRange(VeRange a, VeRange b) {
        if (a == null || b == null) {
            return a == b;
        }
        return a.getmPosition() == b.getmPosition() && a.getmTimeLength() == b.getmTimeLength();
    }
}
