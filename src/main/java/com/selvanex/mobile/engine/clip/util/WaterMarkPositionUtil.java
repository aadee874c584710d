/*
 * Computes watermark placement as an EffectPosInfo whose center and size are in units of 1/10000
 * of the stream. The watermark is 15% of a reference width, takes its aspect from a template's
 * default region or an image file, and sits bottom-right with a margin of 4% of the shorter side.
 * getWaterMarkPosition delegates to computeWaterMarkPosition with no earlier position, so the
 * default spot results. adjustPosInfoWhenSizeChanged rescales a stored position when the stream
 * and limit sizes change. The class keeps no state and only logs.
 */
package com.selvanex.mobile.engine.clip.util;

import teldedex.engine.base.QStyle;
import teldedex.engine.base.QUtils;
import teldedex.utils.QRect;
import teldedex.utils.QSize;

import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.util.Log;

import com.selvanex.mobile.engine.EngineHolder;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.model.effect.EffectPosInfo;

public class WaterMarkPositionUtil {

    /**
     * With no earlier position the offsets stay 0 and the scales stay 1, so the result is exactly
     * the default bottom-right placement.
     */
    public static EffectPosInfo getWaterMarkPosition(String templatePath, VeMSize surfaceSize, VeMSize previewSize) {
        return computeWaterMarkPosition(templatePath, null, null, null, surfaceSize, previewSize);
    }

    /**
     * Recomputes a watermark position after the stream or limit size changes, and returns null
     * only for a null effectPosInfo. The image at imagePath supplies the aspect ratio.
     */
    public static EffectPosInfo adjustPosInfoWhenSizeChanged(boolean isSystemWaterMark, String imagePath, EffectPosInfo effectPosInfo, VeMSize newStreamSize, VeMSize oldStreamSize, VeMSize newLimitSize, VeMSize oldLimitSize, VeMSize veMSize5) {
        EffectPosInfo effectPosInfo2;
        if (effectPosInfo == null) {
            return null;
        }
        Log.d("adjustWhenSizeChanged", " isSystemWaterMark = [" + isSystemWaterMark + "]");
        // Every size argument is dereferenced by this logging, so all of them must be non-null.
        Log.d("adjustWhenSizeChanged", " newStreamSize.w = [" + newStreamSize.width + "], newStreamSize.h = [" + newStreamSize.height + "]");
        Log.d("adjustWhenSizeChanged", " oldStream.w = [" + oldStreamSize.width + "], oldStream.h = [" + oldStreamSize.height + "]");
        Log.d("adjustWhenSizeChanged", " newLimitSize.w = [" + newLimitSize.width + "], newLimitSize.h = [" + newLimitSize.height + "]");
        Log.d("adjustWhenSizeChanged", " oldLimit.w = [" + oldLimitSize.width + "], oldLimit.h = [" + oldLimitSize.height + "]");
        // A bounds-only decode reads the image's pixel width and height without loading pixels;
        // only their ratio is used below.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        int i = options.outWidth;
        int i2 = options.outHeight;
        EffectPosInfo effectPosInfo3 = new EffectPosInfo();
        // A system watermark ignores the stored position and is rebuilt at 15% of veMSize5's
        // width, with its height taken from the image's aspect.
        if (isSystemWaterMark) {
            float f = ((float) veMSize5.width) * 0.15f;
            float f2 = (f / ((float) i)) * ((float) i2);
            float f3 = (float) newStreamSize.width;
            float f4 = (float) newStreamSize.height;
            float f5 = (float) newLimitSize.width;
            float f6 = (float) newLimitSize.height;
            // The margin base is the limit height for a landscape stream and the limit width
            // otherwise.
            float f7 = f3 > f4 ? f6 : f5;
            float f8;
            // f8 is the scale that fits the stream into the limit, bound by width when the stream
            // is relatively wider. Example: stream 1920x1080 and limit 1000x1000 give f8 =
            // 1000/1920. Dividing a pixel size by f8 converts it to stream pixels before
            // normalizing.
            if ((f3 * 1.0f) / f4 > (f5 * 1.0f) / f6) {
                f8 = (f5 * 1.0f) / f3;
                effectPosInfo3.width = ((f / f8) / f3) * 10000.0f;
                effectPosInfo3.height = ((f2 / f8) / f4) * 10000.0f;
            } else {
                f8 = (f6 * 1.0f) / f4;
                effectPosInfo3.height = ((f2 / f8) / f4) * 10000.0f;
                effectPosInfo3.width = ((f / f8) / f3) * 10000.0f;
            }
            // The margin is 4% of the limit side converted to stream pixels, so the center sits at
            // the far edge minus the margin minus half the size.
            float f9 = (f7 * 0.04f) / f8;
            effectPosInfo3.centerPosX = (10000.0f - ((f9 / f3) * 10000.0f)) - (effectPosInfo3.width / 2.0f);
            effectPosInfo3.centerPosY = (10000.0f - ((f9 / f4) * 10000.0f)) - (effectPosInfo3.height / 2.0f);
            effectPosInfo3.degree = 0.0f;
            effectPosInfo2 = effectPosInfo3;
        } else {
            // A custom watermark first recovers its pixel size in limit space from the stored size
            // and the old sizes. In the width-bound case the width comes from the stored width,
            // otherwise the height comes from the stored height. The other dimension follows the
            // image's aspect.
            float f14 = (float) oldStreamSize.width;
            float f15 = (float) oldStreamSize.height;
            float f16 = (float) oldLimitSize.width;
            float f17 = (float) oldLimitSize.height;
            float f18 = f14 > f15 ? f17 : f16;
            float f19;
            float f20;
            float f21;
            if ((f14 * 1.0f) / f15 > (f16 * 1.0f) / f17) {
                f19 = (f16 * 1.0f) / f14;
                f20 = (effectPosInfo.width / 10000.0f) * f14 * f19;
                f21 = (f20 / ((float) i)) * ((float) i2);
            } else {
                f19 = (f17 * 1.0f) / f15;
                f21 = (effectPosInfo.height / 10000.0f) * f15 * f19;
                f20 = (f21 / ((float) i2)) * ((float) i);
            }
            effectPosInfo2 = effectPosInfo3;
            float f22 = (f18 * 0.04f) / f19;
            // Position the watermark would have had by default in the old stream
            float f24 = (10000.0f - ((f22 / f14) * 10000.0f)) - (effectPosInfo.width / 2.0f);
            float f25 = (10000.0f - ((f22 / f15) * 10000.0f)) - (effectPosInfo.height / 2.0f);
            Log.e("adjustWhenSizeChanged", "mayDefault: " + f24 + "/" + effectPosInfo.centerPosX);
            Log.e("adjustWhenSizeChanged", "mayDefault: " + f25 + "/" + effectPosInfo.centerPosY);
            float f26 = effectPosInfo.degree;
            float f27 = (float) newStreamSize.width;
            float f28 = (float) newStreamSize.height;
            // The same fit scale as f8, computed for the new stream and limit sizes.
            float f29 = (f27 * 1.0f) / f28 > (((float) newLimitSize.width) * 1.0f) / ((float) newLimitSize.height) ? (((float) newLimitSize.width) * 1.0f) / f27 : (((float) newLimitSize.height) * 1.0f) / f28;
            // The stored position counts as default when it is unrotated and its center is within
            // 1% of the recomputed default spot; it is then re-placed at the new default spot,
            // reusing the old margin f22.
            if (f26 == 0.0f && effectPosInfo.centerPosX >= f24 * 0.99f && effectPosInfo.centerPosX <= f24 * 1.01f && effectPosInfo.centerPosY >= 0.99f * f25 && effectPosInfo.centerPosY <= f25 * 1.01f) {
                float f30 = ((f20 / f29) / f27) * 10000.0f;
                effectPosInfo2.width = f30;
                float f31 = ((f21 / f29) / f28) * 10000.0f;
                effectPosInfo2.height = f31;
                effectPosInfo2.centerPosX = (10000.0f - ((f22 / f27) * 10000.0f)) - (f30 / 2.0f);
                effectPosInfo2.centerPosY = (10000.0f - ((f22 / f28) * 10000.0f)) - (f31 / 2.0f);
            } else {
                // Any other position keeps its 1/10000 center unchanged, and only its size is
                // rescaled to the new stream.
                effectPosInfo2.width = ((f20 / f29) / f27) * 10000.0f;
                effectPosInfo2.height = ((f21 / f29) / f28) * 10000.0f;
                effectPosInfo2.centerPosX = effectPosInfo.centerPosX;
                effectPosInfo2.centerPosY = effectPosInfo.centerPosY;
            }
            effectPosInfo2.degree = f26;
        }
        Log.d("adjustWhenSizeChanged", " posInfo.w = [" + effectPosInfo2.width + "], posInfo.h = [" + effectPosInfo2.height + "]");
        return effectPosInfo2;
    }

    /**
     * The template's default region supplies the aspect ratio. A null frame info or region returns
     * null, and a StackOverflowError thrown by the lookup is swallowed and also returns null.
     */
    public static EffectPosInfo computeWaterMarkPosition(String templatePath, EffectPosInfo effectPosInfo, VeMSize veMSize, VeMSize veMSize2, VeMSize surfaceSize, VeMSize previewSize) {
        float f;
        float f2;
        float f3;
        float f4;
        Log.d("WaterMarkPositionUtil", " surfaceSize.w = [" + surfaceSize.width + "], surfaceSize.h = [" + surfaceSize.height + "]");
        Log.d("WaterMarkPositionUtil", " previewSize.w = [" + previewSize.width + "], previewSize.h = [" + previewSize.height + "]");
        QStyle.QAnimatedFrameTemplateInfo qAnimatedFrameTemplateInfo = null;
        try {
            qAnimatedFrameTemplateInfo = QUtils.getAnimatedFrameInfo(EngineHolder.getEngine(), templatePath, new QSize(480, 480));
        } catch (StackOverflowError unused) {
        }
        if (qAnimatedFrameTemplateInfo == null) {
            return null;
        }
        QRect qRect = qAnimatedFrameTemplateInfo.defaultRegion;
        if (qRect == null) {
            return null;
        }
        Rect rect = new Rect(qRect.left, qRect.top, qRect.right, qRect.bottom);
        // The watermark is 15% of the preview width, placed bottom-right with a 4% margin (units of 1/10000)
        float f5 = ((float) previewSize.width) * 0.15f;
        float width = (f5 / ((float) rect.width())) * ((float) rect.height());
        float f6 = (f5 / ((float) surfaceSize.width)) * 10000.0f;
        float f7 = (width / ((float) surfaceSize.height)) * 10000.0f;
        Log.d("WaterMarkPositionUtil", " goodWidth = [" + f6 + "], goodHeight = [" + f7 + "]");
        int i = surfaceSize.width;
        int i2 = surfaceSize.height;
        // The margin is 4% of the shorter surface side, stored as separate fractions of the width
        // (f9) and the height (f10).
        float f8 = ((float) (i > i2 ? i2 : i)) * 0.04f;
        float f9 = f8 / ((float) i);
        float f10 = f8 / ((float) i2);
        // An earlier position keeps its offset from its own default spot and its size relative to
        // the default size. The Y offset is rescaled by surfaceSize height over veMSize height, while
        // the X offset carries over unchanged.
        if (effectPosInfo != null) {
            // For the earlier layout, veMSize plays surfaceSize's role and veMSize2 plays
            // previewSize's role; both must be non-null whenever effectPosInfo is given. f and f2
            // are the earlier default center minus the earlier center, and f3 and f4 are the
            // earlier size over the earlier default size.
            float f11 = ((float) veMSize2.width) * 0.15f;
            float f12 = (f11 / ((float) rect.width())) * ((float) rect.height());
            int i3 = veMSize.width;
            float f13 = (f11 / ((float) i3)) * 10000.0f;
            int i4 = veMSize.height;
            float f14 = (f12 / ((float) i4)) * 10000.0f;
            float f15 = ((float) (i3 > i4 ? i4 : i3)) * 0.04f;
            float f16 = f15 / ((float) i4);
            f = ((10000.0f - ((f15 / ((float) i3)) * 10000.0f)) - (f13 / 2.0f)) - effectPosInfo.centerPosX;
            f2 = (((10000.0f - (f16 * 10000.0f)) - (f14 / 2.0f)) - effectPosInfo.centerPosY) * (((float) surfaceSize.height) / ((float) i4));
            f3 = effectPosInfo.width / f13;
            f4 = effectPosInfo.height / f14;
            Log.d("WaterMarkPositionUtil", " oldTranslateX = [" + f + "], oldTranslateY = [" + f2 + "], oldPosInfo.centerPosX = [" + effectPosInfo.centerPosX + "], oldPosInfo.centerPosY = [" + effectPosInfo.centerPosY + "]");
        } else {
            f3 = 1.0f;
            f = 0.0f;
            f4 = 1.0f;
            f2 = 0.0f;
        }
        EffectPosInfo effectPosInfo2 = new EffectPosInfo();
        // Example with no earlier position: a 1000x1000 surface, preview width 1000 and a 2:1
        // region give a size of 1500x750 and a margin of 400, so the center is (10000-400-750,
        // 10000-400-375) = (8850, 9225).
        effectPosInfo2.centerPosX = ((10000.0f - (f9 * 10000.0f)) - (f6 / 2.0f)) - f;
        effectPosInfo2.centerPosY = ((10000.0f - (f10 * 10000.0f)) - (f7 / 2.0f)) - f2;
        effectPosInfo2.width = f6 * f3;
        effectPosInfo2.height = f7 * f4;
        return effectPosInfo2;
    }
}
