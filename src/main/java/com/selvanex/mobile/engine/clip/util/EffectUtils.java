/*
 * Static helpers that read and write editing effects held by an engine clip or by a storyboard's
 * data clip, addressing each effect by a group id and an index inside that group. Writers turn an
 * EffectDataModel into engine properties step by step, stopping at the first nonzero engine result
 * and, where they created the effect, removing and destroying it again. readModel and getModels
 * run the other way, rebuilding models from the same property ids so that a written model reads
 * back alike. Repair routines such as fixEffects, fixOldSuperFx and the layer fixers walk a group
 * from its last index down, so a removal does not shift effects still to visit. Most int results
 * pass on the engine's code, with 0 for success and 1 or 2 for null or rejected input.
 */
package com.selvanex.mobile.engine.clip.util;

import teldedex.engine.base.QAudioGain;
import teldedex.engine.base.QBubbleTemplateInfo;
import teldedex.engine.base.QBubbleTextSource;
import teldedex.engine.base.QRange;
import teldedex.engine.base.QStyle;
import teldedex.engine.base.QTextMulInfo;
import teldedex.engine.base.QUtils;
import teldedex.engine.clip.QClip;
import teldedex.engine.clip.QEffect;
import teldedex.engine.clip.QFade;
import teldedex.engine.clip.QKeyFrameTransformData;
import teldedex.engine.clip.QMediaMulSource;
import teldedex.engine.clip.QMediaSource;
import teldedex.engine.storyboard.QStoryboard;
import teldedex.utils.LogUtils;
import teldedex.utils.QPoint;
import teldedex.utils.QRect;
import teldedex.utils.QSize;

import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.Log;

import com.selvanex.mobile.engine.BubbleTemplateUtil;
import com.selvanex.mobile.engine.EngineHolder;
import com.selvanex.mobile.engine.clip.ClipEffectHelper;
import com.selvanex.mobile.engine.config.EffectGroupUtils;
import com.selvanex.mobile.engine.clip.util.EngineConfig;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.geometry.FileUtils;
import com.selvanex.mobile.engine.geometry.MediaTypeUtils;
import com.selvanex.mobile.engine.geometry.RangeUtils;
import com.selvanex.mobile.engine.geometry.RectUtils;
import com.selvanex.mobile.engine.kit.KitAttributeCodec;
import com.selvanex.mobile.engine.kit.KitEffectAttribute;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.PrecisionModel;
import com.selvanex.mobile.engine.model.effect.EffectAudioInfo;
import com.selvanex.mobile.engine.model.effect.EffectKeyFrameRange;
import com.selvanex.mobile.engine.model.effect.EffectPosInfo;
import com.selvanex.mobile.engine.model.effect.MosaicInfo;
import com.selvanex.mobile.engine.model.effect.ScaleRotateViewState;
import com.selvanex.mobile.engine.model.effect.StrokeInfo;
import com.selvanex.mobile.engine.model.effect.TextAnimInfo;
import com.selvanex.mobile.engine.model.effect.TextBubbleInfo;
import com.selvanex.mobile.engine.model.effect.TextEffectParams;
import com.selvanex.mobile.engine.model.effect.utils.EffectRangeUtils;
import com.selvanex.mobile.engine.util.EffectIdHelper;
import com.selvanex.mobile.engine.template.SuperFxFilter;
import com.selvanex.mobile.engine.template.TextTranslateUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class EffectUtils {
    /**
     * Returns the key frame's rotation, or 0 for a null value.
     */
    private static float getRotation(QKeyFrameTransformData.Value value) {
        if (value == null) {
            return 0.0f;
        }
        return value.rotation;
    }

    /**
     * Stores the opacity as a Float under property 4164, the id getAlpha reads back;
     * applyModelToEffect passes the model's alpha here. A null effect gives 2, otherwise the
     * engine's result is returned.
     */
    public static int setAlpha(QEffect qEffect, float alpha) {
        if (qEffect == null) {
            return 2;
        }
        return qEffect.setProperty(4164, Float.valueOf(alpha));
    }

    /**
     * The effect is destroyed only after the clip reports a successful removal, so a failed
     * removal leaves it attached and usable. A missing effect, from a null clip or an index out of
     * range, returns 0, so clearGroup and prepareStoryboardForWatermark see no error for an index
     * that is already gone.
     */
    public static int removeEffectAt(QClip qClip, int groupId, int index) {
        QEffect effectByGroup = getEffectByGroup(qClip, groupId, index);
        if (effectByGroup != null) {
            int removeEffect = qClip.removeEffect(effectByGroup);
            if (removeEffect == 0) {
                effectByGroup.destory();
            }
            return removeEffect;
        }
        return 0;
    }

    /**
     * ensureSubItem must succeed first; its nonzero result is returned before the type 15 sub item
     * is looked up. The value i then goes in as entry ID 1 of property 4129 on that sub item.
     * qEffect must be non-null because ensureSubItem uses it without a check.
     */
    public static int setSubItemValue(QEffect qEffect, int i) {
        int ensureSubItem = ensureSubItem(qEffect);
        if (ensureSubItem != 0) {
            return ensureSubItem;
        }
        QEffect subItemEffect = qEffect.getSubItemEffect(15, 0.0f);
        QStyle.QEffectPropertyData qEffectPropertyData = new QStyle.QEffectPropertyData();
        qEffectPropertyData.mID = 1;
        qEffectPropertyData.mValue = i;
        return subItemEffect.setProperty(4129, qEffectPropertyData);
    }

    /**
     * The scan starts from the group's default layer id, so the result is never below it. Example:
     * default 3.0 with effects at 2.5 and 4.0 gives 4.0; effects at 1.0 and 2.0 give 3.0; an empty
     * group or a null clip gives the default.
     */
    public static float getMaxLayerId(QClip qClip, int groupId) {
        int effectCount = getEffectCount(qClip, groupId);
        float defaultLayerId = EffectGroupUtils.getDefaultLayerId(groupId);
        for (int index = 0; index < effectCount; index++) {
            QEffect effectByGroup = getEffectByGroup(qClip, groupId, index);
            if (effectByGroup != null) {
                float layerId = getLayerId(effectByGroup);
                if (layerId > defaultLayerId) {
                    defaultLayerId = layerId;
                }
            }
        }
        return defaultLayerId;
    }

    /**
     * The track type is derived from the group id in the same way as in getEffectByGroup, so
     * counts and index lookups agree. A null clip counts as 0 effects.
     */
    public static int getEffectCount(QClip qClip, int groupId) {
        if (qClip == null) {
            return 0;
        }
        return qClip.getEffectCountByGroup(EffectGroupUtils.getTrackType(groupId), groupId);
    }

    /**
     * Storyboard effects live on its data clip; a null storyboard or an index outside the group
     * gives null.
     */
    public static QEffect getEffect(QStoryboard qStoryboard, int groupId, int index) {
        if (qStoryboard == null) {
            return null;
        }
        return getEffectByGroup(qStoryboard.getDataClip(), groupId, index);
    }

    /**
     * Fade length used by setFadeEffect: 0 when z is false, otherwise half of i capped at 2000.
     * Example: 3000 gives 1500, 6000 gives 2000, 0 gives 0.
     */
    private static int getFadeLength(boolean z, int i) {
        if (!z) {
            return 0;
        }
        return Math.min(2000, i / 2);
    }

    /**
     * Compares the source path with the engine asset path of the bundled dummy.mp3 as
     * MediaTypeUtils builds it, whereas isDummyAudioPath uses the bare relative suffix. An empty
     * or missing path is not dummy audio.
     */
    private static boolean isDummyAudioFile(QEffect qEffect) {
        String effectPath = getEffectPath(qEffect);
        if (!TextUtils.isEmpty(effectPath)) {
            return effectPath.endsWith(MediaTypeUtils.getEngineAssetPath("engine/ini/dummy.mp3"));
        }
        return false;
    }

    /**
     * Takes the first gain entry of property 4209 and scales it to a percentage, truncating.
     * Example: a gain of 0.555 gives 55. A null effect gives 0, but an effect without gain data or
     * with an empty gain array gives 100, the level that a gain of 1.0 stands for in setVolume.
     */
    public static int getVolume(QEffect qEffect) {
        if (qEffect == null) {
            return 0;
        }
        QAudioGain qAudioGain = (QAudioGain) qEffect.getProperty(4209);
        if (qAudioGain != null) {
            float[] fArr = qAudioGain.gain;
            if (fArr != null && fArr.length != 0) {
                return (int) (fArr[0] * 100.0f);
            }
        }
        return 100;
    }

    /**
     * Resolves the media source in property 4104: a bubble text source maps through its bubble
     * template id to a template path, a String source is used as it is, any other source gives "".
     * The path is returned only when it is non-empty and the file exists, so a null effect, a
     * missing file or an unknown source all give "".
     */
    public static String getStylePath(QEffect qEffect) {
        String e2;
        String str = "";
        if (qEffect != null) {
            QMediaSource qMediaSource = (QMediaSource) qEffect.getProperty(4104);
            if (qMediaSource != null) {
                Object source = qMediaSource.getSource();
                if (source instanceof QBubbleTextSource) {
                    e2 = BubbleTemplateUtil.getTemplatePath(((QBubbleTextSource) source).getBubbleTemplateID());
                } else if (source instanceof String) {
                    e2 = (String) source;
                } else {
                    e2 = "";
                }
                if (!TextUtils.isEmpty(e2) && FileUtils.isFileExisted(e2)) {
                    str = e2;
                }
            }
        }
        return str;
    }

    /**
     * Property 4103 is returned only when it is a String naming an existing file; every other
     * case, a null effect included, gives "".
     */
    public static String getFilePath(QEffect qEffect) {
        if (qEffect != null) {
            Object property = qEffect.getProperty(4103);
            if (property instanceof String) {
                String str = (String) property;
                if (!TextUtils.isEmpty(str) && FileUtils.isFileExisted(str)) {
                    return str;
                }
            }
        }
        return "";
    }

    /**
     * Reads property 4164 as a Float, defaulting to 1 for a null effect or a missing value; the
     * cast requires the property to hold a Float, as setAlpha writes it.
     */
    private static float getAlpha(QEffect qEffect) {
        if (qEffect == null) {
            return 1.0f;
        }
        Object property = qEffect.getProperty(4164);
        if (property != null) {
            return ((Float) property).floatValue();
        }
        return 1.0f;
    }

    /**
     * Reads the rectangle from property 4102, the rotation from 4121 and the two flip flags from
     * 4122 and 4123, the ids applyPosition writes when z is false, using 0 and false for missing
     * values. No rectangle gives null. qEffect must be non-null, as it is used before any check.
     */
    public static EffectPosInfo getPosInfo(QEffect qEffect) {
        Rect rect;
        float f2;
        boolean z;
        boolean z2;
        QRect qRect = (QRect) qEffect.getProperty(4102);
        if (qRect == null) {
            return null;
        }
        Object property = qEffect.getProperty(4121);
        if (property != null) {
            rect = new Rect(qRect.left, qRect.top, qRect.right, qRect.bottom);
            f2 = ((Float) property).floatValue();
        } else {
            rect = new Rect(qRect.left, qRect.top, qRect.right, qRect.bottom);
            f2 = 0.0f;
        }
        Object property2 = qEffect.getProperty(4122);
        if (property2 != null) {
            z = ((Boolean) property2).booleanValue();
        } else {
            z = false;
        }
        Object property3 = qEffect.getProperty(4123);
        if (property3 != null) {
            z2 = ((Boolean) property3).booleanValue();
        } else {
            z2 = false;
        }
        return new EffectPosInfo(RectUtils.toRectF(rect), f2, z, z2);
    }

    /**
     * Reads the effect prop data entries with IDs 1 and 2, the IDs setMosaic writes, treating a
     * missing entry as 0. Each entry is fetched twice, once for the null test and once for its
     * value.
     */
    private static MosaicInfo getMosaicInfo(QEffect qEffect) {
        int i = qEffect.getEffectPropData(1) != null ? qEffect.getEffectPropData(1).mValue : 0;
        int i2 = qEffect.getEffectPropData(2) != null ? qEffect.getEffectPropData(2).mValue : 0;
        return new MosaicInfo(i, i2);
    }

    /**
     * Text of the bubble source in property 4104; "" for a null effect, a missing media source or
     * a source that is not a QBubbleTextSource.
     */
    public static String getBubbleText(QEffect qEffect) {
        QBubbleTextSource qBubbleTextSource;
        if (qEffect != null) {
            QMediaSource qMediaSource = (QMediaSource) qEffect.getProperty(4104);
            if (qMediaSource != null && (qMediaSource.getSource() instanceof QBubbleTextSource) && (qBubbleTextSource = (QBubbleTextSource) qMediaSource.getSource()) != null) {
                return qBubbleTextSource.text;
            }
        }
        return "";
    }

    /**
     * Same lookup as getBubbleText, returning the auxiliary font path of the bubble source
     * instead, with "" in the same fallback cases.
     */
    public static String getBubbleFont(QEffect qEffect) {
        QBubbleTextSource qBubbleTextSource;
        if (qEffect != null) {
            QMediaSource qMediaSource = (QMediaSource) qEffect.getProperty(4104);
            if (qMediaSource != null && (qMediaSource.getSource() instanceof QBubbleTextSource) && (qBubbleTextSource = (QBubbleTextSource) qMediaSource.getSource()) != null) {
                return qBubbleTextSource.auxiliaryFont;
            }
        }
        return "";
    }

    /**
     * Queries external source slot 0 into a holder pre-filled with the full range (0,-1) and an
     * empty path, then returns the source as a String. setExternalPath writes the same slot. A
     * null effect, or a holder whose source comes back null, gives "".
     */
    public static String getExternalPath(QEffect qEffect) {
        if (qEffect == null) {
            return "";
        }
        QEffect.QEffectExternalSource qEffectExternalSource = new QEffect.QEffectExternalSource();
        qEffectExternalSource.mDataRange = new QRange(0, -1);
        qEffectExternalSource.mSource = new QMediaSource(0, false, "");
        qEffect.getExternalSource(0, qEffectExternalSource);
        if (qEffectExternalSource.mSource != null && qEffectExternalSource.mSource.getSource() != null) {
            return (String) qEffectExternalSource.mSource.getSource();
        }
        return "";
    }

    /**
     * Layer id from property 4100 as a Float, or 0 when the effect or the value is missing;
     * getMaxLayerId, isLayerMismatch, bumpLayerIds and readModel rely on it.
     */
    private static float getLayerId(QEffect qEffect) {
        if (qEffect == null) {
            return 0.0f;
        }
        Object property = qEffect.getProperty(4100);
        if (property == null) {
            return 0.0f;
        }
        return ((Float) property).floatValue();
    }

    /**
     * When no type 15 sub item exists, one is created with mode 0, frame type 1, layer 0 and a
     * bundled collage template as source, and the engine's result for that is returned. An
     * existing sub item is left as it is and 0 comes back. setSubItemValue and applyColorSubItem
     * stop on a nonzero result here. qEffect must be non-null.
     */
    public static int ensureSubItem(QEffect qEffect) {
        if (qEffect.getSubItemEffect(15, 0.0f) == null) {
            QEffect.QEffectSubItemSource qEffectSubItemSource = new QEffect.QEffectSubItemSource();
            qEffectSubItemSource.m_fLayerID = 0.0f;
            qEffectSubItemSource.m_nEffectMode = 0;
            qEffectSubItemSource.m_nEffctSubType = QEffect.getSubItemType(5404319552845578251L);
            qEffectSubItemSource.m_nFrameType = 1;
            qEffectSubItemSource.m_mediaSource = new QMediaSource(0, false, "assets_android://teldedex/collage/0x4B000000000F000B.xyt");
            return qEffect.setSubItemSource(qEffectSubItemSource);
        }
        if (qEffect.getSubItemEffect(15, 0.0f) == null) {
            return 1;
        }
        return 0;
    }

    /**
     * Picks, among the key frames in property 4198, the one with the largest widthRatio; a tie
     * keeps the earlier frame. A null effect, missing data or an empty array give null.
     * getKeyFrameRect applies this value to the base rectangle, so the rectangle written in
     * applyPosition and setBubble follows the widest key frame.
     */
    private static QKeyFrameTransformData.Value getMaxKeyFrameValue(QEffect qEffect) {
        if (qEffect == null) {
            return null;
        }
        if (qEffect.getProperty(4198) == null) {
            return null;
        }
        QKeyFrameTransformData.Value[] values = ((QKeyFrameTransformData) qEffect.getProperty(4198)).values;
        if (values != null && values.length > 0) {
            // the key frame with the widest scale
            QKeyFrameTransformData.Value maxValue = values[0];
            for (QKeyFrameTransformData.Value value : values) {
                if (value.widthRatio > maxValue.widthRatio) {
                    maxValue = value;
                }
            }
            return maxValue;
        }
        return null;
    }

    /**
     * True when the source path ends with "engine/ini/dummy.mp3"; isThemeMusicDummy uses this
     * check, while isEffectValid uses isDummyAudioFile.
     */
    private static boolean isDummyAudioPath(QEffect qEffect) {
        String effectPath = getEffectPath(qEffect);
        if (!TextUtils.isEmpty(effectPath)) {
            return effectPath.endsWith("engine/ini/dummy.mp3");
        }
        return false;
    }

    /**
     * The models are read before the removal, so index still points to the same model
     * afterwards.
     */
    private static boolean moveToRecordGroup(QStoryboard qStoryboard, int groupId, int index) {
        // Models are read from group 4; changeRecordGroupId, the only caller, passes groupId 4, so
        // the model at index describes the effect that is about to be removed.
        List<EffectDataModel> models = ClipEffectHelper.getEffectModels(qStoryboard, 4);
        boolean moved = false;
        if (models != null && models.size() > index && models.get(index) != null) {
            // A failed removal returns false before the model is touched, leaving the effect in
            // its group.
            if (ClipEffectHelper.removeEffect(qStoryboard, groupId, index) != 0) {
                return false;
            }
            EffectDataModel effectDataModel = models.get(index);
            // The model moves to group 11 and addEffectToStoryboard builds a new effect from it;
            // moved becomes true only when that succeeds, and by then the old effect is already
            // gone from group 4.
            effectDataModel.groupId = 11;
            if (addEffectToStoryboard(qStoryboard, effectDataModel) == 0) {
                moved = true;
            }
        }
        return moved;
    }

    /**
     * Path of the type 15 sub item of the effect at index; null when there is no effect or sub
     * item.
     */
    public static String getSubItemSourcePath(QStoryboard qStoryboard, int groupId, int index) {
        return getSubItemSourcePath(getEffect(qStoryboard, groupId, index));
    }

    /**
     * Theme music is read as the first effect of group 1; its source path, or "" when there is
     * none.
     */
    public static String getThemeMusicPath(QStoryboard qStoryboard) {
        return getEffectPath(getEffect(qStoryboard, 1, 0));
    }

    /**
     * True when group 1 has at least one effect and its first effect does not play the bundled
     * dummy track.
     */
    public static boolean hasRealThemeMusic(QStoryboard qStoryboard) {
        return getEffectCountOf(qStoryboard, 1) > 0 && !isThemeMusicDummy(qStoryboard);
    }

    public static boolean isThemeMusicDummy(QStoryboard qStoryboard) {
        return isDummyAudioPath(getEffect(qStoryboard, 1, 0));
    }

    public static boolean isStoryboardSupported(QStoryboard qStoryboard) {
        return true;
    }

    /**
     * For each clip, the first entry of its property 12343 array supplies a template id, kept only
     * when BubbleTemplateUtil resolves it to a non-empty path. Clips without that data are
     * skipped, so the list may be shorter than the clip count and may hold the same id twice. A
     * null storyboard gives an empty list.
     */
    public static ArrayList<String> getCamExportedTemplateIds(QStoryboard qStoryboard) {
        ArrayList<String> arrayList = new ArrayList<>();
        if (qStoryboard == null) {
            return arrayList;
        }
        int clipCount = qStoryboard.getClipCount();
        for (int i = 0; i < clipCount; i++) {
            QClip.QCamExportedEffectData[] exportedEffects = (QClip.QCamExportedEffectData[]) qStoryboard.getClip(i).getProperty(12343);
            if (exportedEffects != null && exportedEffects.length > 0) {
                long templateId = exportedEffects[0].mlTemplateID;
                if (!TextUtils.isEmpty(BubbleTemplateUtil.getTemplatePath(templateId))) {
                    arrayList.add(EffectIdHelper.toTemplateIdString(templateId));
                }
            }
        }
        return arrayList;
    }

    /**
     * Appends every non-empty group 3 bubble text in index order, each followed by a comma.
     * Example: texts "Hi", "" and "Yo" give "Hi,Yo,". A null storyboard gives "".
     */
    public static String getAllBubbleTexts(QStoryboard qStoryboard) {
        if (qStoryboard == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        int effectCount = getEffectCount(qStoryboard.getDataClip(), 3);
        for (int i = 0; i < effectCount; i++) {
            String bubbleText = getBubbleText(getEffect(qStoryboard, 3, i));
            if (!TextUtils.isEmpty(bubbleText)) {
                builder.append(bubbleText);
                builder.append(',');
            }
        }
        return builder.toString();
    }

    /**
     * Layers are renumbered only when isAudioLayerMismatched reports false; otherwise the method
     * returns without changes. From the base EffectRangeUtils.getLayerIdInit(true), each
     * successful step adds 1: theme music, then group 1, then group 11, with group 4 taking the
     * base left after that. Example with base L and every step succeeding: theme at L, group 1
     * counted from L+1, group 11 from L+2, group 4 from L+3. An empty group counts as success in
     * fixAudioEffectLayer, so it still moves the base up.
     */
    public static void fixAudioLayers(QStoryboard qStoryboard) {
        if (qStoryboard == null) {
            return;
        }
        if (isAudioLayerMismatched(qStoryboard)) {
            return;
        }
        float layerId = EffectRangeUtils.getLayerIdInit(true);
        if (fixThemeMusicLayer(qStoryboard)) {
            layerId += 1.0f;
        }
        if (fixAudioEffectLayer(qStoryboard, 1, layerId)) {
            layerId += 1.0f;
        }
        fixAudioEffectLayer(qStoryboard, 4, fixAudioEffectLayer(qStoryboard, 11, layerId) ? layerId + 1.0f : layerId);
    }

    /**
     * Scans group 1 from the last index down for the first effect whose property 4128 is true,
     * gives it the initial layer id and the destination range (0,-1) in property 4315, and returns
     * true only when both writes succeed. Effects with 4128 absent or false are passed over; an
     * empty group, no such effect, a failed write or a null effect, which ends the scan, give
     * false.
     */
    public static boolean fixThemeMusicLayer(QStoryboard qStoryboard) {
        int effectCount = getEffectCount(qStoryboard.getDataClip(), 1) - 1;
        while (effectCount >= 0) {
            QEffect effect = getEffect(qStoryboard, 1, effectCount);
            if (effect == null) {
                LogUtils.d("fixThemeMusicLayer", "Theme qEffect == null");
                return false;
            }
            Object property = effect.getProperty(4128);
            if (property == null || !((Boolean) property).booleanValue()) {
                effectCount--;
                continue;
            }
            if (setLayerId(effect, (float) EffectRangeUtils.getLayerIdInit(true)) != 0) {
                return false;
            }
            if (effect.setProperty(4315, RangeUtils.toQRange(new VeRange(0, -1))) == 0) {
                return true;
            }
            break;
        }
        return false;
    }

    /**
     * Compares the first effect of three groups with fixed layer ids: group 1 with 4, group 11
     * with 3, group 4 with 2. Any group whose first effect sits elsewhere makes the result true;
     * an empty group never does, and a null storyboard gives false.
     */
    public static boolean isAudioLayerMismatched(QStoryboard qStoryboard) {
        if (qStoryboard == null) {
            return false;
        }
        if (isLayerMismatch(qStoryboard, 1, 4)) {
            return true;
        }
        if (isLayerMismatch(qStoryboard, 11, 3)) {
            return true;
        }
        if (isLayerMismatch(qStoryboard, 4, 2)) {
            return true;
        }
        return false;
    }

    /**
     * Removes group 6 effects whose style path maps, through the template provider, to an id in
     * SuperFxFilter.oldSuperFxIds. Walking from the last index down keeps the indexes of effects
     * not yet visited valid after a removal. An effect is destroyed only after a successful
     * removal. A null effect ends the scan, and without a template provider nothing is removed.
     * qStoryboard must be non-null.
     */
    public static void fixOldSuperFx(QStoryboard qStoryboard) {
        for (int i = getEffectCount(qStoryboard.getDataClip(), 6) - 1; i >= 0; i--) {
            QEffect effect = getEffect(qStoryboard, 6, i);
            if (effect == null) {
                LogUtils.d("fixOldSuperFx", "Theme qEffect == null");
                return;
            }
            String stylePath = getStylePath(effect);
            if (!TextUtils.isEmpty(stylePath) && EngineHolder.getTemplateProvider() != null) {
                String templateId = EffectIdHelper.toTemplateIdString(EngineHolder.getTemplateProvider().getTemplateId(stylePath));
                if (!TextUtils.isEmpty(templateId) && SuperFxFilter.oldSuperFxIds.contains(templateId)) {
                    if (qStoryboard.getDataClip().removeEffect(effect) == 0) {
                        effect.destory();
                    }
                }
            }
        }
    }

    /**
     * Replaces every group 1 effect with one new effect for the path str: source range (i, i2),
     * property 4113 set to 1, property 4114 set to i5, and after insertion the destination range
     * (i3, i4) in property 4315. A negative i4 is stored as Integer.MAX_VALUE, so i3 0 and i4 -1
     * give (0, Integer.MAX_VALUE). Each failure returns 1; failures after creation destroy the new
     * effect and, once it is inserted, remove it first. The cleared effects are not restored.
     */
    public static int addRangedEffect(QClip qClip, String str, int i, int i2, int i3, int i4, int i5) {
        if (qClip == null) {
            return 1;
        }
        clearGroup(qClip, 1);
        QEffect qEffect = new QEffect();
        int create = qEffect.create(EngineHolder.getEngine(), 3, 3, 1, 4.0f);
        if (create != 0) {
            return 1;
        }
        if (qEffect.setProperty(4111, new QMediaSource(0, false, str)) != 0) {
            qEffect.destory();
            return 1;
        }
        if (qEffect.setProperty(4112, new QRange(i, i2)) != 0) {
            qEffect.destory();
            return 1;
        }
        if (i4 < 0) {
            i4 = Integer.MAX_VALUE;
        }
        if (qEffect.setProperty(4113, 1) != 0) {
            qEffect.destory();
            return 1;
        }
        if (qEffect.setProperty(4114, Integer.valueOf(i5)) != 0) {
            qEffect.destory();
            return 1;
        }
        if (qClip.insertEffect(qEffect) != 0) {
            qEffect.destory();
            return 1;
        }
        int property = qEffect.setProperty(4315, new QRange(i3, i4));
        if (property != 0) {
            qClip.removeEffect(qEffect);
            qEffect.destory();
            return 1;
        }
        return property;
    }

    /**
     * Writes the model's ranges, returning the first engine error. Visual groups use ids 4189 and
     * 4108 for the raw destination and source ranges, other groups 4187 and 4112, and the
     * destination range always goes to 4315; readModel reads the same ids. A range that is null in
     * the model is skipped. A null effect gives 2.
     */
    public static int applyRanges(QEffect qEffect, EffectDataModel effectDataModel, boolean updateKeyFrames) {
        if (qEffect == null) {
            return 2;
        }
        boolean isVisual = EffectGroupUtils.isVisualGroup(effectDataModel.groupId);
        if (effectDataModel.getRawDestRange() != null) {
            int property = qEffect.setProperty(isVisual ? 4189 : 4187, RangeUtils.toQRange(effectDataModel.getRawDestRange()));
            if (property != 0) {
                return property;
            }
        }
        if (effectDataModel.getSrcRange() != null) {
            int property2 = qEffect.setProperty(isVisual ? 4108 : 4112, RangeUtils.toQRange(effectDataModel.getSrcRange()));
            if (property2 != 0) {
                return property2;
            }
        }
        if (effectDataModel.getDestRange() != null) {
            QRange destRange = RangeUtils.toQRange(effectDataModel.getDestRange());
            // updateKeyFrameRange reads the current range from property 4315, so it has to run
            // before the new range is written just below; afterwards it could no longer see how
            // the range changed.
            if (updateKeyFrames) {
                updateKeyFrameRange(qEffect, effectDataModel, destRange);
            }
            int property3 = qEffect.setProperty(4315, destRange);
            if (property3 != 0) {
                return property3;
            }
        }
        // Only non-visual group 1 effects get the repeat flag here, written as 1 for repeat and 0
        // otherwise.
        if (!isVisual && effectDataModel.groupId == 1 && effectDataModel.mAudioInfo != null) {
            int property4 = qEffect.setProperty(4113, effectDataModel.mAudioInfo.isRepeat ? 1 : 0);
            if (property4 != 0) {
                return property4;
            }
        }
        // Audio of one second or less cannot keep fades: the model's fade flags are cleared and
        // applyFade with z false writes fade-in and fade-out of length 0. Example: a 900 ms
        // destination range clears both, a 1500 ms range leaves them as they are. Nothing happens
        // when neither fade was set.
        if (effectDataModel.groupId == 1 && effectDataModel.mAudioInfo != null && effectDataModel.getDestRange() != null) {
            EffectAudioInfo effectAudioInfo = effectDataModel.mAudioInfo;
            if (effectAudioInfo.isFadeIn || effectAudioInfo.isFadeOut) {
                int i = effectDataModel.getDestRange().getmTimeLength();
                if (false == (i > 1000)) {
                    effectDataModel.mAudioInfo.isFadeIn = false;
                    effectDataModel.mAudioInfo.isFadeOut = false;
                    int applyFade = applyFade(qEffect, false, i);
                    if (applyFade != 0) {
                        return applyFade;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Turns the percentage into a gain factor and stores it at time positions 0 and -1, so the
     * level is flat across the effect. Example: 50 gives 0.5 at both points, 150 gives 1.5.
     * getVolume reads the first entry back times 100. A null effect gives 2.
     */
    public static int setVolume(QEffect qEffect, int volume) {
        if (qEffect == null) {
            return 2;
        }
        QAudioGain qAudioGain = new QAudioGain();
        float gain = volume / 100.0f;
        qAudioGain.timePos = new int[]{0, -1};
        qAudioGain.gain = new float[]{gain, gain};
        return qEffect.setProperty(4209, qAudioGain);
    }

    public static int setEffectVolume(QStoryboard qStoryboard, int groupId, int index, int volume) {
        return setVolume(getEffect(qStoryboard, groupId, index), volume);
    }

    /**
     * Rectangle of the widest key frame applied to the base rectangle in property 4208; null when
     * there are no key frames or applyKeyFrameRect rejects the base. applyPosition and setBubble
     * then fall back to the model's own rectangle.
     */
    private static QRect getKeyFrameRect(QEffect qEffect) {
        QKeyFrameTransformData.Value maxKeyFrameValue = getMaxKeyFrameValue(qEffect);
        if (maxKeyFrameValue == null) {
            return null;
        }
        return applyKeyFrameRect(maxKeyFrameValue, (QRect) qEffect.getProperty(4208));
    }

    /**
     * Applies one volume to every effect of the group; single results are ignored, so true comes
     * back in every case, a null storyboard counting as an empty group.
     */
    public static boolean setGroupVolume(QStoryboard qStoryboard, int groupId, int volume) {
        int effectCountOf = getEffectCountOf(qStoryboard, groupId);
        for (int index = 0; index < effectCountOf; index++) {
            setVolume(getEffect(qStoryboard, groupId, index), volume);
        }
        return true;
    }

    /**
     * True only when the group has effects and its first effect's layer differs from layerId; the
     * int is compared with the float layer, so 4 matches only 4.0.
     */
    public static boolean isLayerMismatch(QStoryboard qStoryboard, int groupId, int layerId) {
        if (qStoryboard == null) {
            return false;
        }
        if (getEffectCount(qStoryboard.getDataClip(), groupId) <= 0 || layerId == getLayerId(getEffect(qStoryboard, groupId, 0))) {
            return false;
        }
        return true;
    }

    /**
     * Attaches a sub item of the type derived from j with mode 1, frame type 1, layer 0 and str as
     * media source, returning the engine's result; ensureSubItem builds the same structure with
     * mode 0.
     */
    public static int addSubItem(QEffect qEffect, long j, String str) {
        QEffect.QEffectSubItemSource qEffectSubItemSource = new QEffect.QEffectSubItemSource();
        qEffectSubItemSource.m_fLayerID = 0.0f;
        qEffectSubItemSource.m_nEffectMode = 1;
        qEffectSubItemSource.m_nEffctSubType = QEffect.getSubItemType(j);
        qEffectSubItemSource.m_nFrameType = 1;
        qEffectSubItemSource.m_mediaSource = new QMediaSource(0, false, str);
        return qEffect.setSubItemSource(qEffectSubItemSource);
    }

    /**
     * For a text group with z set, the old effect is removed and the model added again; the code
     * then takes the new effect to be at the last index, so with three effects and index 1, two
     * remain after removal, the new one is read at index 2 and moveEffect takes it to 1. The first
     * nonzero result of these steps is returned. Every other case edits the existing effect with
     * applyModelToEffect and needs both that effect and an existing model file, else 2.
     */
    private static int updateEffect(QStoryboard qStoryboard, int groupId, int index, EffectDataModel effectDataModel, VeMSize veMSize, boolean z) {
        if (EffectGroupUtils.isTextGroup(effectDataModel.groupId) && z) {
            // text effects are recreated and moved back to their former index
            int removed = removeEffectAt(qStoryboard, groupId, index);
            if (removed != 0) {
                return removed;
            }
            int added = addModelToStoryboard(qStoryboard, effectDataModel, veMSize);
            if (added != 0) {
                return added;
            }
            int effectCount = getEffectCountOf(qStoryboard, groupId);
            int lastIndex = effectCount - 1;
            // No move is needed when the recreated effect already sits at index, which happens when
            // it was the last one.
            return effectCount > 0 && lastIndex != index ? moveEffect(qStoryboard, groupId, lastIndex, index) : added;
        }
        QEffect effect = getEffect(qStoryboard, groupId, index);
        if (effect != null && FileUtils.isFileExisted(effectDataModel.getEffectPath())) {
            return applyModelToEffect(effect, effectDataModel, veMSize, z);
        }
        return 2;
    }

    public static int setAnimationDisabled(QEffect qEffect, boolean disabled) {
        if (qEffect == null) {
            return 2;
        }
        // The property holds the inverse of disabled. getBubbleViewState reads it back as isAnimOn =
        // !value.
        return qEffect.setProperty(4126, !disabled);
    }

    /** The index of the effect with the unique ID in its group; -1 when it is not there. */
    public static int getEffectIndex(QStoryboard qStoryboard, String uniqueId, int groupId) {
        if (qStoryboard == null || uniqueId == null) {
            return -1;
        }
        // The count is read again on every pass. An empty group returns -1 at once, and when
        // several effects share the id the lowest index wins.
        for (int i = 0; i < getEffectCount(qStoryboard.getDataClip(), groupId); i++) {
            QEffect effect = getEffect(qStoryboard, groupId, i);
            if (effect != null && uniqueId.equals(effect.getProperty(4302))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Same search as getEffectIndex: the index of the effect with the unique id in the group, or
     * -1.
     */
    public static int createEffectParam(QStoryboard qStoryboard, String uniqueId, int groupId) {
        return getEffectIndex(qStoryboard, uniqueId, groupId);
    }

    public static ArrayList<EffectDataModel> getEffectList(QStoryboard qStoryboard, int groupId) {
        return getEffectDataList(qStoryboard, groupId);
    }

    /** The storyboard's effects of a group as models. */
    public static ArrayList<EffectDataModel> getEffectDataList(QStoryboard qStoryboard, int groupId) {
        return com.selvanex.mobile.engine.clip.StoryboardEffectUtils.getEffectList(qStoryboard, groupId);
    }

    public static QEffect getClipEffect(QClip qClip, int groupId, int index) {
        return getEffectByGroup(qClip, groupId, index);
    }

    /** The background music's file: the first music effect's source; null without music. */
    public static String getBgmPath(QStoryboard qStoryboard) {
        QEffect music = qStoryboard == null ? null : getEffect(qStoryboard, 1, 0);
        return music == null ? null : getMediaPath(qStoryboard, music);
    }

    /** Removes the storyboard's effects of the group, so an export watermark is the only one. */
    public static int prepareStoryboardForWatermark(QStoryboard qStoryboard, int groupId) {
        if (qStoryboard == null) {
            return 2;
        }
        int res = 0;
        // Walking from the last index down keeps lower indexes valid after each removal. Results
        // are ORed, so any failed removal makes the result nonzero; results 0, 1 and 0 give 1. An
        // empty group gives 0.
        for (int i = getEffectCount(qStoryboard.getDataClip(), groupId) - 1; i >= 0; i--) {
            res |= removeEffectAt(qStoryboard, groupId, i);
        }
        return res;
    }

    /** Settles the transition ranges before the storyboard is rendered out. */
    public static void prepareForExport(QStoryboard qStoryboard) {
        if (qStoryboard != null) {
            ClipUtils.resolveTransitionRanges(qStoryboard);
        }
    }

    /** Adds a user's own watermark effect (group 50) at the stream size. */
    public static int addCustomWatermark(QStoryboard qStoryboard, EffectDataModel effectDataModel, VeMSize surfaceSize, VeMSize streamSize) {
        if (qStoryboard == null || effectDataModel == null) {
            return 2;
        }
        // The caller's model is changed in place to group 50 before it is added.
        effectDataModel.groupId = 50;
        return addModelToStoryboard(qStoryboard, effectDataModel, streamSize != null ? streamSize : surfaceSize);
    }

    /** The effect's key frames (property 4198); null for no effect. */
    public static QKeyFrameTransformData getKeyFrameTransformData(QEffect qEffect) {
        return qEffect == null ? null : (QKeyFrameTransformData) qEffect.getProperty(4198);
    }

    /**
     * A null clip or negative index returns null without asking the engine; an index past the end
     * is left to the engine to handle.
     */
    public static QEffect getEffectByGroup(QClip qClip, int groupId, int index) {
        if (qClip != null && index >= 0) {
            return qClip.getEffectByGroup(EffectGroupUtils.getTrackType(groupId), groupId, index);
        }
        return null;
    }

    /**
     * Stores the layer as a Float under 4100, the id getLayerId reads. A null effect gives 1 here,
     * not the 2 most setters use.
     */
    public static int setLayerId(QEffect qEffect, float layerId) {
        if (qEffect == null) {
            return 1;
        }
        return qEffect.setProperty(4100, Float.valueOf(layerId));
    }

    public static int setEffectFlag(QEffect qEffect, boolean z) {
        if (qEffect == null) {
            return 2;
        }
        return qEffect.setProperty(4172, Boolean.valueOf(z));
    }

    public static int getVolumeOfStoryboard(QStoryboard qStoryboard, int groupId, int index) {
        return getVolume(getEffect(qStoryboard, groupId, index));
    }

    /**
     * Writes z to property 4125 only when the stored value is a Boolean that differs from z, and
     * returns true only then and only when the write succeeds. Example: stored true and z false
     * writes and returns true; stored true and z true writes nothing and returns false. A missing
     * or non-Boolean value gives false.
     */
    public static boolean toggleFlag(QEffect qEffect, boolean z) {
        if (qEffect != null) {
            Object property = qEffect.getProperty(4125);
            if (property instanceof Boolean && (((Boolean) property).booleanValue() ^ z) && qEffect.setProperty(4125, Boolean.valueOf(z)) == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores rect as the key frame base rectangle in property 4208, which applyKeyFrameRect scales
     * by each key frame's ratios. rect must be non-null; a null effect gives 2.
     */
    public static int computeKeyFrameRect(QEffect qEffect, Rect rect) {
        if (qEffect == null) {
            return 2;
        }
        return qEffect.setProperty(4208, new QRect(rect.left, rect.top, rect.right, rect.bottom));
    }

    /**
     * Key frame value at index i from the engine; null for a negative index or a null effect.
     */
    private static QKeyFrameTransformData.Value getKeyframeValueAt(QEffect qEffect, int i) {
        if (i >= 0 && qEffect != null) {
            return qEffect.getKeyframeTransformValue(i);
        }
        return null;
    }

    /**
     * Storyboard form of removeEffectAt, working on its data clip; a null storyboard gives 2 while
     * a missing effect still gives 0.
     */
    public static int removeEffectAt(QStoryboard qStoryboard, int groupId, int index) {
        if (qStoryboard == null) {
            return 2;
        }
        return removeEffectAt(qStoryboard.getDataClip(), groupId, index);
    }

    public static QKeyFrameTransformData getKeyFrameData(QEffect qEffect) {
        if (qEffect == null) {
            return null;
        }
        return (QKeyFrameTransformData) qEffect.getProperty(4198);
    }

    /**
     * rect only takes part in the null check. Groups that support key frames get the model's key
     * frames written through applyKeyFrames with z false; every other group returns 0 without
     * writing. Any null argument gives 2.
     */
    private static int applyRect(QEffect qEffect, EffectDataModel effectDataModel, Rect rect) {
        if (qEffect != null && effectDataModel != null && rect != null) {
            if (EffectGroupUtils.supportsKeyFrame(effectDataModel.groupId)) {
                return applyKeyFrames(qEffect, effectDataModel, false);
            }
            return 0;
        }
        return 2;
    }

    /**
     * Rebuilds the on-screen state of an effect. Every group gets position info and style path,
     * and non-text groups return there. Text groups need a multi source in property 4185 whose
     * entry 0 is a QBubbleTextSource, else null. Each bubble source becomes a TextBubble with
     * colour, text, font, alignment, stroke and, with a positive blur radius, shadow. The style
     * path is then replaced by the bubble template's path, and template info read at the given
     * size adds default texts, minimum duration and static position. A null effect or non-positive
     * size gives null.
     */
    public static ScaleRotateViewState getBubbleViewState(QEffect qEffect, int i, VeMSize veMSize) {
        boolean z;
        if (qEffect != null && veMSize != null && veMSize.width > 0 && veMSize.height > 0) {
            ScaleRotateViewState scaleRotateViewState = new ScaleRotateViewState();
            scaleRotateViewState.mEffectPosInfo = getPosInfo(qEffect);
            scaleRotateViewState.mStylePath = getStylePath(qEffect);
            if (!EffectGroupUtils.isTextGroup(i)) {
                return scaleRotateViewState;
            }
            QMediaMulSource qMediaMulSource = (QMediaMulSource) qEffect.getProperty(4185);
            if (qMediaMulSource != null && qMediaMulSource.getSourceCount() != 0 && qMediaMulSource.getSource() != null) {
                List<TextBubbleInfo.TextBubble> arrayList = new ArrayList<>();
                int sourceCount = qMediaMulSource.getSourceCount();
                if (sourceCount == 0) {
                    return null;
                }
                QBubbleTextSource qBubbleTextSource = null;
                for (int i3 = 0; i3 < sourceCount; i3++) {
                    Object obj = qMediaMulSource.getSource()[i3];
                    if (obj instanceof QBubbleTextSource) {
                        QBubbleTextSource qBubbleTextSource2 = (QBubbleTextSource) obj;
                        // Only entry 0 can supply the bubble that defines template and subtype; if
                        // entry 0 is not a bubble source the method returns null even when later
                        // entries are.
                        if (i3 == 0) {
                            qBubbleTextSource = qBubbleTextSource2;
                        }
                        TextBubbleInfo.TextBubble textBubble = new TextBubbleInfo.TextBubble();
                        textBubble.mParamID = qBubbleTextSource2.paramId;
                        textBubble.mTextColor = qBubbleTextSource2.textColor;
                        textBubble.mText = qBubbleTextSource2.text;
                        QBubbleTextSource.QTextExtraEffect qTextExtraEffect = qBubbleTextSource2.tee;
                        if (qTextExtraEffect != null && qTextExtraEffect.shadowBlurRadius > 0.0f) {
                            textBubble.mShadowInfo.setbEnableShadow(true);
                            textBubble.mShadowInfo.setmShadowBlurRadius(qTextExtraEffect.shadowBlurRadius);
                            textBubble.mShadowInfo.setmShadowColor(qTextExtraEffect.shadowColor);
                            textBubble.mShadowInfo.setmShadowXShift(qTextExtraEffect.shadowXShift);
                            textBubble.mShadowInfo.setmShadowYShift(qTextExtraEffect.shadowYShift);
                        } else {
                            textBubble.mShadowInfo.setbEnableShadow(false);
                        }
                        if (qTextExtraEffect != null) {
                            textBubble.mStrokeInfo.strokeColor = qTextExtraEffect.strokeColor;
                            textBubble.mStrokeInfo.strokeWPersent = qTextExtraEffect.strokeWPercent;
                        }
                        textBubble.mFontPath = qBubbleTextSource2.auxiliaryFont;
                        textBubble.mTextAlignment = qBubbleTextSource2.textAlignment;
                        arrayList.add(textBubble);
                    }
                }
                if (qBubbleTextSource == null) {
                    return null;
                }
                TextBubbleInfo textBubbleInfo = new TextBubbleInfo();
                textBubbleInfo.mTextBubbleList = arrayList;
                textBubbleInfo.mBubbleSubtype = EffectIdHelper.getTemplateSubType(qBubbleTextSource.bubbleTemplateID);
                Object property = qEffect.getProperty(4126);
                if (property instanceof Boolean) {
                    textBubbleInfo.isAnimOn = !((Boolean) property).booleanValue();
                }
                scaleRotateViewState.mTextBubbleInfo = textBubbleInfo;
                String e2 = BubbleTemplateUtil.getTemplatePath(qBubbleTextSource.bubbleTemplateID);
                scaleRotateViewState.mStylePath = e2;
                // Template info is read for the layout mode of the given size and the configured
                // locale. The QStyle is destroyed right after that single query; a failed create
                // destroys it at once and leaves no template info, so the defaults below are
                // skipped and the state is still returned.
                int layoutMode = QUtils.getLayoutMode(veMSize.width, veMSize.height);
                int lcid = VideoFormatUtils.getLcid(EngineConfig.getLocale());
                QStyle qStyle;
                if (!TextUtils.isEmpty(e2)) {
                    qStyle = new QStyle();
                    if (qStyle.create(e2, null, layoutMode) != 0) {
                        qStyle.destroy();
                        qStyle = null;
                    }
                } else {
                    qStyle = null;
                }
                QBubbleTemplateInfo qBubbleTemplateInfo = null;
                if (qStyle != null) {
                    qBubbleTemplateInfo = qStyle.getBubbleTemplateInfo(EngineHolder.getEngine(), lcid, veMSize.width, veMSize.height);
                    qStyle.destroy();
                }
                scaleRotateViewState.mEffectPosInfo = getPosInfo(qEffect);
                if (qBubbleTemplateInfo != null) {
                    for (TextBubbleInfo.TextBubble textBubble2 : arrayList) {
                        textBubble2.mDftText = qBubbleTemplateInfo.mTextDefaultString;
                        textBubble2.mDftTextColor = qBubbleTemplateInfo.mTextColor;
                    }
                    scaleRotateViewState.mMinDuration = qBubbleTemplateInfo.mBubbleMinDuration;
                    scaleRotateViewState.bNeedTranslate = TextTranslateUtils.needTranslate(qBubbleTemplateInfo.mTextDefaultString);
                    // The state counts as a default template when the template's background format
                    // is 0.
                    if (qBubbleTemplateInfo.mBubbleBGFormat != 0) {
                        z = false;
                    } else {
                        z = true;
                    }
                    scaleRotateViewState.isDftTemplate = z;
                    scaleRotateViewState.mBubbleStaticPos = qBubbleTemplateInfo.mBubbleStaticPos;
                }
                return scaleRotateViewState;
            }
        }
        return null;
    }

    /**
     * Places a sticker or animated frame, starting from getAnimatedFrameState. Only animated
     * images keep a minimum duration; other files get 0. The default rectangle is then rescaled,
     * keeping its aspect ratio, and centered on the display. An empty path, a non-positive size,
     * missing frame info or a default rectangle with zero width or height give null.
     */
    public static ScaleRotateViewState getFittedViewState(String str, VeMSize veMSize) {
        if (!TextUtils.isEmpty(str) && veMSize != null && veMSize.width > 0 && veMSize.height > 0) {
            ScaleRotateViewState animatedFrameState = getAnimatedFrameState(str, veMSize);
            if (animatedFrameState == null) {
                return null;
            }
            if (!MediaTypeUtils.isAnimatedImage(str)) {
                animatedFrameState.mMinDuration = 0;
            }
            Rect rectByDisplaySize = animatedFrameState.mEffectPosInfo.getRectByDisplaySize(veMSize);
            float width = rectByDisplaySize.width();
            float height = rectByDisplaySize.height();
            if (!(height <= 0.0f) && !(width <= 0.0f)) {
                // fit the frame into a third of the display area, at most 80% of each side
                float f2 = (veMSize.width * veMSize.height) / 3.0f;
                if (f2 > 0.0f) {
                    float f3 = height / width;
                    // Example for a 1080x1920 display and a 200x100 default rectangle: the area is
                    // 691200 and the ratio 0.5, so the width is sqrt(1382400) truncated to 1175
                    // and the height 587.
                    int sqrt = (int) Math.sqrt(f2 / f3);
                    float fittedWidth = sqrt;
                    int i = (int) (f3 * fittedWidth);
                    // The height limit is checked only when the width limit did not apply.
                    // Continuing the example, 1175 exceeds 864, so the width becomes 864 and the
                    // height 587 divided by 1175/864, truncated to 431; centering then gives the
                    // rectangle (108, 744, 972, 1175).
                    if (fittedWidth > 0.8f * veMSize.width) {
                        sqrt = (int) (veMSize.width * 0.8f);
                        i = (int) (i / (fittedWidth / (veMSize.width * 0.8f)));
                    } else if (i > 0.8f * veMSize.height) {
                        int i2 = (int) (veMSize.height * 0.8f);
                        sqrt = (int) (fittedWidth / (i / (veMSize.height * 0.8f)));
                        i = i2;
                    }
                    float f4 = sqrt;
                    float f5 = i;
                    float f6 = veMSize.width;
                    float f7 = (f6 - f4) / 2.0f;
                    float f8 = f4 + f7;
                    float f9 = (int) ((veMSize.height - f5) / 2.0f);
                    animatedFrameState.mEffectPosInfo.setRectByDisplaySize(new RectF(f7, f9, (int) f8, (int) (f5 + f9)), veMSize);
                }
                return animatedFrameState;
            }
        }
        return null;
    }

    /**
     * Gives every effect of the group on the data clip the same volume; qStoryboard must be
     * non-null, and a null data clip or empty group does nothing.
     */
    public static void setVolumeForGroup(QStoryboard qStoryboard, int volume, int groupId) {
        QClip dataClip = qStoryboard.getDataClip();
        if (dataClip == null) {
            return;
        }
        int effectCount = getEffectCount(dataClip, groupId);
        if (effectCount <= 0) {
            return;
        }
        for (int index = 0; index < effectCount; index++) {
            setVolume(getEffectByGroup(dataClip, groupId, index), volume);
        }
    }

    /**
     * Applies a whole model to an existing effect in a fixed order, returning at the first nonzero
     * result: ranges without key frame trimming, key frames, position, source, display size,
     * alpha. A null effect or empty model path gives 1, as do a failed applyRanges and a state
     * without style path. Non-text groups take the file as plain media source, text groups as a
     * bubble from the first TextBubble. Group 40 mosaic values are written without checking the
     * result. Text groups end with animation state and, with a destination range, text animation
     * fitted to its length.
     */
    public static int applyModelToEffect(QEffect qEffect, EffectDataModel effectDataModel, VeMSize veMSize, boolean z) {
        if (qEffect != null && !TextUtils.isEmpty(effectDataModel.getEffectPath())) {
            if (applyRanges(qEffect, effectDataModel, false) != 0) {
                return 1;
            }
            int applyRect = applyRect(qEffect, effectDataModel, RectUtils.toRect(effectDataModel.getScaleRotateViewState().mEffectPosInfo.getRectArea()));
            if (applyRect != 0) {
                return applyRect;
            }
            int applyPosition = applyPosition(qEffect, effectDataModel.getScaleRotateViewState().mEffectPosInfo, false, effectDataModel, veMSize, z);
            if (applyPosition != 0) {
                return applyPosition;
            }
            TextEffectParams buildTextParams = buildTextParams(effectDataModel.getScaleRotateViewState());
            if (buildTextParams == null) {
                return 1;
            }
            if (!EffectGroupUtils.isTextGroup(effectDataModel.groupId)) {
                applyPosition = qEffect.setProperty(4104, new QMediaSource(0, false, effectDataModel.getEffectPath()));
            } else {
                applyPosition = setBubble(qEffect, effectDataModel.getEffectPath(), effectDataModel.getScaleRotateViewState().mEffectPosInfo, effectDataModel.getScaleRotateViewState().mTextBubbleInfo.mTextBubbleList.get(0));
            }
            if (applyPosition != 0) {
                return applyPosition;
            }
            QPoint qPoint = new QPoint();
            qPoint.x = veMSize.width;
            qPoint.y = veMSize.height;
            int property = qEffect.setProperty(4110, qPoint);
            if (property != 0) {
                return property;
            }
            int alpha = setAlpha(qEffect, effectDataModel.alpha);
            if (alpha != 0) {
                return alpha;
            }
            if (effectDataModel.groupId == 40) {
                setMosaic(qEffect, effectDataModel.mMosaicInfo);
            }
            // isHadAudio records whether property 4311 now holds a file media source.
            effectDataModel.isHadAudio = hasFileSource(qEffect);
            if (EffectGroupUtils.isTextGroup(effectDataModel.groupId)) {
                // buildTextParams.isAnimOn() is passed as the disabled argument, so property 4126
                // ends up holding !isAnimOn; getBubbleViewState inverts it again when reading, so
                // isAnimOn reads back unchanged.
                int animationDisabled = setAnimationDisabled(qEffect, buildTextParams.isAnimOn());
                if (animationDisabled != 0) {
                    return animationDisabled;
                }
                if (effectDataModel.getDestRange() != null) {
                    return setTextAnim(qEffect, effectDataModel.mTextAnimInfo, effectDataModel.getDestRange().getmTimeLength());
                }
                return animationDisabled;
            }
            return alpha;
        }
        return 1;
    }

    /**
     * Asks the engine for animated frame info at the display size; the state gets the path, the
     * frame's duration as minimum duration and, when present, the default region as its rectangle.
     * A StackOverflowError thrown inside the engine call is caught and gives null, as do an empty
     * path and a non-positive size.
     */
    public static ScaleRotateViewState getAnimatedFrameState(String str, VeMSize veMSize) {
        if (!TextUtils.isEmpty(str) && veMSize != null && veMSize.width > 0 && veMSize.height > 0) {
            try {
                QStyle.QAnimatedFrameTemplateInfo animatedFrameInfo = QUtils.getAnimatedFrameInfo(EngineHolder.getEngine(), str, new QSize(veMSize.width, veMSize.height));
                if (animatedFrameInfo == null) {
                    return null;
                }
                ScaleRotateViewState scaleRotateViewState = new ScaleRotateViewState();
                scaleRotateViewState.mStylePath = str;
                scaleRotateViewState.mMinDuration = animatedFrameInfo.duration;
                QRect qRect = animatedFrameInfo.defaultRegion;
                if (qRect == null) {
                    return scaleRotateViewState;
                }
                scaleRotateViewState.mEffectPosInfo.save(RectUtils.toRectF(new Rect(qRect.left, qRect.top, qRect.right, qRect.bottom)));
                return scaleRotateViewState;
            } catch (StackOverflowError unused) {
                return null;
            }
        }
        return null;
    }

    /**
     * Reads text attachments from three slots: slot 2 gives the in id and duration, slot 3 the out
     * id and duration, slot 1 only the loop id. setTextAnim writes the same slots. A null effect
     * gives an empty TextAnimInfo, not null.
     */
    private static TextAnimInfo getTextAnimInfo(QEffect qEffect) {
        TextAnimInfo textAnimInfo = new TextAnimInfo();
        if (qEffect == null) {
            return textAnimInfo;
        }
        textAnimInfo.setAnimInId(qEffect.getTextAttachID(2));
        textAnimInfo.setAnimOutId(qEffect.getTextAttachID(3));
        textAnimInfo.setAnimLoopId(qEffect.getTextAttachID(1));
        textAnimInfo.setAnimInDuration(qEffect.getTextAttachDuration(2));
        textAnimInfo.setAnimOutDuration(qEffect.getTextAttachDuration(3));
        return textAnimInfo;
    }

    /**
     * Removes the group's effects from the last index down so indexes still to visit stay valid.
     * Single results are ignored; any non-null clip gives true.
     */
    private static boolean clearGroup(QClip qClip, int groupId) {
        if (qClip == null) {
            return false;
        }
        for (int effectCount = getEffectCount(qClip, groupId) - 1; effectCount >= 0; effectCount--) {
            removeEffectAt(qClip, groupId, effectCount);
        }
        return true;
    }

    /**
     * With key frame ranges and z false, the first range's keyFrameRect becomes the base rectangle
     * in 4208, its result ignored, and every range becomes one value in property 4198 with time,
     * center, ratios and rotation copied over. With no ranges or with z true, Boolean.TRUE goes to
     * property 4197 instead. The result of that last write is returned; a null effect or model
     * gives 2. keyFrameRanges must be non-null.
     */
    public static int applyKeyFrames(QEffect qEffect, EffectDataModel effectDataModel, boolean z) {
        int i;
        Object obj;
        if (qEffect == null || effectDataModel == null) {
            return 2;
        }
        int size = effectDataModel.keyFrameRanges.size();
        if (size != 0 && !z) {
            computeKeyFrameRect(qEffect, new Rect(effectDataModel.keyFrameRanges.get(0).keyFrameRect));
            QKeyFrameTransformData qKeyFrameTransformData = new QKeyFrameTransformData();
            qKeyFrameTransformData.values = new QKeyFrameTransformData.Value[size];
            for (int i2 = 0; i2 < size; i2++) {
                EffectKeyFrameRange effectKeyFrameRange = effectDataModel.keyFrameRanges.get(i2);
                qKeyFrameTransformData.values[i2] = new QKeyFrameTransformData.Value();
                QKeyFrameTransformData.Value value = qKeyFrameTransformData.values[i2];
                value.ts = effectKeyFrameRange.relativeTime;
                value.x = effectKeyFrameRange.centerX;
                value.y = effectKeyFrameRange.centerY;
                value.widthRatio = effectKeyFrameRange.widthRatio;
                value.heightRatio = effectKeyFrameRange.heightRatio;
                value.rotation = effectKeyFrameRange.rotation;
            }
            i = 4198;
            obj = qKeyFrameTransformData;
        } else {
            i = 4197;
            obj = Boolean.TRUE;
        }
        return qEffect.setProperty(i, obj);
    }

    /**
     * z selects fade-in under 4116 or fade-out under 4117, the ids setFadeEffect writes; a fade
     * counts as present when the stored QFade's get(0) is positive.
     */
    public static boolean hasFade(QEffect qEffect, boolean z) {
        if (qEffect == null) {
            return false;
        }
        Object property = qEffect.getProperty(z ? 4116 : 4117);
        return property != null && ((QFade) property).get(0) > 0;
    }

    /**
     * The rectangle comes from the widest key frame when key frames exist, otherwise from the
     * position info; 4211 is always set true. With z, 4212 is set true and rectangle and rotation
     * go to 4213 and 4214. Without z, 4212 is false and display size, rectangle (4102), rotation
     * (4121) and kit attributes are written; text groups then rebuild their bubble, other groups
     * write the flips to 4122 and 4123. Write results are ignored: 0 whenever effect and position
     * info are non-null, else 2. veMSize and effectDataModel are used only without z.
     */
    public static int applyPosition(QEffect qEffect, EffectPosInfo effectPosInfo, boolean z, EffectDataModel effectDataModel, VeMSize veMSize, boolean z2) {
        Object obj;
        int i;
        if (qEffect != null && effectPosInfo != null) {
            Rect rect = RectUtils.toRect(effectPosInfo.getRectArea());
            QRect keyFrameRect = getKeyFrameRect(qEffect);
            if (keyFrameRect == null) {
                keyFrameRect = new QRect(rect.left, rect.top, rect.right, rect.bottom);
            }
            qEffect.setProperty(4211, Boolean.TRUE);
            if (z) {
                qEffect.setProperty(4212, Boolean.TRUE);
                qEffect.setProperty(4213, keyFrameRect);
                obj = Float.valueOf(effectPosInfo.degree);
                i = 4214;
            } else {
                QPoint qPoint = new QPoint();
                qPoint.x = veMSize.width;
                qPoint.y = veMSize.height;
                qEffect.setProperty(4110, qPoint);
                qEffect.setProperty(4212, Boolean.FALSE);
                qEffect.setProperty(4102, keyFrameRect);
                qEffect.setProperty(4121, Float.valueOf(effectPosInfo.degree));
                KitAttributeCodec.setEffectAttribute(effectDataModel.getKitEffectAttribute(), qEffect);
                if (EffectGroupUtils.isTextGroup(effectDataModel.groupId)) {
                    setBubble(qEffect, effectDataModel.getEffectPath(), effectPosInfo, effectDataModel.getScaleRotateViewState().mTextBubbleInfo.mTextBubbleList.get(0));
                    return 0;
                }
                qEffect.setProperty(4122, Boolean.valueOf(effectPosInfo.isHorFlip));
                obj = Boolean.valueOf(effectPosInfo.isVerFlip);
                i = 4123;
            }
            qEffect.setProperty(i, obj);
            return 0;
        }
        return 2;
    }

    /**
     * Gives every effect that is not theme-applied (property 4128 absent or false) a layer one
     * ADD_LENGTH above the one before, from the last index down. Example with base 5 and step d
     * over indexes 0 to 2: index 2 gets 5+d, index 1 5+2d, index 0 5+3d. Theme-applied effects
     * keep their layer and do not advance the step. A failed write or a null effect gives false;
     * an empty group gives true.
     */
    public static boolean fixAudioEffectLayer(QStoryboard qStoryboard, int groupId, float layerId) {
        if (qStoryboard == null) {
            return false;
        }
        for (int effectCount = getEffectCount(qStoryboard.getDataClip(), groupId) - 1; effectCount >= 0; effectCount--) {
            QEffect effect = getEffect(qStoryboard, groupId, effectCount);
            if (effect == null) {
                LogUtils.d("fixAudioEffectLayer", "Theme qEffect == null");
                return false;
            }
            Object property = effect.getProperty(4128);
            if (property == null || !((Boolean) property).booleanValue()) {
                layerId += EffectRangeUtils.ADD_LENGTH;
                if (setLayerId(effect, layerId) != 0) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * True only when property 4311 is a QMediaSource of source type 0; a null effect or any other
     * value gives false.
     */
    public static boolean hasFileSource(QEffect qEffect) {
        Object property;
        if (qEffect == null || (property = qEffect.getProperty(4311)) == null || !(property instanceof QMediaSource) || ((QMediaSource) property).getSourceType() != 0) {
            return false;
        }
        return true;
    }

    /**
     * One data object is reused: the horizontal value goes in as entry ID 1 of property 4129, then
     * the vertical value as ID 2, the second write skipped when the first fails. A null effect or
     * info gives 2.
     */
    public static int setMosaic(QEffect qEffect, MosaicInfo mosaicInfo) {
        if (qEffect != null && mosaicInfo != null) {
            QStyle.QEffectPropertyData qEffectPropertyData = new QStyle.QEffectPropertyData();
            qEffectPropertyData.mID = 1;
            qEffectPropertyData.mValue = mosaicInfo.horValue;
            int property = qEffect.setProperty(4129, qEffectPropertyData);
            if (property != 0) {
                return property;
            }
            qEffectPropertyData.mID = 2;
            qEffectPropertyData.mValue = mosaicInfo.verValue;
            return qEffect.setProperty(4129, qEffectPropertyData);
        }
        return 2;
    }

    /**
     * True only when the effect plays the bundled dummy audio and has just been removed, and so
     * destroyed, through removeEffectAt; the effect must not be used after a true result.
     * fixEffects skips its remaining repairs in that case. Any other effect, or a failed removal,
     * gives false.
     */
    public static boolean isEffectValid(QStoryboard qStoryboard, QEffect qEffect, int groupId, int index) {
        if (isDummyAudioFile(qEffect) && removeEffectAt(qStoryboard, groupId, index) == 0) {
            return true;
        }
        return false;
    }

    /**
     * Writes the in (slot 2), out (slot 3) and loop (slot 1) animation ids, then fits durations
     * into the effect length i. When in and out both exist and together exceed i, each gets its
     * share of i: in 800 and out 1200 with i 1000 have shares 0.4 and 0.6, giving 400 and 600. A
     * lone in or out animation longer than i is cut to i. When nothing overflows the durations
     * stay and 0 is returned. A null effect or info or a negative i gives 2; an overflowing
     * duration that is not positive gives 1.
     */
    public static int setTextAnim(QEffect qEffect, TextAnimInfo textAnimInfo, int i) {
        if (qEffect != null && textAnimInfo != null && i >= 0) {
            int textAttachID = qEffect.setTextAttachID(2, textAnimInfo.getAnimInId());
            if (textAttachID != 0) {
                return textAttachID;
            }
            int textAttachID2 = qEffect.setTextAttachID(3, textAnimInfo.getAnimOutId());
            if (textAttachID2 != 0) {
                return textAttachID2;
            }
            int textAttachID3 = qEffect.setTextAttachID(1, textAnimInfo.getAnimLoopId());
            if (textAttachID3 != 0) {
                return textAttachID3;
            }
            // shrink the in/out animations proportionally when they do not fit into the effect duration
            if (textAnimInfo.getAnimInId() > 0 && textAnimInfo.getAnimOutId() > 0 && textAnimInfo.getAnimInDuration() + textAnimInfo.getAnimOutDuration() > i) {
                if (textAnimInfo.getAnimInDuration() <= 0 || textAnimInfo.getAnimOutDuration() <= 0) {
                    return 1;
                }
                float animInDuration = (float) textAnimInfo.getAnimInDuration() / (textAnimInfo.getAnimOutDuration() + textAnimInfo.getAnimInDuration());
                float f2 = i;
                int animOutDuration = (int) ((float) textAnimInfo.getAnimOutDuration() / (textAnimInfo.getAnimOutDuration() + textAnimInfo.getAnimInDuration()) * f2);
                int textAttachDuration = qEffect.setTextAttachDuration(2, (int) (animInDuration * f2));
                if (textAttachDuration != 0) {
                    return textAttachDuration;
                }
                return qEffect.setTextAttachDuration(3, animOutDuration);
            }
            if (textAnimInfo.getAnimInId() > 0 && textAnimInfo.getAnimOutId() == 0 && textAnimInfo.getAnimInDuration() > i) {
                if (textAnimInfo.getAnimInDuration() <= 0) {
                    return 1;
                }
                return qEffect.setTextAttachDuration(2, i);
            }
            if (textAnimInfo.getAnimInId() == 0 && textAnimInfo.getAnimOutId() > 0 && textAnimInfo.getAnimOutDuration() > i) {
                if (textAnimInfo.getAnimOutDuration() <= 0) {
                    return 1;
                }
                return qEffect.setTextAttachDuration(3, i);
            }
            return textAttachID3;
        }
        return 2;
    }

    /**
     * Writes str as the media source of external slot 0 over the full range (0,-1), the slot
     * getExternalPath reads. A null effect gives -1 here.
     */
    public static int setExternalPath(QEffect qEffect, String str) {
        if (qEffect == null) {
            return -1;
        }
        QEffect.QEffectExternalSource qEffectExternalSource = new QEffect.QEffectExternalSource();
        qEffectExternalSource.mDataRange = new QRange(0, -1);
        qEffectExternalSource.mSource = new QMediaSource(0, false, str);
        return qEffect.setExternalSource(0, qEffectExternalSource);
    }

    /**
     * Replaces the type 15 sub item with one whose source is str (mode 0, frame type 1, layer 0),
     * then writes i as entry ID 1 of property 4129 on the new sub item. The first engine error is
     * returned; a null effect gives 1.
     */
    public static int setSubItemWithValue(QEffect qEffect, String str, int i) {
        if (qEffect == null) {
            return 1;
        }
        QEffect.QEffectSubItemSource qEffectSubItemSource = new QEffect.QEffectSubItemSource();
        qEffectSubItemSource.m_fLayerID = 0.0f;
        qEffectSubItemSource.m_nEffectMode = 0;
        qEffectSubItemSource.m_nEffctSubType = 15;
        qEffectSubItemSource.m_nFrameType = 1;
        qEffectSubItemSource.m_mediaSource = new QMediaSource(0, false, str);
        int subItemSource = qEffect.setSubItemSource(qEffectSubItemSource);
        if (subItemSource != 0) {
            return subItemSource;
        }
        QEffect subItemEffect = qEffect.getSubItemEffect(15, qEffectSubItemSource.m_fLayerID);
        QStyle.QEffectPropertyData qEffectPropertyData = new QStyle.QEffectPropertyData();
        qEffectPropertyData.mID = 1;
        qEffectPropertyData.mValue = i;
        return subItemEffect.setProperty(4129, qEffectPropertyData);
    }

    /**
     * Builds a QBubbleTextSource from the bubble and position and stores it, wrapped as media
     * source type 2, in property 4104. The widest key frame's rectangle wins over the position
     * info, is also written to 4102, and its center becomes the bubble's point: (100,200,300,400)
     * gives (200,300). An empty font path is passed as null. Shadow values are copied when shadow
     * is on and zeroed when off; stroke width and colour are copied when stroke info exists. A
     * null effect or bubble gives 2; effectPosInfo must be non-null.
     */
    public static int setBubble(QEffect qEffect, String str, EffectPosInfo effectPosInfo, TextBubbleInfo.TextBubble textBubble) {
        String str2;
        if (qEffect != null && textBubble != null) {
            Rect rect = RectUtils.toRect(effectPosInfo.getRectArea());
            QRect keyFrameRect = getKeyFrameRect(qEffect);
            if (keyFrameRect == null) {
                keyFrameRect = RectUtils.rectToQRect(rect);
            }
            qEffect.setProperty(4102, keyFrameRect);
            QPoint qPoint = new QPoint((keyFrameRect.left + keyFrameRect.right) / 2, (keyFrameRect.top + keyFrameRect.bottom) / 2);
            int i = textBubble.mTextColor;
            float f2 = effectPosInfo.degree;
            if (TextUtils.isEmpty(textBubble.mFontPath)) {
                str2 = null;
            } else {
                str2 = textBubble.mFontPath;
            }
            QBubbleTextSource qBubbleTextSource = new QBubbleTextSource(i, false, false, f2, qPoint, keyFrameRect, 100, i, textBubble.mText, BubbleTemplateUtil.getTemplateId(str), str2);
            qBubbleTextSource.horizontalReversal = effectPosInfo.isHorFlip;
            qBubbleTextSource.verticalReversal = effectPosInfo.isVerFlip;
            qBubbleTextSource.textAlignment = textBubble.mTextAlignment;
            QBubbleTextSource.QTextExtraEffect qTextExtraEffect = qBubbleTextSource.new QTextExtraEffect();
            if (textBubble.mShadowInfo != null) {
                qTextExtraEffect.enableEffect = true;
                if (textBubble.mShadowInfo.isbEnableShadow()) {
                    qTextExtraEffect.shadowBlurRadius = textBubble.mShadowInfo.getmShadowBlurRadius();
                    qTextExtraEffect.shadowColor = textBubble.mShadowInfo.getmShadowColor();
                    qTextExtraEffect.shadowXShift = textBubble.mShadowInfo.getmShadowXShift();
                    qTextExtraEffect.shadowYShift = textBubble.mShadowInfo.getmShadowYShift();
                } else {
                    qTextExtraEffect.shadowBlurRadius = 0.0f;
                    qTextExtraEffect.shadowColor = 0;
                    qTextExtraEffect.shadowXShift = 0.0f;
                    qTextExtraEffect.shadowYShift = 0.0f;
                }
            }
            if (textBubble.mStrokeInfo != null) {
                qTextExtraEffect.strokeWPercent = textBubble.mStrokeInfo.strokeWPersent;
                qTextExtraEffect.strokeColor = textBubble.mStrokeInfo.strokeColor;
            }
            qBubbleTextSource.tee = qTextExtraEffect;
            qBubbleTextSource.nChangeFlag = 271;
            return qEffect.setProperty(4104, new QMediaSource(2, true, qBubbleTextSource));
        }
        return 2;
    }

    public static int setEnabledFlag(QEffect qEffect, boolean z) {
        if (qEffect == null) {
            return 2;
        }
        return qEffect.setProperty(4148, Boolean.valueOf(z));
    }

    /**
     * Writes fade-in, then fade-out with the same length rule; the fade-out is skipped when the
     * fade-in write fails.
     */
    private static int applyFade(QEffect qEffect, boolean z, int i) {
        int fadeEffect = setFadeEffect(qEffect, true, z, i);
        if (fadeEffect != 0) {
            return fadeEffect;
        }
        return setFadeEffect(qEffect, false, z, i);
    }

    /**
     * z picks fade-in, ramping 0 to 100 under 4116, or fade-out, ramping 100 to 0 under 4117. The
     * length comes from getFadeLength: 0 with z2 false; with z2 true, i 5000 gives 2000 and i 3000
     * gives 1500. A null effect gives 2.
     */
    public static int setFadeEffect(QEffect qEffect, boolean z, boolean z2, int i) {
        int i2;
        QFade qFade;
        if (qEffect == null) {
            return 2;
        }
        int fadeLength = getFadeLength(z2, i);
        if (z) {
            qFade = new QFade(fadeLength, 0, 100);
            i2 = 4116;
        } else {
            qFade = new QFade(fadeLength, 100, 0);
            i2 = 4117;
        }
        return qEffect.setProperty(i2, qFade);
    }

    /**
     * Ensures the default sub item, then the sub item of the type derived from j, added with
     * source str when missing, and writes colour entries to property 4129 of that sub item. With
     * z, the first element of iArr is split into red (ID 1), green (ID 2) and blue (ID 3), the
     * precision times 40 goes to ID 4 and 100 to ID 6. Without z only ID 6 is written, as 0. The
     * first engine error is returned. qEffect must be non-null, and with z iArr needs at least one
     * element.
     */
    public static int applyColorSubItem(QEffect qEffect, int[] iArr, int i, long j, String str, boolean z) {
        int i2;
        int ensureSubItem = ensureSubItem(qEffect);
        if (ensureSubItem != 0) {
            return ensureSubItem;
        }
        if (qEffect.getSubItemEffect(QEffect.getSubItemType(j), 0.0f) == null) {
            int addSubItem = addSubItem(qEffect, j, str);
            if (addSubItem != 0) {
                return addSubItem;
            }
        }
        QEffect subItemEffect = qEffect.getSubItemEffect(QEffect.getSubItemType(j), 0.0f);
        QStyle.QEffectPropertyData qEffectPropertyData = new QStyle.QEffectPropertyData();
        if (z) {
            // red, green and blue channels of the first colour, then the precision
            int i3 = iArr[0];
            qEffectPropertyData.mID = 1;
            // Example: 0x336699 gives 51, 102 and 153; bits above the lowest 24 are ignored. A
            // precision of 2 stores 80 under ID 4.
            qEffectPropertyData.mValue = (i3 >> 16) & 255;
            int property = subItemEffect.setProperty(4129, qEffectPropertyData);
            if (property != 0) {
                return property;
            }
            qEffectPropertyData.mID = 2;
            qEffectPropertyData.mValue = (i3 >> 8) & 255;
            int property2 = subItemEffect.setProperty(4129, qEffectPropertyData);
            if (property2 != 0) {
                return property2;
            }
            qEffectPropertyData.mID = 3;
            qEffectPropertyData.mValue = i3 & 255;
            int property3 = subItemEffect.setProperty(4129, qEffectPropertyData);
            if (property3 != 0) {
                return property3;
            }
            qEffectPropertyData.mID = 4;
            qEffectPropertyData.mValue = i * 40;
            int property4 = subItemEffect.setProperty(4129, qEffectPropertyData);
            if (property4 != 0) {
                return property4;
            }
            qEffectPropertyData.mID = 6;
            // Inside this branch z is true, so ID 6 always gets 100 here; the branch after it runs
            // only for z false and always writes 0.
            if (z) {
                i2 = 100;
            } else {
                i2 = 0;
            }
            qEffectPropertyData.mValue = i2;
            return subItemEffect.setProperty(4129, qEffectPropertyData);
        }
        qEffectPropertyData.mID = 6;
        if (z) {
            i2 = 100;
        } else {
            i2 = 0;
        }
        qEffectPropertyData.mValue = i2;
        return subItemEffect.setProperty(4129, qEffectPropertyData);
    }

    /**
     * Moves the effect at index to newIndex inside its group through the data clip. Negative
     * arguments, a null storyboard or data clip, or a missing effect give 1; otherwise the
     * engine's result.
     */
    public static int moveEffect(QStoryboard qStoryboard, int groupId, int index, int newIndex) {
        if (qStoryboard != null && groupId >= 0 && index >= 0 && newIndex >= 0) {
            QClip dataClip = qStoryboard.getDataClip();
            if (dataClip == null) {
                return 1;
            }
            QEffect effectByGroup = getEffectByGroup(dataClip, groupId, index);
            if (effectByGroup == null) {
                return 1;
            }
            return dataClip.moveEffect(effectByGroup, newIndex);
        }
        return 1;
    }

    /**
     * Non-visual groups are audio: the existing effect gets applyAudioSettings and needs both the
     * effect and the model's file, else 2. Visual groups go through updateEffect. A null
     * storyboard or model gives 1.
     */
    public static int updateEffectModel(QStoryboard qStoryboard, int groupId, int index, EffectDataModel effectDataModel, VeMSize veMSize, boolean z) {
        if (qStoryboard != null && effectDataModel != null) {
            if (!EffectGroupUtils.isVisualGroup(groupId)) {
                QEffect effect = getEffect(qStoryboard, groupId, index);
                if (effect == null || !FileUtils.isFileExisted(effectDataModel.getEffectPath())) {
                    return 2;
                }
                return applyAudioSettings(effect, effectDataModel);
            }
            return updateEffect(qStoryboard, groupId, index, effectDataModel, veMSize, z);
        }
        return 1;
    }

    /**
     * With z set and an empty path, the type 15 sub item is destroyed and 0 returned; otherwise it
     * is rebuilt from str with value i3. A missing effect gives 1.
     */
    public static int applyTextSubItem(QStoryboard qStoryboard, int i, int i2, String str, int i3, boolean z) {
        QEffect effect = getEffect(qStoryboard, i, i2);
        if (effect == null) {
            return 1;
        }
        if (z && TextUtils.isEmpty(str)) {
            effect.destorySubItemEffect(15, 0.0f);
            return 0;
        }
        return setSubItemWithValue(effect, str, i3);
    }

    /**
     * Creates an audio effect from the model. Unique id (4302), 4210 true and sound tone are set
     * before insertion, so a failure there needs only a destroy; after insertion each failure also
     * removes the effect from the clip. The model's file must exist and its destination and source
     * ranges must be set with non-negative positions, else 2. A null data clip gives 1.
     */
    public static int addEffectToStoryboard(QStoryboard qStoryboard, EffectDataModel effectDataModel) {
        if (qStoryboard == null || effectDataModel == null || !FileUtils.isFileExisted(effectDataModel.getEffectPath()) || effectDataModel.getDestRange().getmPosition() < 0 || effectDataModel.getSrcRange().getmPosition() < 0) {
            return 2;
        }
        QClip dataClip = qStoryboard.getDataClip();
        if (dataClip == null) {
            return 1;
        }
        QEffect qEffect = new QEffect();
        int create = qEffect.create(qStoryboard.getEngine(), 3, EffectGroupUtils.getTrackType(effectDataModel.groupId), effectDataModel.groupId, effectDataModel.effectLayerId);
        if (create != 0) {
            return create;
        }
        int property = qEffect.setProperty(4302, effectDataModel.getUniqueId());
        if (property != 0) {
            qEffect.destory();
            return property;
        }
        int property2 = qEffect.setProperty(4210, Boolean.TRUE);
        if (property2 != 0) {
            qEffect.destory();
            return property2;
        }
        EffectAudioInfo effectAudioInfo = effectDataModel.mAudioInfo;
        if (effectAudioInfo != null) {
            setSoundToneValue(qEffect, effectAudioInfo.soundTone);
        }
        int insertEffect = dataClip.insertEffect(qEffect);
        if (insertEffect != 0) {
            qEffect.destory();
            return insertEffect;
        }
        int applyAudioSettings = applyAudioSettings(qEffect, effectDataModel);
        if (applyAudioSettings != 0) {
            dataClip.removeEffect(qEffect);
            qEffect.destory();
            return applyAudioSettings;
        }
        if (effectDataModel.groupId == 1) {
            // Group 1 effects get property 4146 set to 0 right after their audio settings.
            int property3 = qEffect.setProperty(4146, 0);
            if (property3 != 0) {
                dataClip.removeEffect(qEffect);
                qEffect.destory();
                return property3;
            }
            // A negative length runs to the end of the storyboard. Example: duration 10000,
            // position 3000 and length -1 give 7000, above one second, so the fades stay.
            int i = effectDataModel.getDestRange().getmTimeLength();
            if (i < 0) {
                i = qStoryboard.getDuration() - effectDataModel.getDestRange().getmPosition();
            }
            // At one second or less the fade flags are cleared, and applyFade with z false writes
            // fades of length 0.
            if (i <= 1000) {
                effectDataModel.mAudioInfo.isFadeIn = false;
                effectDataModel.mAudioInfo.isFadeOut = false;
                int applyFade = applyFade(qEffect, false, i);
                if (applyFade != 0) {
                    dataClip.removeEffect(qEffect);
                    qEffect.destory();
                    return applyFade;
                }
            }
        }
        return 0;
    }

    /**
     * Checks the arguments and hands the model to addEffect on the storyboard's data clip; a null
     * storyboard or model or an empty path gives 2.
     */
    public static int addModelToStoryboard(QStoryboard qStoryboard, EffectDataModel effectDataModel, VeMSize veMSize) {
        if (qStoryboard == null || effectDataModel == null || TextUtils.isEmpty(effectDataModel.getEffectPath())) {
            return 2;
        }
        return addEffect(qStoryboard.getDataClip(), effectDataModel, veMSize);
    }

    /**
     * Creates a visual effect and inserts it before configuring it, in this order: unique id, 4210
     * true, volume, key frame base rectangle from the first range, applyModelToEffect with z true,
     * and the colour sub item when the precision model has argb values. Up to there each failure
     * removes and destroys the effect and returns the error. Kit attributes, property 4313 set to
     * 1 and, with a pip mix path, a sub item carrying alphaOverlay follow; their errors are
     * returned with the effect kept. A null clip or model or an empty path gives 2.
     */
    public static int addEffect(QClip qClip, EffectDataModel effectDataModel, VeMSize veMSize) {
        if (qClip == null || effectDataModel == null || TextUtils.isEmpty(effectDataModel.getEffectPath())) {
            return 2;
        }
        int i = effectDataModel.groupId;
        float f2 = effectDataModel.effectLayerId;
        BubbleTemplateUtil.getTemplateId(effectDataModel.getEffectPath());
        QEffect qEffect = new QEffect();
        int create = qEffect.create(EngineHolder.getEngine(), 2, 2, i, f2);
        if (create != 0) {
            return create;
        }
        int insertEffect = qClip.insertEffect(qEffect);
        if (insertEffect != 0) {
            qEffect.destory();
            return insertEffect;
        }
        int property = qEffect.setProperty(4302, effectDataModel.getUniqueId());
        // Each assignment inside the condition chain stops it at the first nonzero result, which
        // then reaches the cleanup at the end of the method.
        if (property == 0 && (property = qEffect.setProperty(4210, Boolean.TRUE)) == 0 && (property = setVolume(qEffect, effectDataModel.audioVolume)) == 0) {
            ArrayList<EffectKeyFrameRange> arrayList = effectDataModel.keyFrameRanges;
            if (arrayList != null && arrayList.size() > 0) {
                property = computeKeyFrameRect(qEffect, effectDataModel.keyFrameRanges.get(0).keyFrameRect);
            }
            if (property != 0) {
                qClip.removeEffect(qEffect);
                qEffect.destory();
                return property;
            }
            property = applyModelToEffect(qEffect, effectDataModel, veMSize, true);
            if (property == 0 && (effectDataModel.getKitEffectAttribute().getPrecisionModel().argb == null || (property = applyColorSubItem(qEffect, effectDataModel.getKitEffectAttribute().getPrecisionModel().argb, effectDataModel.getKitEffectAttribute().getPrecisionModel().getPrecision(), 5404319552844660737L, "assets_android://teldedex/collage/0x4B00000000010001.xyt", true)) == 0)) {
                KitAttributeCodec.setEffectAttribute(effectDataModel.kitEffectAttribute, qEffect);
                int property2 = qEffect.setProperty(4313, 1);
                if (property2 != 0) {
                    return property2;
                }
                if (effectDataModel.getPipMixInfo() != null && !TextUtils.isEmpty(effectDataModel.getPipMixInfo().getPath())) {
                    return setSubItemWithValue(qEffect, effectDataModel.getPipMixInfo().getPath(), effectDataModel.alphaOverlay);
                }
                return property2;
            }
        }
        qClip.removeEffect(qEffect);
        qEffect.destory();
        return property;
    }

    /**
     * Sets the audio side of an effect in order: source path (4111), music title (4188), theme
     * flag (4128), ranges, repeat for groups 1 and 4, then volume. Paths of type 11 or 13 and
     * paths EffectIdHelper rejects give 1 before any write; otherwise the first engine error is
     * returned. mAudioInfo must be non-null.
     */
    private static int applyAudioSettings(QEffect qEffect, EffectDataModel effectDataModel) {
        int pathType = EffectIdHelper.getPathType(effectDataModel.getEffectPath());
        if (11 == pathType) {
            return 1;
        }
        if (13 == pathType) {
            return 1;
        }
        if (!EffectIdHelper.isPathValid(effectDataModel.getEffectPath())) {
            return 1;
        }
        int property = qEffect.setProperty(4111, new QMediaSource(0, false, effectDataModel.getEffectPath()));
        if (property != 0) {
            return property;
        }
        int property2 = qEffect.setProperty(4188, effectDataModel.mAudioInfo.musicTitle);
        if (property2 != 0) {
            return property2;
        }
        int property3 = qEffect.setProperty(4128, Boolean.valueOf(effectDataModel.isApplyByTheme));
        if (property3 != 0) {
            return property3;
        }
        int applyRanges = applyRanges(qEffect, effectDataModel, false);
        if (applyRanges != 0) {
            return applyRanges;
        }
        if (effectDataModel.groupId == 1 || effectDataModel.groupId == 4) {
            int property4 = qEffect.setProperty(4113, effectDataModel.mAudioInfo.isRepeat ? 1 : 0);
            if (property4 != 0) {
                return property4;
            }
        }
        return setVolume(qEffect, effectDataModel.audioVolume);
    }

    /**
     * Centers a rectangle on the key frame's point, sized as the base rectangle times the width
     * and height ratios, with the half sizes truncated. Example: base (0,0,200,100), point
     * (500,400) and ratios 1.5 and 2 give (350,300,650,500). A null base, or one with zero width
     * or height, gives null.
     */
    public static QRect applyKeyFrameRect(QKeyFrameTransformData.Value value, QRect qRect) {
        if (qRect != null && qRect.right - qRect.left != 0 && qRect.bottom - qRect.top != 0) {
            int x = value.x;
            int y = value.y;
            float halfWidth = (qRect.right - qRect.left) * value.widthRatio / 2.0f;
            float halfHeight = (qRect.bottom - qRect.top) * value.heightRatio / 2.0f;
            return new QRect((int) (x - halfWidth), (int) (y - halfHeight), (int) (x + halfWidth), (int) (y + halfHeight));
        }
        return null;
    }

    /**
     * Applies the key frame value to the base rectangle in property 4208 and returns it as an
     * Android Rect; null when the base is missing or has no area.
     */
    private static Rect computeKeyFrameRectFromValue(QEffect qEffect, QKeyFrameTransformData.Value value) {
        if (value != null && qEffect != null) {
            QRect qRect = (QRect) qEffect.getProperty(4208);
            if (qRect == null) {
                return null;
            }
            QRect applyKeyFrameRect = applyKeyFrameRect(value, qRect);
            if (applyKeyFrameRect != null) {
                return new Rect(applyKeyFrameRect.left, applyKeyFrameRect.top, applyKeyFrameRect.right, applyKeyFrameRect.bottom);
            }
            return null;
        }
        return null;
    }

    /**
     * Reads an effect back into a model. Every group gets kit attributes, with an empty
     * PrecisionModel added if missing, text animation, group, theme flag, unique id ("" if
     * absent), layer, audio flag, volume and ranges. Non-visual groups fill audio info: path,
     * title, repeat when 4113 equals 1, sound tone and fade flags. Visual groups fill path, file
     * type, alpha, mosaic for group 40, key frames and the view state from getBubbleViewState.
     * Group 20 also records the pip sub item path. A null effect gives null.
     */
    public static EffectDataModel readModel(QEffect qEffect, int i, VeMSize veMSize) {
        String uniqueId;
        if (qEffect == null) {
            return null;
        }
        boolean ma = EffectGroupUtils.isVisualGroup(i);
        EffectDataModel effectDataModel = new EffectDataModel();
        KitEffectAttribute effectAttribute = KitAttributeCodec.getEffectAttribute(qEffect);
        effectDataModel.setKitEffectAttribute(effectAttribute);
        QEffect subItemEffect = qEffect.getSubItemEffect(QEffect.getSubItemType(5404319552844660737L), 0.0f);
        QEffect subItemEffect2 = qEffect.getSubItemEffect(QEffect.getSubItemType(5404319552845578251L), 0.0f);
        if (effectAttribute.getPrecisionModel() == null) {
            effectAttribute.setPrecisionModel(new PrecisionModel());
        }
        // For group 20 with both sub items present, colour entries are read from property 4129 of
        // the effect itself: IDs 0 to 3 fill the argb array in order and ID 4 sets the precision;
        // other IDs are ignored and entries not seen stay 0.
        if (subItemEffect != null && subItemEffect2 != null && i == 20) {
            QStyle.QEffectPropertyData[] qEffectPropertyDataArr = (QStyle.QEffectPropertyData[]) qEffect.getProperty(4129);
            if (qEffectPropertyDataArr != null) {
                int[] iArr = new int[4];
                for (QStyle.QEffectPropertyData qEffectPropertyData : qEffectPropertyDataArr) {
                    int i3 = qEffectPropertyData.mID;
                    if (i3 == 0) {
                        iArr[0] = qEffectPropertyData.mValue;
                    } else if (i3 == 1) {
                        iArr[1] = qEffectPropertyData.mValue;
                    } else if (i3 == 2) {
                        iArr[2] = qEffectPropertyData.mValue;
                    } else if (i3 == 3) {
                        iArr[3] = qEffectPropertyData.mValue;
                    } else if (i3 == 4) {
                        effectAttribute.getPrecisionModel().setPrecision(qEffectPropertyData.mValue);
                    }
                }
                effectAttribute.getPrecisionModel().setArgb(iArr);
            }
        }
        effectDataModel.mTextAnimInfo = getTextAnimInfo(qEffect);
        effectDataModel.groupId = i;
        Object property = qEffect.getProperty(4302);
        Object byTheme = qEffect.getProperty(4128);
        effectDataModel.isApplyByTheme = byTheme != null && ((Boolean) byTheme).booleanValue();
        if (property != null) {
            uniqueId = (String) property;
        } else {
            uniqueId = "";
        }
        effectDataModel.setUniqueId(uniqueId);
        effectDataModel.effectLayerId = getLayerId(qEffect);
        effectDataModel.isHadAudio = hasFileSource(qEffect);
        effectDataModel.audioVolume = getVolume(qEffect);
        Object property2 = qEffect.getProperty(4315);
        if (property2 != null) {
            effectDataModel.setDestRange(RangeUtils.toVeRange((QRange) property2));
        }
        Object property3 = qEffect.getProperty(ma ? 4108 : 4112);
        if (property3 != null) {
            effectDataModel.setSrcRange(RangeUtils.toVeRange((QRange) property3));
        }
        Object property4 = qEffect.getProperty(ma ? 4189 : 4187);
        if (property4 != null) {
            effectDataModel.setRawDestRange(RangeUtils.toVeRange((QRange) property4));
        }
        if (!ma) {
            String effectPath = getEffectPath(qEffect);
            effectDataModel.setEffectPath(effectPath);
            effectDataModel.mAudioInfo = new EffectAudioInfo();
            Object property5 = qEffect.getProperty(4188);
            if (property5 != null) {
                effectDataModel.mAudioInfo.musicTitle = (String) property5;
            }
            Object property6 = qEffect.getProperty(4113);
            if (property6 != null) {
                effectDataModel.mAudioInfo.isRepeat = ((Integer) property6).intValue() == 1;
            }
            Object property7 = qEffect.getProperty(4314);
            if (property7 != null) {
                effectDataModel.mAudioInfo.soundTone = ((Float) property7).floatValue();
            }
            effectDataModel.mAudioInfo.isFadeIn = hasFade(qEffect, true);
            effectDataModel.mAudioInfo.isFadeOut = hasFade(qEffect, false);
        } else {
            String stylePath2 = getStylePath(qEffect);
            effectDataModel.setEffectPath(stylePath2);
            int fileType;
            // fileType is 1 for video files, 2 for animated images and 0 otherwise, with the video
            // test taking precedence.
            if (MediaTypeUtils.IsVideoFileType(MediaTypeUtils.GetFileMediaType(stylePath2))) {
                fileType = 1;
            } else if (MediaTypeUtils.isAnimatedImage(stylePath2)) {
                fileType = 2;
            } else {
                fileType = 0;
            }
            effectDataModel.fileType = fileType;
            effectDataModel.alpha = getAlpha(qEffect);
            if (i == 40) {
                effectDataModel.mMosaicInfo = getMosaicInfo(qEffect);
            }
            QKeyFrameTransformData keyFrameData = getKeyFrameData(qEffect);
            if (keyFrameData != null && keyFrameData.values != null) {
                ArrayList<EffectKeyFrameRange> arrayList = new ArrayList<>();
                for (int i4 = 0; i4 < keyFrameData.values.length; i4++) {
                    // A key frame's absolute time is the destination start plus its offset: start
                    // 2000 and ts 500 give 2500, with 500 kept as relative time. The model's
                    // destination range must be set whenever key frames exist. Every range gets
                    // the same base rectangle from property 4208.
                    QKeyFrameTransformData.Value value = keyFrameData.values[i4];
                    EffectKeyFrameRange effectKeyFrameRange = new EffectKeyFrameRange(effectDataModel.getDestRange().getmPosition() + value.ts, value.x, value.y, value.widthRatio, value.heightRatio, (int) value.rotation, value.ts);
                    QRect qRect = (QRect) qEffect.getProperty(4208);
                    if (qRect != null) {
                        effectKeyFrameRange.keyFrameRect = new Rect(qRect.left, qRect.top, qRect.right, qRect.bottom);
                    }
                    arrayList.add(effectKeyFrameRange);
                }
                effectDataModel.keyFrameRanges = arrayList;
            }
            effectDataModel.setScaleRotateViewState(getBubbleViewState(qEffect, i, veMSize));
        }
        if (20 == i) {
            effectDataModel.mPipMixInfo.setPath(getSubItemSourcePath(qEffect));
            return effectDataModel;
        }
        return effectDataModel;
    }

    /**
     * Position of key frame i: its value applied to the base rectangle in 4208, with its rotation
     * as degree. No value or no usable base rectangle gives null.
     */
    public static EffectPosInfo getKeyFramePosInfo(QEffect qEffect, int i) {
        QKeyFrameTransformData.Value keyframeValueAt = getKeyframeValueAt(qEffect, i);
        if (keyframeValueAt == null) {
            return null;
        }
        Rect computeKeyFrameRectFromValue = computeKeyFrameRectFromValue(qEffect, keyframeValueAt);
        float rotation = getRotation(keyframeValueAt);
        if (computeKeyFrameRectFromValue == null) {
            return null;
        }
        EffectPosInfo effectPosInfo = new EffectPosInfo();
        effectPosInfo.save(RectUtils.toRectF(computeKeyFrameRectFromValue));
        effectPosInfo.degree = rotation;
        return effectPosInfo;
    }

    /**
     * Reads a text template at the given size and locale into a fresh state. Each bubble of the
     * multi text info gets colours, its default text as text, shadow when blur or either shift is
     * positive, stroke and alignment. The first bubble's template info supplies animation support,
     * minimum duration, default-template flag, region and rotation. After creation the QStyle is
     * destroyed on every return path. An empty path, non-positive size, failed style, no text info
     * or no info on the first bubble give null.
     */
    public static ScaleRotateViewState getTextViewState(String str, VeMSize veMSize) {
        if (TextUtils.isEmpty(str) || veMSize == null) {
            return null;
        }
        int i = veMSize.width;
        if (i <= 0 || veMSize.height <= 0) {
            return null;
        }
        int layoutMode = QUtils.getLayoutMode(i, veMSize.height);
        int lcid = VideoFormatUtils.getLcid(EngineConfig.getLocale());
        QStyle qStyle = new QStyle();
        if (qStyle.create(str, null, layoutMode) != 0) {
            qStyle.destroy();
            return null;
        }
        QTextMulInfo textMulInfo = qStyle.getTextMulInfo(EngineHolder.getEngine(), new QSize(veMSize.width, veMSize.height), lcid);
        if (textMulInfo != null && textMulInfo.mTextCount != 0 && textMulInfo.mMultiBTInfo != null) {
            List<TextBubbleInfo.TextBubble> arrayList = new ArrayList<>();
            int length = textMulInfo.mMultiBTInfo.length;
            QBubbleTemplateInfo qBubbleTemplateInfo = null;
            for (int i2 = 0; i2 < length; i2++) {
                TextBubbleInfo.TextBubble textBubble = new TextBubbleInfo.TextBubble();
                QTextMulInfo.QMultiBTInfo qMultiBTInfo = textMulInfo.mMultiBTInfo[i2];
                QBubbleTemplateInfo qBubbleTemplateInfo2 = qMultiBTInfo.mBTInfo;
                if (i2 == 0) {
                    qBubbleTemplateInfo = qBubbleTemplateInfo2;
                }
                textBubble.mParamID = qMultiBTInfo.mParamID;
                if (qBubbleTemplateInfo2 != null) {
                    int i3 = qBubbleTemplateInfo2.mTextColor;
                    textBubble.mTextColor = i3;
                    textBubble.mDftTextColor = i3;
                    // A colour of 0 is replaced by -16777216 for both the current and the default
                    // text colour, while -1 and any other value stay; the stroke colour below
                    // follows the same rule.
                    if (i3 == -1) {
                        textBubble.mTextColor = -1;
                    } else if (i3 == 0) {
                        textBubble.mTextColor = -16777216;
                    }
                    if (i3 == -1) {
                        textBubble.mDftTextColor = -1;
                    } else if (i3 == 0) {
                        textBubble.mDftTextColor = -16777216;
                    }
                    textBubble.mDftText = qBubbleTemplateInfo2.mTextDefaultString;
                    textBubble.mText = qBubbleTemplateInfo2.mTextDefaultString;
                    textBubble.mShadowInfo.setbEnableShadow(false);
                    if (qBubbleTemplateInfo2.mShadowBlurRadius > 0.0f || qBubbleTemplateInfo2.mShadowXShift > 0.0f || qBubbleTemplateInfo2.mShadowYShift > 0.0f) {
                        textBubble.mShadowInfo.setbEnableShadow(true);
                        textBubble.mShadowInfo.setmShadowBlurRadius(qBubbleTemplateInfo2.mShadowBlurRadius);
                        textBubble.mShadowInfo.setmShadowColor(qBubbleTemplateInfo2.mShadowColor);
                        textBubble.mShadowInfo.setmShadowXShift(qBubbleTemplateInfo2.mShadowXShift);
                        textBubble.mShadowInfo.setmShadowYShift(qBubbleTemplateInfo2.mShadowYShift);
                    }
                    textBubble.mStrokeInfo.strokeWPersent = qBubbleTemplateInfo2.mStrokeWPercent;
                    textBubble.mStrokeInfo.strokeColor = qBubbleTemplateInfo2.mStrokeColor;
                    StrokeInfo strokeInfo = textBubble.mStrokeInfo;
                    int i4 = strokeInfo.strokeColor;
                    if (i4 == -1) {
                        strokeInfo.strokeColor = -1;
                    } else if (i4 == 0) {
                        strokeInfo.strokeColor = -16777216;
                    }
                    int i5 = qBubbleTemplateInfo2.mTextAlignment;
                    // A non-positive alignment falls back to 96.
                    if (i5 <= 0) {
                        i5 = 96;
                    }
                    textBubble.mTextAlignment = i5;
                }
                arrayList.add(textBubble);
            }
            if (qBubbleTemplateInfo == null) {
                qStyle.destroy();
                return null;
            }
            ScaleRotateViewState scaleRotateViewState = new ScaleRotateViewState();
            scaleRotateViewState.mStylePath = str;
            TextBubbleInfo textBubbleInfo = new TextBubbleInfo();
            textBubbleInfo.mTextBubbleList = arrayList;
            textBubbleInfo.bSupportAnim = qBubbleTemplateInfo.mBubbleIsAnimated;
            textBubbleInfo.isAnimOn = qBubbleTemplateInfo.mBubbleIsAnimated;
            textBubbleInfo.mBubbleSubtype = EffectIdHelper.getTemplateSubType(textMulInfo.mTemplateID);
            scaleRotateViewState.mTextBubbleInfo = textBubbleInfo;
            scaleRotateViewState.mMinDuration = qBubbleTemplateInfo.mBubbleMinDuration;
            scaleRotateViewState.bNeedTranslate = TextTranslateUtils.needTranslate(qBubbleTemplateInfo.mTextDefaultString);
            scaleRotateViewState.isDftTemplate = qBubbleTemplateInfo.mBubbleBGFormat == 0;
            QRect qRect = qBubbleTemplateInfo.mBubbleRegion;
            if (qRect == null) {
                qStyle.destroy();
                return scaleRotateViewState;
            }
            scaleRotateViewState.mEffectPosInfo.save(RectUtils.toRectF(new Rect(qRect.left, qRect.top, qRect.right, qRect.bottom)));
            scaleRotateViewState.mEffectPosInfo.degree = qBubbleTemplateInfo.mBubbleRotation;
            qStyle.destroy();
            return scaleRotateViewState;
        }
        qStyle.destroy();
        return null;
    }

    /**
     * Collects the text bubble's fields plus style path and animation flag. A null state or style
     * path gives null, which applyModelToEffect turns into 1; a state without a text bubble still
     * yields params holding just the style path and the flag.
     */
    private static TextEffectParams buildTextParams(ScaleRotateViewState scaleRotateViewState) {
        if (scaleRotateViewState == null || scaleRotateViewState.mStylePath == null) {
            return null;
        }
        TextEffectParams textEffectParams = new TextEffectParams();
        TextBubbleInfo.TextBubble textBubble = scaleRotateViewState.getTextBubble();
        if (textBubble != null) {
            textEffectParams.setmTxtColor(textBubble.mTextColor);
            textEffectParams.setmTxtContent(textBubble.mText);
            textEffectParams.setmFontPath(textBubble.mFontPath);
            textEffectParams.setmStrokeInfo(textBubble.mStrokeInfo);
            textEffectParams.setmShadowInfo(textBubble.mShadowInfo);
            textEffectParams.setmTextAlignment(textBubble.mTextAlignment);
        }
        textEffectParams.setmEffectStylePath(scaleRotateViewState.mStylePath);
        textEffectParams.setAnimOn(scaleRotateViewState.isAnimOn());
        return textEffectParams;
    }

    /**
     * Source of property 4111 as a String; null for a null storyboard or effect or a missing
     * source, whereas getEffectPath gives "" in the same cases.
     */
    public static String getMediaPath(QStoryboard qStoryboard, QEffect qEffect) {
        Object property;
        Object source;
        if (qStoryboard != null && qEffect != null && (property = qEffect.getProperty(4111)) != null && (source = ((QMediaSource) property).getSource()) != null) {
            return (String) source;
        }
        return null;
    }

    /**
     * Reads a group's effects into models in index order. Null effects and null models are
     * skipped, so list positions can differ from engine indexes. A null clip or empty group gives
     * an empty list.
     */
    public static ArrayList<EffectDataModel> getModels(QClip qClip, int i, VeMSize veMSize) {
        EffectDataModel readModel;
        ArrayList<EffectDataModel> arrayList = new ArrayList<>();
        if (qClip == null) {
            return arrayList;
        }
        int effectCount = getEffectCount(qClip, i);
        if (effectCount <= 0) {
            return arrayList;
        }
        for (int i2 = 0; i2 < effectCount; i2++) {
            QEffect effectByGroup = getEffectByGroup(qClip, i, i2);
            if (effectByGroup != null && (readModel = readModel(effectByGroup, i, veMSize)) != null) {
                arrayList.add(readModel);
            }
        }
        return arrayList;
    }

    public static ArrayList<EffectDataModel> getModelsFromStoryboard(QStoryboard qStoryboard, int i, VeMSize veMSize) {
        if (qStoryboard == null) {
            return new ArrayList<>();
        }
        return getModels(qStoryboard.getDataClip(), i, veMSize);
    }

    /**
     * Replaces the model's key frame ranges with those stored on the effect, using readModel's
     * time conversion; without key frame data nothing changes. The model's destination range must
     * be set.
     */
    public static void loadKeyFrameRanges(QEffect qEffect, EffectDataModel effectDataModel) {
        QKeyFrameTransformData keyFrameData = getKeyFrameData(qEffect);
        if (keyFrameData != null && keyFrameData.values != null) {
            ArrayList<EffectKeyFrameRange> arrayList = new ArrayList<>();
            for (int i = 0; i < keyFrameData.values.length; i++) {
                QKeyFrameTransformData.Value value = keyFrameData.values[i];
                EffectKeyFrameRange effectKeyFrameRange = new EffectKeyFrameRange(effectDataModel.getDestRange().getmPosition() + value.ts, value.x, value.y, value.widthRatio, value.heightRatio, (int) value.rotation, value.ts);
                QRect qRect = (QRect) qEffect.getProperty(4208);
                if (qRect != null) {
                    effectKeyFrameRange.keyFrameRect = new Rect(qRect.left, qRect.top, qRect.right, qRect.bottom);
                }
                arrayList.add(effectKeyFrameRange);
            }
            effectDataModel.keyFrameRanges = arrayList;
        }
    }

    /**
     * Trims key frames when the destination range changes length. The current range comes from
     * property 4315, and equal lengths end the method. Kept frames are rebased to the new start,
     * written back, and the model is then refreshed from what the engine holds, with times based
     * on the model's destination start.
     */
    private static void updateKeyFrameRange(QEffect qEffect, EffectDataModel effectDataModel, QRange qRange) {
        if (qEffect != null && qRange != null) {
            QRange qRange2 = (QRange) qEffect.getProperty(4315);
            if (qRange2.get(1) == qRange.get(1)) {
                return;
            }
            if (effectDataModel.keyFrameRanges != null) {
                // keep only the key frames that still fall into the new range, relative to its start
                ArrayList<EffectKeyFrameRange> arrayList = new ArrayList<>();
                Iterator<EffectKeyFrameRange> it = effectDataModel.keyFrameRanges.iterator();
                while (it.hasNext()) {
                    EffectKeyFrameRange next = it.next();
                    int i = qRange2.get(0);
                    int i2 = qRange.get(0);
                    // Example: old start 1000, new start 1500, new length 2000. A frame at 800
                    // lies at 1800, is kept and becomes 300; a frame at 200 lies at 1200 and is
                    // dropped. Frames exactly at the new start or end are kept.
                    int i3 = next.relativeTime + i;
                    if (i3 >= i2 && i3 <= qRange.get(1) + i2) {
                        next.relativeTime = i3 - i2;
                        arrayList.add(next);
                    }
                }
                effectDataModel.keyFrameRanges = arrayList;
                // When no frame survives, applyKeyFrames writes 4197 instead of 4198 and the model
                // keeps an empty list.
                applyKeyFrames(qEffect, effectDataModel, false);
                if (effectDataModel.keyFrameRanges.size() > 0) {
                    QKeyFrameTransformData keyFrameData = getKeyFrameData(qEffect);
                    if (keyFrameData != null && keyFrameData.values != null) {
                        ArrayList<EffectKeyFrameRange> arrayList2 = new ArrayList<>();
                        QRect qRect = (QRect) qEffect.getProperty(4208);
                        for (int i4 = 0; i4 < keyFrameData.values.length; i4++) {
                            QKeyFrameTransformData.Value value = keyFrameData.values[i4];
                            EffectKeyFrameRange effectKeyFrameRange = new EffectKeyFrameRange(effectDataModel.getDestRange().getmPosition() + value.ts, value.x, value.y, value.widthRatio, value.heightRatio, (int) value.rotation, value.ts);
                            if (qRect != null) {
                                effectKeyFrameRange.keyFrameRect = new Rect(qRect.left, qRect.top, qRect.right, qRect.bottom);
                            }
                            arrayList2.add(effectKeyFrameRange);
                        }
                        effectDataModel.keyFrameRanges = arrayList2;
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
    }

    /**
     * Sets 4211 and 4210 true and 4212 false on every effect of the group. Only effects that had
     * no unique id get a generated one and are registered in map through
     * EffectRangeUtils.insertQEffect. qStoryboard must be non-null.
     */
    public static void insertLayerEffects(QStoryboard qStoryboard, int i, Map<Integer, List<QEffect>> map) {
        int effectCount = getEffectCount(qStoryboard.getDataClip(), i);
        for (int i2 = 0; i2 < effectCount; i2++) {
            QEffect effect = getEffect(qStoryboard, i, i2);
            effect.setProperty(4211, Boolean.TRUE);
            Boolean bool = Boolean.FALSE;
            effect.setProperty(4212, bool);
            effect.setProperty(4210, Boolean.TRUE);
            if (effect.getProperty(4302) == null) {
                String uniqueId = UniqueIdGenerator.generateUniqueId();
                effect.setProperty(4302, uniqueId);
                Log.d("QEEffectUtils", "Rowan----->Theme groupId=" + i + ",index=" + i2 + ",id=" + uniqueId);
                EffectRangeUtils.insertQEffect(effect, map);
            }
        }
    }

    /**
     * Acts only on groups 1 and 4 with a media path. When the stored title in 4188 is missing or
     * empty, the template provider is asked for a title for that path and the answer is stored; an
     * existing title is left alone. The third argument passed is always null at that point.
     */
    public static void fillMusicTitle(QStoryboard qStoryboard, QEffect qEffect, int i) {
        if (qStoryboard != null && qEffect != null && i >= 0 && (i == 1 || i == 4)) {
            String mediaPath = getMediaPath(qStoryboard, qEffect);
            if (TextUtils.isEmpty(mediaPath)) {
                return;
            }
            Object property = qEffect.getProperty(4188);
            String musicTitle;
            if (property == null || TextUtils.isEmpty(musicTitle = (String) property)) {
                musicTitle = null;
            }
            if (TextUtils.isEmpty(musicTitle)) {
                qEffect.setProperty(4188, EngineHolder.getTemplateProvider().getMusicTitle(EngineHolder.getContext(), mediaPath, musicTitle));
            }
        }
    }

    /**
     * For a group 4 effect whose file lies under a "/.sound/" folder, moveToRecordGroup moves it
     * to group 11 and the outcome is logged. Other groups do nothing; an effect without path or
     * parent folder is only logged.
     */
    private static void changeRecordGroupId(QStoryboard qStoryboard, QEffect qEffect, int groupId, int index) {
        if (qStoryboard != null && qEffect != null && groupId >= 0 && groupId == 4) {
            String effectPath = getEffectPath(qEffect);
            String message;
            if (TextUtils.isEmpty(effectPath)) {
                message = " path null";
            } else {
                String fileParentPath = MediaTypeUtils.getFileParentPath(effectPath);
                if (!TextUtils.isEmpty(fileParentPath)) {
                    // effects recorded by the user live in a ".sound" folder and move to group 11
                    if (fileParentPath.contains("/.sound/")) {
                        LogUtils.d("changeRecordGroupId", " \u662f\u5f55\u97f3 , succ = " + moveToRecordGroup(qStoryboard, groupId, index));
                    }
                    // Property 4099 is read as an Integer for this log line, after any move has
                    // run.
                    LogUtils.d("changeRecordGroupId", " groupId = " + groupId + " , engineGroupId = " + ((Integer) qEffect.getProperty(4099)).intValue() + " , path = " + effectPath + " , fileParentPath = " + fileParentPath);
                    return;
                }
                message = " fileParentPath null";
            }
            LogUtils.d("changeRecordGroupId", message);
        }
    }

    /**
     * Writes tone to property 4314, the id readModel reads as soundTone, on every group 11 effect;
     * veMSize is not read.
     */
    public static void setSoundTone(QStoryboard qStoryboard, VeMSize veMSize, float tone) {
        int effectCount = getEffectCount(qStoryboard.getDataClip(), 11);
        if (effectCount <= 0) {
            return;
        }
        for (int i = 0; i < effectCount; i++) {
            getEffectByGroup(qStoryboard.getDataClip(), 11, i).setProperty(4314, Float.valueOf(tone));
        }
    }

    /**
     * Sets the volume on every group 6 effect, then every group 20 effect. An empty group 6 ends
     * the method before group 20 is visited.
     */
    public static void setAllVolumes(QStoryboard qStoryboard, VeMSize veMSize, int i) {
        int effectCount = getEffectCount(qStoryboard.getDataClip(), 6);
        if (effectCount <= 0) {
            return;
        }
        for (int i2 = 0; i2 < effectCount; i2++) {
            setVolume(getEffectByGroup(qStoryboard.getDataClip(), 6, i2), i);
        }
        int effectCount2 = getEffectCount(qStoryboard.getDataClip(), 20);
        if (effectCount2 <= 0) {
            return;
        }
        for (int i3 = 0; i3 < effectCount2; i3++) {
            setVolume(getEffectByGroup(qStoryboard.getDataClip(), 20, i3), i);
        }
    }

    /**
     * True only when the write of tone to property 4314 succeeds; a null effect gives false.
     */
    public static boolean setSoundToneValue(QEffect qEffect, float tone) {
        if (qEffect == null) {
            return false;
        }
        if (qEffect.setProperty(4314, Float.valueOf(tone)) == 0) {
            return true;
        }
        return false;
    }

    /**
     * Compares the type 15 sub item path with str. No effect or sub item, or a null path, gives
     * false; an empty current path with non-empty str gives true; otherwise the result is whether
     * they differ. Example: current "a.png" and str null give true, current "" and str "" give
     * false.
     */
    public static boolean isSubItemPathChanged(QStoryboard qStoryboard, int groupId, int index, String str) {
        QEffect effect = getEffect(qStoryboard, groupId, index);
        if (effect == null) {
            return false;
        }
        if (effect.getSubItemEffect(15, 0.0f) == null) {
            return false;
        }
        String subItemSourcePath = getSubItemSourcePath(effect);
        if (TextUtils.isEmpty(subItemSourcePath) && !TextUtils.isEmpty(str)) {
            return true;
        }
        if (subItemSourcePath == null) {
            return false;
        }
        return !subItemSourcePath.equals(str);
    }

    /**
     * Effect count of the group on the storyboard's data clip; 0 for a null storyboard.
     */
    public static int getEffectCountOf(QStoryboard qStoryboard, int groupId) {
        if (qStoryboard == null) {
            return 0;
        }
        return getEffectCount(qStoryboard.getDataClip(), groupId);
    }

    /**
     * Repairs a group from the last index down: fills music titles, removes dummy audio and skips
     * it, marks 4210 true, moves recordings to group 11, restores missing group 1 ranges and
     * assigns missing unique ids. A null effect ends the run; qStoryboard must be non-null.
     */
    public static void fixEffects(QStoryboard qStoryboard, int groupId) {
        for (int effectCount = getEffectCount(qStoryboard.getDataClip(), groupId) - 1; effectCount >= 0; effectCount--) {
            QEffect effect = getEffect(qStoryboard, groupId, effectCount);
            if (effect == null) {
                LogUtils.d("fixEffect", "Theme qEffect == null");
                return;
            }
            fillMusicTitle(qStoryboard, effect, groupId);
            if (isEffectValid(qStoryboard, effect, groupId, effectCount)) {
                continue;
            }
            effect.setProperty(4210, Boolean.TRUE);
            LogUtils.d("changeRecordGroupId", " before use groupId = " + groupId);
            changeRecordGroupId(qStoryboard, effect, groupId, effectCount);
            if (1 == groupId) {
                // theme music from old projects may lack its ranges; fill them from the media
                Object property = effect.getProperty(4187);
                String mediaPath = null;
                // The raw destination range in 4187 counts as missing when absent or (0,0); it
                // becomes 0 to the media duration, or to the storyboard duration when the path is
                // empty or the media duration is not positive. Example: a media duration of 0 in a
                // 30000 ms storyboard gives (0, 30000).
                boolean fixMusicRange = property == null
                        || (property instanceof QRange && ((QRange) property).get(0) == 0 && ((QRange) property).get(1) == 0);
                if (fixMusicRange) {
                    mediaPath = getMediaPath(qStoryboard, effect);
                    VeRange veRange;
                    if (TextUtils.isEmpty(mediaPath)) {
                        veRange = new VeRange(0, qStoryboard.getDuration());
                    } else {
                        int videoDuration = MediaTypeUtils.getVideoDuration(mediaPath);
                        if (videoDuration <= 0) {
                            videoDuration = qStoryboard.getDuration();
                        }
                        veRange = new VeRange(0, videoDuration);
                    }
                    effect.setProperty(4187, RangeUtils.toQRange(veRange));
                }
                Object property2 = effect.getProperty(4112);
                // The source range in 4112 also counts as missing when it is (0,-1), and reuses
                // the media path already looked up above.
                boolean fixSrcRange = property2 == null
                        || (property2 instanceof QRange && ((QRange) property2).get(0) == 0
                        && (((QRange) property2).get(1) == 0 || ((QRange) property2).get(1) == -1));
                if (fixSrcRange) {
                    if (TextUtils.isEmpty(mediaPath)) {
                        mediaPath = getMediaPath(qStoryboard, effect);
                    }
                    VeRange veRange2;
                    if (TextUtils.isEmpty(mediaPath)) {
                        veRange2 = new VeRange(0, qStoryboard.getDuration());
                    } else {
                        int videoDuration = MediaTypeUtils.getVideoDuration(mediaPath);
                        if (videoDuration <= 0) {
                            videoDuration = qStoryboard.getDuration();
                        }
                        veRange2 = new VeRange(0, videoDuration);
                    }
                    effect.setProperty(4112, RangeUtils.toQRange(veRange2));
                }
                Object property3 = effect.getProperty(4315);
                // A missing destination range in 4315 becomes (0,-1), the same value
                // fixThemeMusicLayer writes.
                boolean fixDestRange = property3 == null
                        || (property3 instanceof QRange && ((QRange) property3).get(0) == 0
                        && (((QRange) property3).get(1) == 0 || ((QRange) property3).get(1) == -1));
                if (fixDestRange) {
                    effect.setProperty(4315, RangeUtils.toQRange(new VeRange(0, -1)));
                }
            }
            // Effects still without a unique id get a generated one, so getEffectIndex can find
            // them later.
            if (effect.getProperty(4302) == null) {
                String uniqueId = UniqueIdGenerator.generateUniqueId();
                effect.setProperty(4302, uniqueId);
                Log.d("QEEffectUtils", "Rowan----->Theme groupId=" + groupId + ",index=" + effectCount + ",id=" + uniqueId);
            }
        }
    }

    /**
     * From the last index down, the first effect whose 4128 is true gets the initial layer id and
     * true is returned, whatever the write's result. No such effect, an empty group or a null
     * effect give false.
     */
    public static boolean applyThemeLayer(QStoryboard qStoryboard, int i) {
        QEffect effect;
        boolean z = false;
        for (int effectCount = getEffectCount(qStoryboard.getDataClip(), i) - 1; effectCount >= 0; effectCount--) {
            effect = getEffect(qStoryboard, i, effectCount);
            if (effect == null) {
                LogUtils.d("changeRecordGroupId", "Theme qEffect == null");
                return false;
            }
            Object property = effect.getProperty(4128);
            if (property != null && ((Boolean) property).booleanValue()) {
                z = true;
            } else {
                z = false;
            }
            if (z) {
                setLayerId(effect, (float) EffectRangeUtils.getLayerIdInit(true));
                return true;
            }
        }
        return z;
    }

    /**
     * Raises every layer in the group by 1, from the last index down: 2.0 and 3.5 become 3.0 and
     * 4.5. A null effect stops with false and leaves lower indexes unchanged.
     */
    public static boolean bumpLayerIds(QStoryboard qStoryboard, int i) {
        for (int effectCount = getEffectCount(qStoryboard.getDataClip(), i) - 1; effectCount >= 0; effectCount--) {
            QEffect effect = getEffect(qStoryboard, i, effectCount);
            if (effect == null) {
                LogUtils.d("updateEffectLayerId", "Theme qEffect == null");
                return false;
            }
            setLayerId(effect, getLayerId(effect) + 1.0f);
        }
        return true;
    }

    /**
     * Source of property 4111 as a String; "" for a null effect or a missing media source.
     */
    public static String getEffectPath(QEffect qEffect) {
        QMediaSource qMediaSource;
        if (qEffect != null && (qMediaSource = (QMediaSource) qEffect.getProperty(4111)) != null) {
            return (String) qMediaSource.getSource();
        }
        return "";
    }

    /**
     * Destroys the two sub items, of the types used by ensureSubItem and by addEffect's colour
     * step, when present. Any exception, including the one a null effect raises, gives 1;
     * otherwise 0.
     */
    public static int clearSubItems(QEffect qEffect) {
        int i = 0;
        try {
            QEffect subItemEffect = qEffect.getSubItemEffect(QEffect.getSubItemType(5404319552844660737L), 0.0f);
            QEffect subItemEffect2 = qEffect.getSubItemEffect(QEffect.getSubItemType(5404319552845578251L), 0.0f);
            if (subItemEffect != null) {
                qEffect.destorySubItemEffect(QEffect.getSubItemType(5404319552844660737L), 0.0f);
            }
            if (subItemEffect2 != null) {
                qEffect.destorySubItemEffect(QEffect.getSubItemType(5404319552845578251L), 0.0f);
            }
        } catch (Exception e) {
            i = 1;
        }
        return i;
    }

    /**
     * Path of the type 15 sub item's media source; null for a null effect, no sub item or no
     * source.
     */
    public static String getSubItemSourcePath(QEffect qEffect) {
        QMediaSource qMediaSource;
        if (qEffect == null) {
            return null;
        }
        if (qEffect.getSubItemEffect(15, 0.0f) == null) {
            return null;
        }
        QEffect.QEffectSubItemSource subItemSource = qEffect.getSubItemSource(15, 0.0f);
        if (subItemSource != null && (qMediaSource = subItemSource.m_mediaSource) != null) {
            return (String) qMediaSource.getSource();
        }
        return null;
    }

    /**
     * Clears the group on the data clip; false only for a null storyboard.
     */
    public static boolean clearGroupOf(QStoryboard qStoryboard, int groupId) {
        if (qStoryboard == null) {
            return false;
        }
        return clearGroup(qStoryboard.getDataClip(), groupId);
    }

    /**
     * True when some group 6 model's destination range containsWithEnd the time, stopping at the
     * first hit. Null models are skipped; a null storyboard, negative time or no models give
     * false.
     */
    public static boolean isEffectAtTime(QStoryboard qStoryboard, int time) {
        ArrayList<EffectDataModel> models;
        VeRange destRange;
        if (qStoryboard == null || time < 0 || (models = ClipEffectHelper.getEffectModels(qStoryboard, 6)) == null || models.isEmpty()) {
            return false;
        }
        boolean z = false;
        for (EffectDataModel effectDataModel : models) {
            if (effectDataModel == null) {
                continue;
            }
            z = (destRange = effectDataModel.getDestRange()) != null && destRange.containsWithEnd(time);
            if (z) {
                break;
            }
        }
        return z;
    }
}
