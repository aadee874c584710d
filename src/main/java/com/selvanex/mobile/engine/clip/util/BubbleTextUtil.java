/*
 * Lays out text bubbles against a style template and renders them as bubble thumbnails into
 * Android bitmaps. It also supplies helpers that convert 1/10000 coordinates to pixels and that
 * copy effect ranges. renderBubbleBitmap runs layoutBubbleTextDefault first, which measures the
 * text and resizes the view state's effect rectangle. It then builds one engine source per text
 * bubble, fetches the style's text info, and passes all of it to renderTextThumbnail. That
 * renderer lazily creates a single thumbnail engine kept in the static handle, tagged with the
 * creating thread's id, and replaces it when a different thread renders.
 */
package com.selvanex.mobile.engine.clip.util;

import teldedex.engine.base.QBubbleMeasureResult;
import teldedex.engine.base.QBubbleTextSource;
import teldedex.engine.base.QStyle;
import teldedex.engine.base.QTextMulInfo;
import teldedex.engine.base.QUtils;
import teldedex.utils.QAndroidBitmapFactory;
import teldedex.utils.QBitmap;
import teldedex.utils.QPoint;
import teldedex.utils.QRect;
import teldedex.utils.QSize;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import com.selvanex.mobile.engine.BubbleTemplateUtil;
import com.selvanex.mobile.engine.EngineHolder;
import com.selvanex.mobile.engine.clip.util.EngineConfig;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.SubtitleFontModel;
import com.selvanex.mobile.engine.model.effect.ScaleRotateViewState;
import com.selvanex.mobile.engine.model.effect.TextBubbleInfo;

import java.util.ArrayList;
import java.util.Iterator;

public class BubbleTextUtil {

    /**
     * Id of the thread that last created the thumbnail engine; only initThumbnailEngine writes it,
     * and releaseThumbnailEngine leaves it as is.
     */
    public static long renderThreadId;
    /**
     * Handle of the shared thumbnail engine, where 0 means none exists; initThumbnailEngine
     * creates one only while this is 0.
     */
    public static long thumbnailEngineHandle;

    /**
     * A null rect leaves the default QRect; the other constructor slots get zeros, false and an
     * origin point, and both flip flags are set after construction.
     */
    public static QBubbleTextSource createTextSource(Rect rect, String auxiliaryFont, int rotateAngle, String text, int textColor, long bubbleTemplateId, boolean horizontalReversal, boolean verticalReversal) {
        QRect qRect = new QRect();
        if (rect != null) {
            qRect.set(rect.left, rect.top, rect.right, rect.bottom);
        }
        QPoint qPoint = new QPoint(0, 0);
        QBubbleTextSource qBubbleTextSource = new QBubbleTextSource(0, false, false, rotateAngle, qPoint, qRect, 0, textColor, text, bubbleTemplateId, auxiliaryFont);
        qBubbleTextSource.horizontalReversal = horizontalReversal;
        qBubbleTextSource.verticalReversal = verticalReversal;
        return qBubbleTextSource;
    }

    public static int getBaseFontSize(EffectDataModel effectDataModel) {
        // The base size is the divisor of the font-size scale in layoutBubbleText: for example, a
        // currentSize of 30 scales a non-speech bubble by 30/25 = 1.2.
        return isSpeechEffect(effectDataModel) ? 12 : 25;
    }


    /**
     * Any Exception from renderBubbleBitmap becomes null, the same result as invalid input, so
     * callers cannot tell the two apart; Errors still propagate.
     */
    public static Bitmap renderBubbleBitmapSafe(ScaleRotateViewState scaleRotateViewState, String str, VeMSize veMSize) {
        try {
            return renderBubbleBitmap(scaleRotateViewState, str, veMSize);
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * i, i2 and j fill the constructor slots where createTextSource passes textColor, rotateAngle
     * and bubbleTemplateId; str is the text being measured against mStylePath.
     * scaleRotateViewState must be non-null.
     */
    public static QBubbleTextSource createBubbleTextSource(ScaleRotateViewState scaleRotateViewState, int i, int i2, String str, VeMSize veMSize, long j) {
        if (TextUtils.isEmpty(str) || veMSize == null) {
            return null;
        }
        QSize qSize = new QSize();
        qSize.mWidth = veMSize.width;
        qSize.mHeight = veMSize.height;
        QBubbleMeasureResult measureBubbleByTemplate = QStyle.measureBubbleByTemplate(scaleRotateViewState.mStylePath, qSize, str, null);
        // When measurement returns null, one line and a zero size are kept, so the check below
        // fails and the rectangle keeps its current size.
        int i3 = 0;
        int i4 = 1;
        int i5;
        if (measureBubbleByTemplate != null) {
            i4 = measureBubbleByTemplate.textLines;
            i3 = measureBubbleByTemplate.bubbleW;
            i5 = measureBubbleByTemplate.bubbleH;
        } else {
            i5 = 0;
        }
        Rect rectByDisplaySize = scaleRotateViewState.mEffectPosInfo.getRectByDisplaySize(veMSize);
        float width = (float) rectByDisplaySize.width();
        float height = (float) rectByDisplaySize.height();
        // The new height is the old height times the line count, and the width follows the
        // measured bubble's aspect; for example, height 40, 2 lines and a 300x100 bubble give
        // height 80 and width 300*80/100 = 240.
        if (i5 > 0 && i3 > 0) {
            height = (float) (rectByDisplaySize.height() * i4);
            width = ((float) i3) * height / ((float) i5);
        }
        // Writes the resized rectangle back into the view state around the same center, so this
        // call changes its argument.
        scaleRotateViewState.mEffectPosInfo.setRectByDisplaySize(makeCenteredRect(rectByDisplaySize.centerX(), rectByDisplaySize.centerY(), width, height), veMSize);
        // The area is read back after the update; a null result gives an empty QRect.
        Rect rect = com.selvanex.mobile.engine.geometry.RectUtils.toRect(scaleRotateViewState.mEffectPosInfo.getRectArea());
        QRect qRect = rect != null ? new QRect(rect.left, rect.top, rect.right, rect.bottom) : new QRect();
        return new QBubbleTextSource(-1, false, false, i2, new QPoint(0, 0), qRect, 100, i, str, j, null);
    }

    /**
     * Returns null for null or empty input, or when layout fails; otherwise the bitmap size comes
     * from the laid-out effect rectangle.
     */
    public static Bitmap renderBubbleBitmap(ScaleRotateViewState scaleRotateViewState, String str, VeMSize veMSize) {
        if (scaleRotateViewState == null || TextUtils.isEmpty(str) || veMSize == null) {
            return null;
        }
        QSize qSize = new QSize();
        qSize.mWidth = veMSize.width;
        qSize.mHeight = veMSize.height;
        // Layout must run first because it resizes mEffectPosInfo, and the width and height read
        // just below must be the measured ones.
        if (!layoutBubbleTextDefault(scaleRotateViewState, str, veMSize)) {
            return null;
        }
        QSize qSize2 = new QSize();
        qSize2.mWidth = (int) scaleRotateViewState.mEffectPosInfo.width;
        qSize2.mHeight = (int) scaleRotateViewState.mEffectPosInfo.height;
        QBubbleTextSource[] createBubbleSources = createBubbleSources(BubbleTemplateUtil.getTemplateId(str).longValue(), scaleRotateViewState);
        QTextMulInfo textMulInfo = getTextMulInfo(veMSize, qSize, str);
        // qSize, the display size, is used only if the engine has to be created; the laid-out size
        // is passed as both target sizes.
        QBitmap qBitmap = renderTextThumbnail(textMulInfo, createBubbleSources, qSize, qSize2, qSize2);
        Bitmap createBitmapFromQBitmap = QAndroidBitmapFactory.createBitmapFromQBitmap(qBitmap, false);
        // The native bitmap is recycled only after the Android bitmap has been created from it,
        // and a null or already recycled one is skipped.
        if (qBitmap != null && !qBitmap.isRecycled()) {
            qBitmap.recycle();
        }
        return createBitmapFromQBitmap;
    }

    /**
     * Builds a rectangle of the given size around the center; for example, center (100, 50) with
     * size 40x20 gives (80, 40, 120, 60).
     */
    public static RectF makeCenteredRect(int centerX, int centerY, float width, float height) {
        return new RectF(((float) centerX) - (width / 2.0f), ((float) centerY) - (height / 2.0f), ((float) centerX) + (width / 2.0f), ((float) centerY) + (height / 2.0f));
    }

    public static int releaseThumbnailEngine() {
        // The handle is zeroed whatever status the engine returns, so the next initThumbnailEngine
        // always creates a fresh engine.
        int destroyEffectThumbnailEngine = QStyle.destroyEffectThumbnailEngine(thumbnailEngineHandle);
        thumbnailEngineHandle = 0;
        return destroyEffectThumbnailEngine;
    }

    /**
     * Returns null when style creation gives a nonzero status; the layout mode is chosen from the
     * display width and height, and the locale is passed to the engine as an LCID.
     */
    public static QTextMulInfo getTextMulInfo(VeMSize veMSize, QSize qSize, String str) {
        QStyle qStyle = new QStyle();
        if (qStyle.create(str, null, QUtils.getLayoutMode(veMSize.width, veMSize.height)) != 0) {
            return null;
        }
        return qStyle.getTextMulInfo(EngineHolder.getEngine(), qSize, VideoFormatUtils.getLcid(EngineConfig.getLocale()));
    }

    /**
     * Synchronized on the class, so renders run one at a time. After the release check, the engine
     * is created with qSize only when none exists; an existing engine keeps the size it was made
     * with. A null text info gives preview position 0.
     */
    public static synchronized QBitmap renderTextThumbnail(QTextMulInfo qTextMulInfo, QBubbleTextSource[] qBubbleTextSourceArr, QSize qSize, QSize qSize2, QSize qSize3) {
        // The thumbnail engine belongs to the thread that created it; on another thread it is released first
        if (Thread.currentThread().getId() != renderThreadId && thumbnailEngineHandle != 0 && releaseThumbnailEngine() != 0) {
            return null;
        }
        initThumbnailEngine(qSize);
        return QStyle.getTextThumbnail(thumbnailEngineHandle, qBubbleTextSourceArr, qSize2, qSize3, qTextMulInfo == null ? 0 : qTextMulInfo.mPreviewPos);
    }

    /**
     * Returns value * multiplier / divisor rounded to the nearest int, computed in float so the product cannot
     * overflow int. A zero divisor gives 0. Example: (5000, 1920, 10000) gives 960.
     */
    public static int scaleByRatio(int value, int multiplier, int divisor) {
        if (divisor == 0) {
            return 0;
        }
        return Math.round((((float) value) * ((float) multiplier)) / ((float) divisor));
    }

    /**
     * Converts a point in units of 1/10000 to pixels of a width by height area. A null point or a
     * non-positive size returns the input object unscaled.
     */
    public static Point scalePoint(Point point, int width, int height) {
        if (point == null || width <= 0 || height <= 0) {
            return point;
        }
        Point point2 = new Point();
        point2.x = scaleByRatio(point.x, width, 10000);
        point2.y = scaleByRatio(point.y, height, 10000);
        return point2;
    }

    /**
     * Same conversion as scalePoint: x edges use width and y edges use height.
     */
    public static Rect scaleRect(Rect rect, int width, int height) {
        if (rect == null || width <= 0 || height <= 0) {
            return rect;
        }
        Rect rect2 = new Rect();
        rect2.left = scaleByRatio(rect.left, width, 10000);
        rect2.top = scaleByRatio(rect.top, height, 10000);
        rect2.right = scaleByRatio(rect.right, width, 10000);
        rect2.bottom = scaleByRatio(rect.bottom, height, 10000);
        return rect2;
    }

    /**
     * Creates the engine and records the current thread only when the handle is 0; otherwise both
     * the new size and the thread are ignored.
     */
    public static void initThumbnailEngine(QSize qSize) {
        if (thumbnailEngineHandle == 0) {
            thumbnailEngineHandle = QStyle.creatEffectThumbnailEngine(EngineHolder.getEngine(), qSize);
            renderThreadId = Thread.currentThread().getId();
        }
    }

    public static boolean isSpeechEffect(EffectDataModel effectDataModel) {
        // A null at any step of the model, kit-attribute and text-attribute chain gives false.
        if (effectDataModel == null || effectDataModel.getKitEffectAttribute() == null || effectDataModel.getKitEffectAttribute().getTextAttribute() == null) {
            return false;
        }
        return effectDataModel.getKitEffectAttribute().getTextAttribute().isSpeech();
    }

    /**
     * Measures the default bubble's text and resizes the effect rectangle to it, keeping its
     * center. It records the line count and, when present, the subtitle font's initial and origin
     * sizes. It returns false with the rectangle untouched when there are no bubbles, no default
     * bubble, no text, or measurement fails.
     */
    public static boolean layoutBubbleText(EffectDataModel effectDataModel, ScaleRotateViewState scaleRotateViewState, String str, VeMSize veMSize) {
        SubtitleFontModel subtitleFontModel = null;
        // veMSize is dereferenced before any check, so it must be non-null.
        QSize qSize = new QSize();
        qSize.mWidth = veMSize.width;
        qSize.mHeight = veMSize.height;
        TextBubbleInfo textBubbleInfo = scaleRotateViewState.mTextBubbleInfo;
        if (textBubbleInfo == null || textBubbleInfo.mTextBubbleList == null || scaleRotateViewState.mTextBubbleInfo.mTextBubbleList.isEmpty()) {
            return false;
        }
        TextBubbleInfo.TextBubble dftTextBubble = scaleRotateViewState.mTextBubbleInfo.getDftTextBubble();
        if (dftTextBubble == null) {
            return false;
        }
        // The measured text is the default bubble's own text; str is the template passed to the
        // measurement.
        String str2 = dftTextBubble.mText;
        if (TextUtils.isEmpty(str2)) {
            return false;
        }
        // An empty font path is stored as "", and this write to the bubble persists even if
        // measurement later fails.
        dftTextBubble.mFontPath = TextUtils.isEmpty(scaleRotateViewState.mTextBubbleInfo.getFontPath()) ? "" : scaleRotateViewState.mTextBubbleInfo.getFontPath();
        QBubbleMeasureResult qBubbleMeasureResult = null;
        try {
            QBubbleTextSource qBubbleTextSource = new QBubbleTextSource();
            qBubbleTextSource.text = str2;
            QBubbleTextSource.QTextExtraEffect qTextExtraEffect = qBubbleTextSource.new QTextExtraEffect();
            if (dftTextBubble.mShadowInfo != null) {
                qTextExtraEffect.enableEffect = dftTextBubble.mShadowInfo.isbEnableShadow();
                qTextExtraEffect.shadowBlurRadius = dftTextBubble.mShadowInfo.getmShadowBlurRadius();
                qTextExtraEffect.shadowXShift = dftTextBubble.mShadowInfo.getmShadowXShift();
                qTextExtraEffect.shadowYShift = dftTextBubble.mShadowInfo.getmShadowYShift();
                qTextExtraEffect.shadowColor = dftTextBubble.mShadowInfo.getmShadowColor();
            }
            if (dftTextBubble.mStrokeInfo != null) {
                qTextExtraEffect.strokeWPercent = dftTextBubble.mStrokeInfo.strokeWPersent;
                qTextExtraEffect.strokeColor = dftTextBubble.mStrokeInfo.strokeColor;
            }
            qBubbleTextSource.tee = qTextExtraEffect;
            qBubbleTextSource.textAlignment = dftTextBubble.mTextAlignment;
            qBubbleTextSource.auxiliaryFont = dftTextBubble.mFontPath;
            qBubbleTextSource.nChangeFlag = 271;
            qBubbleMeasureResult = QStyle.measureBubbleSourceByTemplate(str, qSize, qBubbleTextSource);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (qBubbleMeasureResult == null) {
            return false;
        }
        Rect rectByDisplaySize = scaleRotateViewState.mEffectPosInfo.getRectByDisplaySize(veMSize);
        float f = (float) qBubbleMeasureResult.bubbleW;
        float f2 = (float) qBubbleMeasureResult.bubbleH;
        // The assignment inside this condition leaves subtitleFontModel null when effectDataModel
        // is null. When currentSize is 0 it is still assigned, so the block below runs without
        // scaling. Example: currentSize 30, base 25 and a 200x50 bubble give 240x60.
        if (!(effectDataModel == null || (subtitleFontModel = effectDataModel.subtitleFontModel) == null || subtitleFontModel.currentSize == 0)) {
            f *= ((float) subtitleFontModel.currentSize) * 1.0f / ((float) getBaseFontSize(effectDataModel));
            f2 *= ((float) subtitleFontModel.currentSize) * 1.0f / ((float) getBaseFontSize(effectDataModel));
        }
        scaleRotateViewState.mEffectPosInfo.setRectByDisplaySize(makeCenteredRect(rectByDisplaySize.centerX(), rectByDisplaySize.centerY(), f, f2), veMSize);
        if (subtitleFontModel != null) {
            // The initial size records the unscaled measurement, not the font-scaled rectangle.
            subtitleFontModel.initWidth = qBubbleMeasureResult.bubbleW;
            subtitleFontModel.initHeight = qBubbleMeasureResult.bubbleH;
            // The kit attribute's initial width is updated only when the model has at least one
            // key-frame range.
            if (!(effectDataModel == null || effectDataModel.getKitEffectAttribute() == null || effectDataModel.keyFrameRanges == null || effectDataModel.keyFrameRanges.size() <= 0)) {
                effectDataModel.getKitEffectAttribute().updateInitWidth(subtitleFontModel.initWidth);
            }
            subtitleFontModel.originSize = getBaseFontSize(effectDataModel);
        }
        scaleRotateViewState.mLineNum = qBubbleMeasureResult.textLines;
        return true;
    }

    /**
     * With no effect model, there is no font scaling and no subtitle fields are updated.
     */
    public static boolean layoutBubbleTextDefault(ScaleRotateViewState scaleRotateViewState, String str, VeMSize veMSize) {
        return layoutBubbleText(null, scaleRotateViewState, str, veMSize);
    }

    /**
     * Builds one source per bubble at the same index; a null bubble leaves a null slot, and an
     * empty or missing list returns null. Every source gets rotation 0, an empty rect, and the
     * view's flip flags.
     */
    private static QBubbleTextSource[] createBubbleSources(long j, ScaleRotateViewState scaleRotateViewState) {
        TextBubbleInfo textBubbleInfo = scaleRotateViewState.mTextBubbleInfo;
        if (textBubbleInfo == null || textBubbleInfo.mTextBubbleList == null || scaleRotateViewState.mTextBubbleInfo.mTextBubbleList.size() == 0) {
            return null;
        }
        QBubbleTextSource[] qBubbleTextSourceArr = new QBubbleTextSource[scaleRotateViewState.mTextBubbleInfo.mTextBubbleList.size()];
        for (int i = 0; i < scaleRotateViewState.mTextBubbleInfo.mTextBubbleList.size(); i++) {
            TextBubbleInfo.TextBubble textBubble = scaleRotateViewState.mTextBubbleInfo.mTextBubbleList.get(i);
            if (textBubble != null) {
                String str = textBubble.mFontPath;
                String str2 = textBubble.mText;
                int i2 = textBubble.mTextColor;
                QBubbleTextSource createTextSource = createTextSource(null, str, 0, str2, i2, j, scaleRotateViewState.mEffectPosInfo.isHorFlip, scaleRotateViewState.mEffectPosInfo.isVerFlip);
                createTextSource.paramId = textBubble.mParamID;
                createTextSource.textAlignment = textBubble.mTextAlignment;
                QBubbleTextSource.QTextExtraEffect qTextExtraEffect = createTextSource.new QTextExtraEffect();
                // Shadow info enables the extra effect with zeroed shadow values, which are filled
                // only when the shadow is enabled; a disabled shadow still enables the effect.
                if (textBubble.mShadowInfo != null) {
                    qTextExtraEffect.enableEffect = true;
                    qTextExtraEffect.shadowBlurRadius = 0.0f;
                    qTextExtraEffect.shadowColor = 0;
                    qTextExtraEffect.shadowXShift = 0.0f;
                    qTextExtraEffect.shadowYShift = 0.0f;
                    if (textBubble.mShadowInfo.isbEnableShadow()) {
                        qTextExtraEffect.shadowBlurRadius = textBubble.mShadowInfo.getmShadowBlurRadius();
                        qTextExtraEffect.shadowColor = textBubble.mShadowInfo.getmShadowColor();
                        qTextExtraEffect.shadowXShift = textBubble.mShadowInfo.getmShadowXShift();
                        qTextExtraEffect.shadowYShift = textBubble.mShadowInfo.getmShadowYShift();
                    }
                    createTextSource.tee = qTextExtraEffect;
                }
                // Stroke settings go on the same effect object, so shadow and stroke combine; tee
                // stays unset when neither is present.
                if (textBubble.mStrokeInfo != null) {
                    qTextExtraEffect.enableEffect = true;
                    qTextExtraEffect.strokeColor = textBubble.mStrokeInfo.strokeColor;
                    qTextExtraEffect.strokeWPercent = textBubble.mStrokeInfo.strokeWPersent;
                    createTextSource.tee = qTextExtraEffect;
                }
                qBubbleTextSourceArr[i] = createTextSource;
            }
        }
        return qBubbleTextSourceArr;
    }

    /**
     * Copies each effect's destination range. When length is positive, a range with negative length is
     * replaced by one at the same position with that length. A null or empty list gives an empty
     * list.
     */
    public static ArrayList<VeRange> copyDestRangesWithLength(ArrayList<EffectDataModel> arrayList, int length) {
        ArrayList<VeRange> arrayList2 = new ArrayList<>();
        if (arrayList != null && arrayList.size() > 0) {
            Iterator<EffectDataModel> it = arrayList.iterator();
            while (it.hasNext()) {
                VeRange destRange = it.next().getDestRange();
                if (length <= 0 || destRange.getmTimeLength() >= 0) {
                    arrayList2.add(new VeRange(destRange));
                } else {
                    arrayList2.add(new VeRange(destRange.getmPosition(), length));
                }
            }
        }
        return arrayList2;
    }

    /**
     * A length of -1 makes every range a plain copy, including ranges with negative length.
     */
    public static ArrayList<VeRange> copyDestRanges(ArrayList<EffectDataModel> arrayList) {
        return copyDestRangesWithLength(arrayList, -1);
    }

    public static boolean isTemplateVersionSupported(String str) {
        // Returns false for an empty path, when style creation gives a nonzero status, or when the
        // style version is below the threshold.
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        QStyle qStyle = new QStyle();
        if (qStyle.create(str, "", 0) != 0 || qStyle.getVersion() < 196608) {
            return false;
        }
        return true;
    }
}
