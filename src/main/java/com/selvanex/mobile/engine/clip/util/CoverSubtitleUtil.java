/*
 * Reads and writes subtitle text for a storyboard: the front and back cover titles, which are
 * fetched through storyboard properties, and the text effects in groups 5 and -8. getSubtitleList
 * gathers all of these into EngineSubtitleInfoModel entries, but only when the storyboard tag
 * passes hasFeatureFlag. Each entry keeps its group type, its index and, for effects, its group
 * id, so updateCoverTitle and updateEffectSubtitle can later find the same title or effect and
 * write the edited view state back. Engine calls report success by returning 0.
 */
package com.selvanex.mobile.engine.clip.util;

import teldedex.engine.base.QBubbleTemplateInfo;
import teldedex.engine.base.QBubbleTextSource;
import teldedex.engine.base.QRange;
import teldedex.engine.clip.QClip;
import teldedex.engine.clip.QEffect;
import teldedex.engine.clip.QKeyFrameTransformData;
import teldedex.engine.clip.QMediaSource;
import teldedex.engine.clip.QUserData;
import teldedex.engine.cover.QCover;
import teldedex.engine.cover.QTitleInfo;
import teldedex.engine.storyboard.QStoryboard;
import teldedex.utils.QPoint;
import teldedex.utils.QRect;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;

import com.selvanex.mobile.engine.BubbleTemplateUtil;
import com.selvanex.mobile.engine.EngineHolder;
import com.selvanex.mobile.engine.clip.StoryboardClipUtil;
import com.selvanex.mobile.engine.clip.util.EngineConfig;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.geometry.RectUtils;
import com.selvanex.mobile.engine.util.EffectIdHelper;
import com.selvanex.mobile.engine.model.effect.EngineSubtitleInfoModel;
import com.selvanex.mobile.engine.model.effect.ScaleRotateViewState;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CoverSubtitleUtil {
    /**
     * Returns the bubble's own text when it is non-empty. Otherwise it falls back to the cover's
     * title user data and decodes every byte after the first as UTF-8, so user data of length 4
     * yields a string built from 3 bytes. A null source, or user data of length 0 or 1, gives "".
     */
    private static String getTitleText(QCover qCover, int index, QBubbleTextSource qBubbleTextSource) {
        if (qBubbleTextSource == null) {
            return "";
        }
        String text = qBubbleTextSource.getText();
        if (TextUtils.isEmpty(text)) {
            QUserData titleUserData = qCover.getTitleUserData(index);
            if (titleUserData != null && titleUserData.getUserDataLength() > 1) {
                // The text follows the first byte of the title user data
                byte[] bytes = new byte[(titleUserData.getUserDataLength() - 1)];
                System.arraycopy(titleUserData.getUserData(), 1, bytes, 0, titleUserData.getUserDataLength() - 1);
                return new String(bytes, Charset.forName("UTF-8"));
            }
            text = "";
        }
        return text;
    }

    /**
     * Returns null for a null storyboard or when the property is unset; any other value is cast to
     * QCover.
     */
    public static QCover getCover(QStoryboard qStoryboard) {
        Object property;
        if (qStoryboard == null || (property = qStoryboard.getProperty(16392)) == null) {
            return null;
        }
        return (QCover) property;
    }

    public static boolean hasCover(QStoryboard qStoryboard) {
        return getCover(qStoryboard) != null;
    }

    public static QCover getBackCover(QStoryboard qStoryboard) {
        Object property;
        if (qStoryboard == null || (property = qStoryboard.getProperty(16393)) == null) {
            return null;
        }
        return (QCover) property;
    }

    public static boolean hasBackCover(QStoryboard qStoryboard) {
        return getBackCover(qStoryboard) != null;
    }

    /**
     * Returns 0 when the storyboard is null or no tag is stored, which makes hasFeatureFlag false.
     */
    public static long getStoryboardTag(QStoryboard qStoryboard) {
        Object property;
        if (qStoryboard == null || (property = qStoryboard.getProperty(16394)) == null) {
            return 0;
        }
        return ((Long) property).longValue();
    }

    public static boolean hasFeatureFlag(QStoryboard qStoryboard) {
        // True only for tags strictly greater than 2^56 (72057594037927936). A tag exactly equal
        // to it, or the 0 returned for a missing tag, gives false.
        return getStoryboardTag(qStoryboard) > 72057594037927936L;
    }

    public static boolean enableFeature(QStoryboard qStoryboard) {
        if (qStoryboard == null) {
            return false;
        }
        // A null storyboard gives false without any engine call; otherwise the result is true only
        // when setProperty returns 0.
        return qStoryboard.setProperty(16401, Integer.valueOf(1)) == 0;
    }

    /**
     * Builds one model per non-null effect among positions 0 to count-1 in the group. mIndex is
     * the effect's position in the group, not its position in the returned list, and
     * updateEffectSubtitle relies on this to fetch the effect again. The storyboard must be
     * non-null because getDataClip is called on it directly.
     */
    public static List<EngineSubtitleInfoModel> getEffectSubtitles(QStoryboard qStoryboard, int groupId) {
        ArrayList<EngineSubtitleInfoModel> arrayList = new ArrayList<>();
        int effectCount = EffectUtils.getEffectCount(qStoryboard.getDataClip(), groupId);
        for (int index = 0; index < effectCount; index++) {
            QEffect effect = EffectUtils.getEffect(qStoryboard, groupId, index);
            if (effect != null) {
                EngineSubtitleInfoModel subtitleInfoModel = new EngineSubtitleInfoModel();
                // The range holds the start and then the length, so start 3000 and length 2000
                // become VeRange(3000, 2000). The start also locates the clip that holds the
                // subtitle.
                QRange qRange = (QRange) effect.getProperty(4315);
                int start = qRange.get(0);
                int length = qRange.get(1);
                subtitleInfoModel.mIndex = index;
                subtitleInfoModel.mTimeVeRange = new VeRange(start, length);
                // The view state is computed against the stored stream size. When it is null, the
                // text and preview position stay unset.
                ScaleRotateViewState bubbleViewState = EffectUtils.getBubbleViewState(effect, groupId, StoryboardUtil.getStoredStreamSize(qStoryboard));
                subtitleInfoModel.state = bubbleViewState;
                if (bubbleViewState != null) {
                    subtitleInfoModel.mText = bubbleViewState.getTextBubbleText();
                    subtitleInfoModel.previewPos = subtitleInfoModel.state.mBubbleStaticPos;
                }
                subtitleInfoModel.setGroupType(EngineSubtitleInfoModel.GroupType.StoryBoard);
                subtitleInfoModel.groupId = groupId;
                subtitleInfoModel.mClipIndex = StoryboardClipUtil.getClipPositionByTime(qStoryboard, start).index;
                subtitleInfoModel.mTemplatePath = EffectUtils.getStylePath(effect);
                arrayList.add(subtitleInfoModel);
            }
        }
        return arrayList;
    }

    private static String getClipTitleText(QClip qClip, int index) {
        if (!(qClip instanceof QCover)) {
            return "";
        }
        QCover qCover = (QCover) qClip;
        return getTitleText(qCover, index, qCover.getTitle(index));
    }

    /**
     * Creates one model per cover title. Timing and preview position come from the title's default
     * info for the LCID of EngineConfig's locale, and the text comes from getClipTitleText. The
     * template path comes from the title's bubble template id, and the view state is built from
     * that path and then given the default bubble text layout. A null cover or null size gives an
     * empty list.
     */
    private static List<EngineSubtitleInfoModel> buildCoverSubtitles(QCover qCover, EngineSubtitleInfoModel.GroupType groupType, VeMSize veMSize) {
        ArrayList<EngineSubtitleInfoModel> arrayList = new ArrayList<>();
        if (qCover == null || veMSize == null) {
            return arrayList;
        }
        int titleCount = qCover.getTitleCount();
        for (int index = 0; index < titleCount; index++) {
            QTitleInfo titleDefaultInfo = qCover.getTitleDefaultInfo(index, VideoFormatUtils.getLcid(EngineConfig.getLocale()));
            EngineSubtitleInfoModel subtitleInfoModel = new EngineSubtitleInfoModel();
            subtitleInfoModel.mTimeVeRange = EffectIdHelper.toVeRange(titleDefaultInfo);
            subtitleInfoModel.mText = getClipTitleText(qCover, index);
            subtitleInfoModel.setGroupType(groupType);
            subtitleInfoModel.mIndex = index;
            QBubbleTemplateInfo qBubbleTemplateInfo = titleDefaultInfo.bubbleInfo;
            // Uses -1 as the preview position when the default info has no bubble info.
            subtitleInfoModel.previewPos = qBubbleTemplateInfo != null ? qBubbleTemplateInfo.mBubbleStaticPos : -1;
            QBubbleTextSource coverTitle = qCover.getTitle(index);
            // A missing title leaves the template path null, and that null is then passed on to
            // getTextViewState.
            subtitleInfoModel.mTemplatePath = coverTitle != null ? BubbleTemplateUtil.getTemplatePathById(Long.valueOf(coverTitle.bubbleTemplateID)) : null;
            ScaleRotateViewState textViewState = EffectUtils.getTextViewState(subtitleInfoModel.mTemplatePath, veMSize);
            subtitleInfoModel.state = textViewState;
            if (textViewState != null) {
                BubbleTextUtil.layoutBubbleTextDefault(textViewState, subtitleInfoModel.mTemplatePath, veMSize);
            }
            arrayList.add(subtitleInfoModel);
        }
        return arrayList;
    }

    /**
     * Returns entries in this order: effects of group 5, effects of group -8, front cover titles,
     * then back cover titles. The cover lists are built first but appended last. Each entry's
     * mIndex counts within its own group only. A null storyboard, or one that fails
     * hasFeatureFlag, gives an empty list.
     */
    public static List<EngineSubtitleInfoModel> getSubtitleList(QStoryboard qStoryboard, VeMSize veMSize) {
        ArrayList<EngineSubtitleInfoModel> arrayList = new ArrayList<>();
        if (qStoryboard == null || !hasFeatureFlag(qStoryboard)) {
            return arrayList;
        }
        List<EngineSubtitleInfoModel> buildCoverSubtitles = buildCoverSubtitles(getCover(qStoryboard), EngineSubtitleInfoModel.GroupType.Cover, veMSize);
        List<EngineSubtitleInfoModel> buildCoverSubtitles2 = buildCoverSubtitles(getBackCover(qStoryboard), EngineSubtitleInfoModel.GroupType.BackCover, veMSize);
        List<EngineSubtitleInfoModel> effectSubtitles = getEffectSubtitles(qStoryboard, 5);
        List<EngineSubtitleInfoModel> effectSubtitles2 = getEffectSubtitles(qStoryboard, -8);
        arrayList.addAll(effectSubtitles);
        arrayList.addAll(effectSubtitles2);
        Log.d("QEThemeUtil", "coverTitleList=" + buildCoverSubtitles.size() + ", backCoverTitleList=" + buildCoverSubtitles2.size() + ", effectList=" + effectSubtitles.size() + ", effectAnimList=" + effectSubtitles2.size());
        arrayList.addAll(buildCoverSubtitles);
        arrayList.addAll(buildCoverSubtitles2);
        return arrayList;
    }

    /**
     * Picks the front or back cover by the model's group type; any other group type returns false.
     * The existing title's text color, rotation angle and template id are kept, while the text and
     * rectangle come from model.state. Returns false when the cover, the title or the state is
     * missing, or when setTitle returns nonzero.
     */
    public static boolean updateCoverTitle(QStoryboard qStoryboard, VeMSize veMSize, EngineSubtitleInfoModel model) {
        QBubbleTextSource qBubbleTextSource;
        QCover cover;
        if (model.getGroupType() == EngineSubtitleInfoModel.GroupType.Cover) {
            cover = getCover(qStoryboard);
        } else {
            cover = model.getGroupType() == EngineSubtitleInfoModel.GroupType.BackCover ? getBackCover(qStoryboard) : null;
        }
        if (cover == null) {
            return false;
        }
        QBubbleTextSource title = cover.getTitle(model.mIndex);
        if (title == null) {
            return false;
        }
        int textColor = title.getTextColor();
        // The LCID comes from this class's getLocale, which uses the context's configuration
        // locale and falls back to Chinese.
        QTitleInfo titleDefaultInfo = cover.getTitleDefaultInfo(0, VideoFormatUtils.getLcid(getLocale()));
        // Alignment is always taken from title 0's default info, whatever model.mIndex is, and
        // falls back to 16 when that info or its bubble info is absent.
        int alignment = titleDefaultInfo != null && titleDefaultInfo.bubbleInfo != null ? titleDefaultInfo.bubbleInfo.mTextAlignment : 16;
        // Truncates the title's rotation angle to an int.
        int rotateAngle = (int) title.getRotateAngle();
        ScaleRotateViewState scaleRotateViewState = model.state;
        if (scaleRotateViewState != null) {
            qBubbleTextSource = buildBubbleTextSource(scaleRotateViewState, textColor, alignment, rotateAngle, scaleRotateViewState.getTextBubbleText(), veMSize, title.bubbleTemplateID);
        } else {
            qBubbleTextSource = null;
        }
        if (qBubbleTextSource == null) {
            return false;
        }
        return cover.setTitle(model.mIndex, qBubbleTextSource) == 0;
    }

    /**
     * Takes the rectangle from the view state's rect area, converted through RectUtils, and pairs
     * it with fixed arguments: -1, a (0, 0) point and 100. Returns null only when veMSize is null.
     */
    public static QBubbleTextSource buildBubbleTextSource(ScaleRotateViewState scaleRotateViewState, int textColor, int alignment, int rotation, String str, VeMSize veMSize, long templateId) {
        if (veMSize == null) {
            return null;
        }
        QRect qRect = RectUtils.rectToQRect(RectUtils.toRect(scaleRotateViewState.mEffectPosInfo.getRectArea()));
        QBubbleTextSource qBubbleTextSource = new QBubbleTextSource(-1, false, false, rotation, new QPoint(0, 0), qRect, 100, textColor, str, templateId, null);
        // Alignment is set as a field after construction, not through the constructor.
        qBubbleTextSource.textAlignment = alignment;
        return qBubbleTextSource;
    }

    // Picks the key frame with the largest width ratio
    private static QKeyFrameTransformData.Value getLargestKeyFrameValue(QEffect qEffect) {
        // Returns null when the effect or its key-frame property is missing, or when the value
        // array is null or empty. The comparison is strictly greater-than, so ties keep the
        // earlier frame: width ratios 1.0, 1.5, 1.5 select the frame at index 1.
        if (qEffect != null && qEffect.getProperty(4198) != null) {
            QKeyFrameTransformData.Value[] values = ((QKeyFrameTransformData) qEffect.getProperty(4198)).values;
            if (values == null || values.length <= 0) {
                return null;
            }
            QKeyFrameTransformData.Value value = values[0];
            for (QKeyFrameTransformData.Value candidate : values) {
                if (candidate.widthRatio > value.widthRatio) {
                    value = candidate;
                }
            }
            return value;
        }
        return null;
    }

    public static QRect computeKeyFrameRect(QKeyFrameTransformData.Value value, QRect qRect) {
        // A null base rectangle, or one with zero width or height, yields null. The value itself
        // must be non-null.
        if (qRect == null || qRect.right - qRect.left == 0 || qRect.bottom - qRect.top == 0) {
            return null;
        }
        int x = value.x;
        float widthRatio = value.widthRatio;
        int y = value.y;
        float heightRatio = value.heightRatio;
        // Centers a rectangle on the key frame's (x, y) and scales the base rectangle's width and
        // height by the ratios. Example: base 0,0,200,100 with x=500, y=300, widthRatio 1.5 and
        // heightRatio 2 gives width 300 and height 200, so the result is 350,200,650,400. The int
        // casts truncate toward zero.
        return new QRect((int) (((float) x) - ((((float) (qRect.right - qRect.left)) * widthRatio) / 2.0f)), (int) (((float) y) - ((((float) (qRect.bottom - qRect.top)) * heightRatio) / 2.0f)), (int) (((float) x) + ((((float) (qRect.right - qRect.left)) * widthRatio) / 2.0f)), (int) (((float) y) + ((((float) (qRect.bottom - qRect.top)) * heightRatio) / 2.0f)));
    }

    private static QRect getEffectRect(QEffect qEffect) {
        QKeyFrameTransformData.Value largestKeyFrameValue = getLargestKeyFrameValue(qEffect);
        if (largestKeyFrameValue == null) {
            return null;
        }
        // The base rectangle is property 4208 of the same effect.
        return computeKeyFrameRect(largestKeyFrameValue, (QRect) qEffect.getProperty(4208));
    }

    /**
     * Returns 0 on success and 1 when any input is null or a checked engine call fails. It writes
     * the rectangle, then a point holding the size, then the bubble media source, and stops at the
     * first failure, so properties that were already written stay changed.
     */
    public static int applyBubbleToEffect(QEffect qEffect, ScaleRotateViewState scaleRotateViewState, String str, VeMSize veMSize) {
        if (qEffect == null || scaleRotateViewState == null || veMSize == null) {
            return 1;
        }
        QRect effectRect = getEffectRect(qEffect);
        // When the effect has no usable key-frame rectangle, the rectangle comes from the view
        // state's own rect area.
        if (effectRect == null) {
            Rect posRect = RectUtils.toRect(scaleRotateViewState.mEffectPosInfo.getRectArea());
            effectRect = new QRect(posRect.left, posRect.top, posRect.right, posRect.bottom);
        }
        qEffect.setProperty(4102, effectRect);
        QPoint qPoint = new QPoint();
        qPoint.x = veMSize.width;
        qPoint.y = veMSize.height;
        if (qEffect.setProperty(4110, qPoint) != 0) {
            return 1;
        }
        // The view state's text color fills both color arguments. The center point is the integer
        // midpoint of the rectangle, so 350,200,650,400 gives (500, 300). The template id is
        // looked up from the style path passed in.
        QBubbleTextSource qBubbleTextSource = new QBubbleTextSource(scaleRotateViewState.getTextColor(), false, false, scaleRotateViewState.mEffectPosInfo.degree, new QPoint((effectRect.left + effectRect.right) / 2, (effectRect.top + effectRect.bottom) / 2), effectRect, 100, scaleRotateViewState.getTextColor(), scaleRotateViewState.getTextBubbleText(), BubbleTemplateUtil.getTemplateIdByPath(str).longValue(), null);
        qEffect.getProperty(2);
        // Wraps the bubble in a media source built with 2 and true before setting it on the
        // effect.
        if (qEffect.setProperty(4104, new QMediaSource(2, true, qBubbleTextSource)) != 0) {
            return 1;
        }
        return 0;
    }

    /**
     * Fetches the effect again by the model's group id and index, as recorded by
     * getEffectSubtitles, and reapplies the bubble using the effect's current style path and a new
     * VeMSize copied from veMSize. Returns true only when applyBubbleToEffect returns 0.
     */
    public static boolean updateEffectSubtitle(QStoryboard qStoryboard, VeMSize veMSize, EngineSubtitleInfoModel model) {
        QEffect effect = EffectUtils.getEffect(qStoryboard, model.groupId, model.mIndex);
        if (effect != null) {
            int applyBubbleToEffect = applyBubbleToEffect(effect, model.state, EffectUtils.getStylePath(effect), veMSize != null ? new VeMSize(veMSize.width, veMSize.height) : null);
            if (applyBubbleToEffect == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Falls back to Locale.CHINESE when there is no context, no resources or no configuration.
     */
    public static Locale getLocale() {
        Context context = EngineHolder.getContext();
        if (context != null && context.getResources() != null && context.getResources().getConfiguration() != null) {
            return context.getResources().getConfiguration().locale;
        }
        return Locale.CHINESE;
    }
}
