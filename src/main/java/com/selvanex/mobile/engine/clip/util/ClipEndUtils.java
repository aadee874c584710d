/*
 * Computes where an end-of-clip effect sits on a surface, with every position and extent in
 * ten-thousandths of the surface, so 5000 is the middle and 10000 a full side. calcDefaultPosInfo
 * sizes a full-width band from the surface aspect alone. calcPosInfo reads the template's default
 * region through QUtils.getAnimatedFrameInfo at a 480x480 probe size and scales it by the rule
 * that PosMode selects. Each call builds a new EffectPosInfo, and no state is shared between
 * calls.
 */
package com.selvanex.mobile.engine.clip.util;

import teldedex.engine.base.QStyle;
import teldedex.engine.base.QUtils;
import teldedex.utils.QRect;
import teldedex.utils.QSize;

import android.graphics.Rect;
import android.util.Log;

import com.selvanex.mobile.engine.EngineHolder;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.model.effect.EffectPosInfo;

public class ClipEndUtils {

    /**
     * 片尾特效的默认位置，数值以万分比表示
     */
    public static EffectPosInfo calcDefaultPosInfo(VeMSize veMSize) {
        Log.d("QEClipEndUtils", " surfaceSize.w = [" + veMSize.width + "], surfaceSize.h = [" + veMSize.height + "]");
        EffectPosInfo posInfo = new EffectPosInfo();
        float goodHeightPercent;
        float centerOffset;
        // Square or portrait surfaces take 4.8% of the width and landscape ones 4.5%, converted
        // against the height. For example, 1080x1920 gives a height of 270 and an offset of 360,
        // so centerPosY is 5360; 1920x1080 gives 800 and an offset of about 977.8.
        if (veMSize.height >= veMSize.width) {
            goodHeightPercent = veMSize.width * 0.048f / veMSize.height * 10000;
            centerOffset = 4 * goodHeightPercent / 3;
        } else {
            goodHeightPercent = veMSize.width * 0.045f / veMSize.height * 10000;
            centerOffset = 11 * goodHeightPercent / 9;
        }
        posInfo.centerPosY = centerOffset + 5000;
        posInfo.centerPosX = 5000;
        posInfo.width = 10000;
        posInfo.height = goodHeightPercent;
        return posInfo;
    }

    public static EffectPosInfo calcPosInfo(String effectPath, VeMSize veMSize, PosMode posMode) {
        Log.d("QEClipEndUtils", " surfaceSize.w = [" + veMSize.width + "], surfaceSize.h = [" + veMSize.height + "]");

        QStyle.QAnimatedFrameTemplateInfo animatedFrameInfo = null;
        // A StackOverflowError from the template read is swallowed, which leaves animatedFrameInfo
        // null, so the method returns null.
        try {
            animatedFrameInfo = QUtils.getAnimatedFrameInfo(EngineHolder.getEngine(), effectPath, new QSize(480, 480));
        } catch (StackOverflowError e) {

        }
        if (null == animatedFrameInfo) {
            return null;
        }
        QRect bound = animatedFrameInfo.defaultRegion;
        if (null == bound) {
            return null;
        }
        Rect effectBound = new Rect(bound.left, bound.top, bound.right, bound.bottom);
        Log.e("QEClipEndUtils", "calculatePosInfo: " + effectBound.width() + "/" + effectBound.height());

        EffectPosInfo effectPosInfo = new EffectPosInfo();
        float goodHeightPercent, goodWidthPercent;
        // Divider mode fixes the horizontal extent at 25.6% of the surface width (2560) and takes
        // the vertical extent from the region's height-to-width ratio. For example, a 200x100
        // region on 1080x1920 gives 2560 by 720, centred at 5000.
        if (PosMode.DIVIDER == posMode){
            float goodHeight = veMSize.width * 0.256f;
            float goodWidth = goodHeight / effectBound.width() * effectBound.height();
            goodWidthPercent = goodHeight / veMSize.width * 10000;
            goodHeightPercent = goodWidth / veMSize.height * 10000;
            Log.d("QEClipEndUtils", " goodWidth = [" + goodWidthPercent + "], goodHeight = [" + goodHeightPercent + "]");
            effectPosInfo.centerPosY = 5000;
        } else {
            // Icon mode sets the vertical extent to 8.5% (portrait or square) or 6.9% (landscape)
            // of the surface width and takes the horizontal extent from the region's aspect;
            // centerPosY is 5000 minus that height. For example, a square region on 1080x1920
            // gives 850 by about 478, with centerPosY about 4522.
            float goodHeight;
            if (veMSize.height >= veMSize.width) {
                goodHeight = veMSize.width * 0.085f;
            } else {
                goodHeight = veMSize.width * 0.069f;
            }
            float goodWidth = goodHeight / effectBound.height() * effectBound.width();
            goodWidthPercent = goodWidth / veMSize.width * 10000;
            goodHeightPercent = goodHeight / veMSize.height * 10000;
            Log.d("QEClipEndUtils", " goodWidth = [" + goodWidthPercent + "], goodHeight = [" + goodHeightPercent + "]");
            effectPosInfo.centerPosY = 5000 - goodHeightPercent;
        }
        effectPosInfo.width = goodWidthPercent;
        effectPosInfo.height = goodHeightPercent;
        effectPosInfo.centerPosX = 5000;
        return effectPosInfo;
    }

    /**
     * Selects the calcPosInfo sizing rule: only DIVIDER takes the divider branch, and any other
     * value takes the icon branch.
     */
    public enum PosMode{
        ICON,
        DIVIDER
    }
}
