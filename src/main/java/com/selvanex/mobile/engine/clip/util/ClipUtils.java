/*
 * Static helpers that turn engine clips, effects and storyboards to and from the app's clip
 * models, mostly by reading and writing numbered clip and effect properties. Most setters return
 * the engine's int code, with 0 for success and a small code such as 1, 2 or 4 for null input or a
 * failed step, and they stop at the first non-zero code. createAndInsertClip pushes a ClipModelV2
 * into a new clip and the storyboard, while getClipModel reads one back out of an existing clip.
 * The background layer in effect group -10 is shared state: setClipParams, setBackgroundEffect,
 * setBlendProps, setEffectEnabled, setKeyFrames and getClipModel all read or write its property
 * array, and createAndInsertClip calls them in a fixed order.
 */
package com.selvanex.mobile.engine.clip.util;

import teldedex.engine.base.QAudioGain;
import teldedex.engine.base.QRange;
import teldedex.engine.base.QStyle;
import teldedex.engine.base.QUtils;
import teldedex.engine.base.QVideoInfo;
import teldedex.engine.clip.QClip;
import teldedex.engine.clip.QEffect;
import teldedex.engine.clip.QKeyFrameTransformData;
import teldedex.engine.clip.QMediaSource;
import teldedex.engine.clip.QSceneClip;
import teldedex.engine.clip.QTransition;
import teldedex.engine.cover.QCover;
import teldedex.engine.storyboard.QClipPosition;
import teldedex.engine.storyboard.QStoryboard;
import teldedex.utils.QRect;
import teldedex.utils.QSize;

import android.graphics.RectF;
import android.text.TextUtils;

import com.selvanex.mobile.engine.BubbleTemplateUtil;
import com.selvanex.mobile.engine.EngineHolder;
import com.selvanex.mobile.engine.clip.ClipEditor;
import com.selvanex.mobile.engine.config.EffectGroupUtils;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.kit.KitClipUtils;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.model.clip.ClipBgData;
import com.selvanex.mobile.engine.model.clip.ClipKeyFrameModel;
import com.selvanex.mobile.engine.model.clip.ClipPosition;
import com.selvanex.mobile.engine.model.clip.CrossInfo;
import com.selvanex.mobile.engine.model.clip.FilterInfo;
import com.selvanex.mobile.engine.model.effect.EffectPropData;
import com.selvanex.mobile.engine.project.theme.ThemeClipHelper;
import com.selvanex.mobile.engine.util.EffectIdHelper;
import com.selvanex.mobile.engine.geometry.EngineLogger;
import com.selvanex.mobile.engine.geometry.MediaTypeUtils;
import com.selvanex.mobile.engine.util.RandomUtils;
import com.selvanex.mobile.engine.geometry.RectUtils;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Stateless holder; every member is static and acts only on the engine objects passed in, plus the
 * engine from EngineHolder.
 */
public class ClipUtils {

    /**
     * Property 12332 becomes true when speed differs from 1 by more than EngineConfig.floatEquals
     * allows, and otherwise takes the value of enabled. Example: speed 1.5 with enabled false
     * writes true. setEnabled then writes 12332 as true again before writing 12361, so a clip that
     * passes the first write always leaves with 12332 true. A null clip returns 2.
     */
    public static int setSpeedFlag(QClip qClip, float speed, boolean enabled) {
        if (qClip == null) {
            return 2;
        }
        boolean speedFlag = enabled;
        if (!EngineConfig.floatEquals(speed, 1.0f)) {
            speedFlag = true;
        }
        int property = qClip.setProperty(12332, speedFlag);
        if (property != 0) {
            return property;
        }
        return setEnabled(qClip, enabled);
    }

    /**
     * No null check. 12331 is the same property getSpeed parses; it is only written when turning
     * on 12332 succeeded, otherwise that code is returned.
     */
    public static int setSpeed(QClip qClip, float speed) {
        int property = qClip.setProperty(12332, true);
        if (property != 0) {
            return property;
        }
        return qClip.setProperty(12331, speed);
    }

    /**
     * For each effect in group 1, sets property 4210 to true and then the volume. A missing effect
     * returns 2 and a failing write returns its code at once; effects already handled keep their
     * new values. An empty group returns 0 without changes.
     */
    public static int applyEffectToAll(QClip qClip, int value) {
        if (qClip == null) {
            return 2;
        }
        int effectCount = EffectUtils.getEffectCount(qClip, 1);
        if (effectCount <= 0) {
            return 0;
        }
        for (int i = 0; i < effectCount; i++) {
            QEffect effectByGroup = EffectUtils.getEffectByGroup(qClip, 1, i);
            if (effectByGroup == null) {
                return 2;
            }
            int property = effectByGroup.setProperty(4210, true);
            if (property != 0) {
                return property;
            }
            int volume = EffectUtils.setVolume(effectByGroup, value);
            if (volume != 0) {
                return volume;
            }
        }
        return 0;
    }

    /**
     * Only the clip is checked for null; the storyboard is used as given.
     */
    public static int moveClip(QStoryboard qStoryboard, QClip qClip, int index) {
        if (qClip == null) {
            return 2;
        }
        return qStoryboard.moveClip(qClip, index);
    }

    /**
     * Slot 1 of range property 12292 is the length that setTrimRange and setImageDuration write; 0
     * when the property is absent.
     */
    private static int getTrimLength(QClip qClip) {
        QRange qRange = (QRange) qClip.getProperty(12292);
        if (qRange != null) {
            return qRange.get(1);
        }
        return 0;
    }

    /**
     * True only when property 12326 and property 12325 are both Boolean true; a missing or
     * non-Boolean value in either counts as false.
     */
    public static boolean isReversed(QClip qClip) {
        boolean reversed = false;
        if (qClip == null) {
            return false;
        }
        Object property = qClip.getProperty(12326);
        if ((property instanceof Boolean) && ((Boolean) property).booleanValue()) {
            Object reversedProperty = qClip.getProperty(12325);
            if (reversedProperty instanceof Boolean) {
                reversed = ((Boolean) reversedProperty).booleanValue();
            }
        }
        return reversed;
    }

    /**
     * Turns the first gain back into a percent by truncation: gain 0.8 gives 80, 0.555 gives 55. A
     * null clip gives 0, but a clip with no gain data gives 100.
     */
    public static int getAudioVolume(QClip qClip) {
        if (qClip == null) {
            return 0;
        }
        QAudioGain qAudioGain = (QAudioGain) qClip.getProperty(12347);
        if (qAudioGain == null || qAudioGain.gain == null || qAudioGain.gain.length == 0) {
            return 100;
        }
        return (int) (qAudioGain.gain[0] * 100.0f);
    }

    /**
     * The value of 12331 is printed and reparsed so any number type works; a missing property or
     * an unparsable value is caught and gives 0.
     */
    public static float getSpeed(QClip qClip) {
        if (qClip == null) {
            return 0.0f;
        }
        try {
            return Float.parseFloat(qClip.getProperty(12331).toString());
        } catch (Throwable unused) {
            return 0.0f;
        }
    }

    /**
     * Cut point of the clip at index: the start of its transition when that transition starts at
     * or after the clip start and has positive length, otherwise the last point inside the clip.
     */
    public static int getClipCutTime(QStoryboard qStoryboard, int index) {
        if (qStoryboard == null) {
            return 0;
        }
        QRange clipTimeRange = qStoryboard.getClipTimeRange(index);
        QRange transitionTimeRange = qStoryboard.getTransitionTimeRange(index);
        if (clipTimeRange == null) {
            return 0;
        }
        int clipStart = clipTimeRange.get(0);
        int clipLength = clipTimeRange.get(1);
        if (transitionTimeRange != null) {
            int transitionStart = transitionTimeRange.get(0);
            int transitionLength = transitionTimeRange.get(1);
            // Example: clip range (1000, 3000) with transition (3500, 500) gives 3500; with no
            // transition, or a zero-length one, it gives 1000 + 3000 - 1 = 3999.
            if (transitionStart >= clipStart && transitionLength > 0) {
                return transitionStart;
            }
        }
        return (clipLength + clipStart) - 1;
    }

    /**
     * Only the last clip is touched, and only when it has a transition of positive duration; it
     * then gets the fixed transition asset with duration 0 and config 0.
     */
    public static void clearLastTransition(QStoryboard qStoryboard) {
        if (qStoryboard == null) {
            return;
        }
        int clipCount = qStoryboard.getClipCount();
        if (clipCount > 0) {
            QClip clip = qStoryboard.getClip(clipCount - 1);
            CrossInfo crossInfo = getCrossInfo(clip);
            if (crossInfo != null && crossInfo.duration > 0) {
                setCrossInfo(clip, new CrossInfo("assets_android://teldedex/transition/0300000000000000.xyt", 0, 0));
            }
        }
    }

    /**
     * Writes every non-null entry through property 4129 on the first effect of the group. The
     * returned code is that of the last write, so an earlier failure is overwritten by a later
     * success, and an array holding only nulls returns 0. A null clip, null or empty array, or
     * empty group returns 2.
     */
    public static int setEffectProps(QClip qClip, int groupId, EffectPropData[] effectPropDataArr) {
        int result = 2;
        if (qClip == null || effectPropDataArr == null || effectPropDataArr.length == 0) {
            return 2;
        }
        QEffect effectByGroup = EffectUtils.getEffectByGroup(qClip, groupId, 0);
        if (effectByGroup == null) {
            return 2;
        }
        result = 0;
        for (EffectPropData effectPropData : effectPropDataArr) {
            if (effectPropData != null) {
                QStyle.QEffectPropertyData qEffectPropertyData = new QStyle.QEffectPropertyData();
                qEffectPropertyData.mID = effectPropData.mID;
                qEffectPropertyData.mValue = effectPropData.mValue;
                result = effectByGroup.setProperty(4129, qEffectPropertyData);
            }
        }
        return result;
    }

    /**
     * Percent maps to gain by dividing by 100, so 50 becomes 0.5. The same gain is set at both
     * time points, 0 and -1, so getAudioVolume reads 50 back from gain[0].
     */
    public static int setAudioVolume(QClip qClip, int volume) {
        if (qClip == null) {
            return 2;
        }
        QAudioGain qAudioGain = new QAudioGain();
        float f = volume / 100.0f;
        qAudioGain.timePos = new int[]{0, -1};
        qAudioGain.gain = new float[]{f, f};
        return qClip.setProperty(12347, qAudioGain);
    }

    /**
     * Creates the effect with the media type and layer that EffectGroupUtils gives for the group,
     * inserts it, then sets the template path through 4103. If the path fails, the inserted effect
     * is removed again before the code is returned. The final range (0, -1) is the same one
     * setFullRange writes. A null clip or empty path returns 1.
     */
    public static int addEffectFile(QClip qClip, String str, int groupId) {
        if (qClip == null || TextUtils.isEmpty(str)) {
            return 1;
        }
        QEffect qEffect = new QEffect();
        int mediaType = EffectGroupUtils.getMediaType(groupId);
        int create = qEffect.create(EngineHolder.getEngine(), 1, mediaType, groupId, EffectGroupUtils.getLayerId(groupId));
        if (create != 0) {
            return create;
        }
        int insertEffect = qClip.insertEffect(qEffect);
        if (insertEffect != 0) {
            return insertEffect;
        }
        int property = qEffect.setProperty(4103, str);
        if (property != 0) {
            qClip.removeEffect(qEffect);
            return property;
        }
        return qEffect.setProperty(4315, new QRange(0, -1));
    }

    /**
     * Result of the insert helpers; the builders here set clip only when code is 0 and leave it
     * null otherwise.
     */
    public static class ClipResult {
        public int code;
        public QClip clip;

        public ClipResult(int code, QClip qClip) {
            this.code = code;
            this.clip = qClip;
        }
    }

    /**
     * Reuses the clip already at index in the storyboard instead of creating one, and replaces its
     * media source with the model's file. A null model or a failed path check returns 2, and a
     * missing clip or a failed source replacement returns 4.
     */
    public static ClipResult insertClipFile(QStoryboard qStoryboard, ClipModelV2 clipModelV2, int index) {
        if (clipModelV2 == null) {
            return new ClipResult(2, null);
        }
        EngineLogger.e("QEClipUtils", "InsertFile: file = " + clipModelV2.getClipFilePath());
        if (EngineConfig.checkFilePath(clipModelV2.getClipFilePath()) != 0) {
            return new ClipResult(2, null);
        }
        QClip clip = ClipEditor.getClip(qStoryboard, index);
        if (clip == null) {
            return new ClipResult(4, null);
        }
        boolean isImage = MediaTypeUtils.IsImageFileType(MediaTypeUtils.GetFileMediaType(clipModelV2.getClipFilePath()));
        // For reversed models, 12327 gets the model's file path, while the source set below is
        // mClipSourceFilePath when that is non-empty.
        if (clipModelV2.isReversed()) {
            clip.setProperty(12327, clipModelV2.getClipFilePath());
        }
        // Images get a trim range from setImageDuration, and the model takes that duration and the
        // clip's real video duration before the source is replaced.
        if (isImage) {
            clipModelV2.setClipTrimLength(setImageDuration(clip, clipModelV2.getClipFilePath(), clipModelV2.getClipTrimLength()));
            clipModelV2.setSrcLength(clip.getRealVideoDuration());
        }
        if (replaceClipSource(clip, (!clipModelV2.isReversed() || TextUtils.isEmpty(clipModelV2.mClipSourceFilePath)) ? clipModelV2.getClipFilePath() : clipModelV2.mClipSourceFilePath, clipModelV2) != 0) {
            return new ClipResult(4, null);
        }
        clip.setProperty(12321, true);
        int kitRealLength = clipModelV2.getKitRealLength();
        // Time scale 12293 stretches the trim to the kit length when the trim is shorter. Example:
        // trim 2000 and kit length 3000 give 3000 / 2000 + 0.01 = 1.51; a trim of 3000 or more
        // gives 1.0.
        clip.setProperty(12293, Float.valueOf(clipModelV2.getClipTrimLength() < kitRealLength ? (kitRealLength * 1.0f) / clipModelV2.getClipTrimLength() + 0.01f : 1.0f));
        QRange qRange = (QRange) clip.getProperty(12292);
        // The trim length is then forced to the kit length, after the scale is set.
        qRange.set(1, clipModelV2.getKitRealLength());
        clip.setProperty(12292, qRange);
        // Source and trim ranges are read back from the clip into the model, so the model holds
        // the values the engine now has rather than the ones requested.
        QRange srcRange = (QRange) clip.getProperty(12318);
        clipModelV2.setSrcStart(srcRange.get(0));
        clipModelV2.setSrcLength(srcRange.get(1));
        QRange trimRange = (QRange) clip.getProperty(12292);
        clipModelV2.setClipTrimStart(trimRange.get(0));
        clipModelV2.setClipTrimLength(trimRange.get(1));
        if (clipModelV2.cropRect != null) {
            clip.setProperty(12314, RectUtils.rectToQRect(RectUtils.toRect(clipModelV2.cropRect)));
        }
        clip.setProperty(12315, Integer.valueOf(clipModelV2.getRotateAngle()));
        clip.setProperty(12342, Integer.valueOf(clipModelV2.getMirrorValue()));
        // Slots 3 and 4 of the video info are taken as width and height, as getClipSize also does.
        Object property = clip.getProperty(12291);
        if (property != null) {
            QVideoInfo qVideoInfo = (QVideoInfo) property;
            clipModelV2.sourceSize = new VeMSize(qVideoInfo.get(3), qVideoInfo.get(4));
        }
        return new ClipResult(0, clip);
    }

    /**
     * Converts the clip's storyboard position to a time; a null storyboard or an index with no
     * position gives 0.
     */
    public static int getClipTimeByIndex(QStoryboard qStoryboard, int index) {
        if (qStoryboard == null) {
            return 0;
        }
        QClipPosition clipPosition = qStoryboard.GetClipPositionByIndex(index);
        if (clipPosition == null) {
            return 0;
        }
        return qStoryboard.GetTimeByClipPosition(clipPosition);
    }

    /**
     * Zero clips give false and a single clip gives true. From the second clip on, each non-null
     * clip's size from getClipSize must equal the first clip's size; null clips are skipped.
     */
    public static boolean hasSameSizeClips(QStoryboard qStoryboard) {
        if (qStoryboard == null) {
            return false;
        }
        int clipCount = qStoryboard.getClipCount();
        boolean result = true;
        if (clipCount <= 1) {
            if (clipCount != 1) {
                result = false;
            }
            return result;
        }
        QClip clip = qStoryboard.getClip(0);
        VeMSize clipSize = clip != null ? getClipSize(clip) : null;
        for (int i = 1; i < clipCount; i++) {
            QClip otherClip = qStoryboard.getClip(i);
            if (otherClip != null && !getClipSize(otherClip).equals(clipSize)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns a list holding only the first non-empty watermark code found in the clips' extra
     * JSON, so it never has more than one entry. Null is returned when the storyboard is null,
     * empty, or has no code.
     */
    public static List<String> getWatermarkCodes(QStoryboard qStoryboard) {
        if (qStoryboard != null) {
            int clipCount = qStoryboard.getClipCount();
            if (clipCount > 0) {
                List<String> arrayList = new ArrayList<>();
                for (int i = 0; i < clipCount; i++) {
                    String extraString = getExtraString(qStoryboard.getClip(i), "xy_digital_watermark_code_key");
                    if (!TextUtils.isEmpty(extraString)) {
                        arrayList.add(extraString);
                        return arrayList;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Start of the part of the clip not covered by the incoming transition. For index > 0 with a
     * positive previous transition, the start moves to that transition's end, capped at the clip's
     * last point.
     */
    public static int getTransitionStart(QStoryboard qStoryboard, int index) {
        if (qStoryboard == null) {
            return 0;
        }
        int clipStartTime = getClipStartTime(qStoryboard, index);
        if (index > 0) {
            QRange clipTimeRange = qStoryboard.getClipTimeRange(index);
            QRange transitionTimeRange = qStoryboard.getTransitionTimeRange(index - 1);
            if (transitionTimeRange != null && transitionTimeRange.get(1) > 0) {
                clipStartTime = transitionTimeRange.get(0) + transitionTimeRange.get(1);
                // Example: clip (3000, 2000) and previous transition (2500, 1000) give 3500; if
                // the transition ended at 6000 the cap gives 3000 + 2000 - 1 = 4999.
                if (clipStartTime >= clipTimeRange.get(0) + clipTimeRange.get(1)) {
                    clipStartTime = (clipTimeRange.get(0) + clipTimeRange.get(1)) - 1;
                }
            }
        }
        return clipStartTime;
    }

    /**
     * Each clip keeps an existing unique id (initUniqueId writes only when none is set) and has
     * its background effects regrouped by resetClipEffectGroup.
     */
    public static void resetClipEffects(QStoryboard qStoryboard) {
        int clipCount = ClipEditor.getClipCount(qStoryboard);
        for (int i = 0; i < clipCount; i++) {
            QClip clip = ClipEditor.getClip(qStoryboard, i);
            if (clip != null) {
                initUniqueId(clip, UniqueIdGenerator.generateUniqueId());
                resetClipEffectGroup(clip);
            }
        }
    }

    /**
     * Null gives true. Returns the negation of 12361; setEnabled writes 12361 as !enabled, so this
     * returns the enabled value last passed to setEnabled. A missing property is cast without a
     * check.
     */
    public static boolean isDisabled(QClip qClip) {
        if (qClip == null) {
            return true;
        }
        return !((Boolean) qClip.getProperty(12361)).booleanValue();
    }

    /**
     * The model gets the new id even when writing it to the clip fails; the engine code is
     * returned.
     */
    public static int setUniqueId(QClip qClip, ClipModelV2 clipModelV2) {
        String uniqueId = UniqueIdGenerator.generateUniqueId();
        int property = qClip.setProperty(12348, uniqueId);
        clipModelV2.setUniqueId(uniqueId);
        return property;
    }

    /**
     * With no adjust params in the model, the params are read from group 105 (or the template's
     * defaults) into the model and 0 is returned without writing. Otherwise the adjust template is
     * added when group 105 is empty, and the model's params are written to it.
     */
    public static int applyAdjustParams(QClip qClip, ClipModelV2 clipModelV2) {
        if (clipModelV2 == null) {
            return 2;
        }
        if (clipModelV2.getAdjustParams() == null) {
            clipModelV2.setAdjustParamData(readEffectProps(qClip, 105, 5404319552845119489L));
            return 0;
        }
        if (EffectUtils.getEffectCount(qClip, 105) == 0) {
            addEffectFile(qClip, "assets_android://teldedex/imageeffect/0x4B00000000080001.xyt", 105);
        }
        return setEffectProps(qClip, 105, clipModelV2.getAdjustParams());
    }

    /**
     * 12332 is set to true first and 12361 only when that succeeds; 12361 receives !enabled, which
     * isDisabled reads back.
     */
    public static int setEnabled(QClip qClip, boolean enabled) {
        if (qClip == null) {
            return 2;
        }
        int property = qClip.setProperty(12332, true);
        if (property != 0) {
            return property;
        }
        return qClip.setProperty(12361, !enabled);
    }

    /**
     * Null clip or absent property gives an empty string; getClipModel uses this tag as
     * mClipSourceFilePath for reversed clips.
     */
    public static String getClipTag(QClip qClip) {
        if (qClip == null) {
            return "";
        }
        Object property = qClip.getProperty(12350);
        return property != null ? (String) property : "";
    }

    /**
     * Makes an independent clip. Scene clips are duplicated by the engine and their trim reset to
     * (0, -1). Other clips are rebuilt from their media source, copying time scale 12293, source
     * range 12318, trim when keepTrim is set, and rotation 12315. Any failed step releases the new
     * clip and returns null, as does a clip without a media source.
     */
    public static QClip duplicateClip(QClip qClip, boolean keepTrim) {
        if (qClip == null) {
            return null;
        }
        if (qClip instanceof QSceneClip) {
            QSceneClip qSceneClip = new QSceneClip();
            if (qClip.duplicate(qSceneClip) != 0) {
                qSceneClip.unInit();
                return null;
            } else if (qSceneClip.setProperty(12292, new QRange(0, -1)) != 0) {
                qSceneClip.unInit();
                return null;
            } else {
                return qSceneClip;
            }
        } else {
            QMediaSource qMediaSource = (QMediaSource) qClip.getProperty(12290);
            QRange qRange = (QRange) qClip.getProperty(12318);
            if (qMediaSource != null) {
                QClip newClip = new QClip();
                if (newClip.init(EngineHolder.getEngine(), qMediaSource) != 0) {
                    newClip.unInit();
                    return null;
                } else if (newClip.setProperty(12293, qClip.getProperty(12293)) != 0) {
                    newClip.unInit();
                    return null;
                } else if (newClip.setProperty(12318, new QRange(qRange)) != 0) {
                    newClip.unInit();
                    return null;
                } else {
                    // When 12339 is false the trim range 12292 is copied; when it is true, 12339
                    // and the range in 12340 are copied instead, which are the two properties
                    // resolveTransitionRanges reads.
                    if (keepTrim) {
                        if (!((Boolean) qClip.getProperty(12339)).booleanValue()) {
                            if (newClip.setProperty(12292, (QRange) qClip.getProperty(12292)) != 0) {
                                newClip.unInit();
                                return null;
                            }
                        } else if (newClip.setProperty(12339, true) != 0) {
                            newClip.unInit();
                            return null;
                        } else if (newClip.setProperty(12340, qClip.getProperty(12340)) != 0) {
                            newClip.unInit();
                            return null;
                        }
                    }
                    if (newClip.setProperty(12315, qClip.getProperty(12315)) != 0) {
                        newClip.unInit();
                        return null;
                    }
                    return newClip;
                }
            } else {
                return null;
            }
        }
    }

    /**
     * Works from the last clip to the first. For each clip with 12339 set, the range in 12340
     * (start, length) splits the source: the clip is cut to (0, start), 12339 is cleared, and the
     * next clip, if any, gets a trim starting at start + length.
     */
    public static void resolveTransitionRanges(QStoryboard qStoryboard) {
        int clipCount = ClipEditor.getClipCount(qStoryboard);
        for (int i = clipCount - 1; i >= 0; i--) {
            QClip clip = ClipEditor.getClip(qStoryboard, i);
            if (clip != null && ((Boolean) clip.getProperty(12339)).booleanValue()) {
                float timeScale = getTimeScale(clip);
                QRange srcRange = (QRange) clip.getProperty(12318);
                QRange splitRange = (QRange) clip.getProperty(12340);
                int splitStart = splitRange.get(0);
                int splitLength = splitRange.get(1);
                int srcStart = srcRange.get(0);
                int srcLength = srcRange.get(1);
                QRange headRange = new QRange(0, splitStart);
                // The tail's second slot gets the source end run through QUtils.convertPosition
                // with the time scale. Example: split (2000, 500) and source (0, 8000) give head
                // (0, 2000) and a tail starting at 2500.
                QRange tailRange = new QRange(splitLength + splitStart, QUtils.convertPosition(srcStart + srcLength, timeScale, false));
                clip.setProperty(12339, false);
                clip.setProperty(12292, headRange);
                if (ClipEditor.hasNextClip(qStoryboard, i)) {
                    QClip nextClip = ClipEditor.getClip(qStoryboard, i + 1);
                    nextClip.setProperty(12292, tailRange);
                }
            }
        }
    }

    /**
     * Null gives false; otherwise 12349 is cast to Boolean without a null check.
     */
    public static boolean isNoiseRemoved(QClip qClip) {
        if (qClip == null) {
            return false;
        }
        return ((Boolean) qClip.getProperty(12349)).booleanValue();
    }

    /**
     * Null clip returns 2; the value is passed to 12293 as given, including null.
     */
    public static int setTimeScale(QClip qClip, Float timeScale) {
        if (qClip == null) {
            return 2;
        }
        return qClip.setProperty(12293, timeScale);
    }

    /**
     * Sets 12295 to 65537 and a trim range from 0 with the chosen length, then returns that
     * length. A null clip returns 0 and changes nothing.
     */
    public static int setImageDuration(QClip qClip, String str, int duration) {
        if (qClip == null) {
            return 0;
        }
        qClip.setProperty(12295, 65537);
        QRange qRange = new QRange();
        qRange.set(0, 0);
        // Only for a non-positive duration on a GIF: the animated frame info, probed at 480x480,
        // supplies the duration. A StackOverflowError in the probe is swallowed and leaves the
        // info null.
        if (duration <= 0 && MediaTypeUtils.IsGifFileType(str)) {
            QStyle.QAnimatedFrameTemplateInfo qAnimatedFrameTemplateInfo = null;
            try {
                qAnimatedFrameTemplateInfo = QUtils.getAnimatedFrameInfo(EngineHolder.getEngine(), str, new QSize(480, 480));
            } catch (StackOverflowError unused) {
            }
            if (qAnimatedFrameTemplateInfo != null) {
                duration = qAnimatedFrameTemplateInfo.duration;
            }
        }
        // Fallback when neither the caller nor the GIF gave a positive length: 3000.
        if (duration <= 0) {
            duration = 3000;
        }
        qRange.set(1, duration);
        qClip.setProperty(12292, qRange);
        return qRange.get(1);
    }

    /**
     * Same as setEffectByPath with config index 0, so no random config is chosen.
     */
    public static int setEffectPath(QClip qClip, String path, int groupId) {
        return setEffectByPath(qClip, path, 0, groupId);
    }

    /**
     * Builds a brand new clip from the model, inserts it at index and then applies the model's
     * effects and audio. Unlike insertClipFile, a failed path check returns the check's own code.
     * A clip that cannot be built, or whose insert fails, returns 4, and in the insert case the
     * clip is released first.
     */
    public static ClipResult createAndInsertClip(QStoryboard qStoryboard, ClipModelV2 clipModelV2, int index) {
        if (clipModelV2 == null) {
            return new ClipResult(2, null);
        }
        EngineLogger.e("QEClipUtils", "InsertFile: file = " + clipModelV2.getClipFilePath());
        int checkResult = EngineConfig.checkFilePath(clipModelV2.getClipFilePath());
        if (checkResult != 0) {
            return new ClipResult(checkResult, null);
        }
        // The engine source is mClipSourceFilePath only for reversed models with a non-empty
        // source path; otherwise the model's file path.
        QClip clip = createClipFromPath(clipModelV2.isReversed() && !TextUtils.isEmpty(clipModelV2.mClipSourceFilePath)
                ? clipModelV2.mClipSourceFilePath : clipModelV2.getClipFilePath());
        if (clip == null) {
            return new ClipResult(4, null);
        }
        clip.setProperty(12321, true);
        String uniqueId = UniqueIdGenerator.generateUniqueId();
        clip.setProperty(12348, uniqueId);
        clipModelV2.setUniqueId(uniqueId);
        int mediaType = MediaTypeUtils.GetFileMediaType(clipModelV2.getClipFilePath());
        boolean isImage = MediaTypeUtils.IsImageFileType(mediaType);
        boolean isGif = MediaTypeUtils.IsGifFileType(mediaType);
        // Only 12325 is written here; isReversed also needs 12326 to be true.
        clip.setProperty(12325, clipModelV2.isReversed());
        if (clipModelV2.isReversed()) {
            clip.setProperty(12327, clipModelV2.getClipFilePath());
        }
        // Images get their length from setImageDuration. Other media get source range, trim range
        // and time scale before insertion.
        if (isImage) {
            clipModelV2.setClipTrimLength(setImageDuration(clip, clipModelV2.getClipFilePath(), clipModelV2.getClipTrimLength()));
            clipModelV2.setSrcLength(clip.getRealVideoDuration());
        } else {
            QRange srcRange = new QRange();
            srcRange.set(0, clipModelV2.getSrcStart());
            srcRange.set(1, clipModelV2.getSrcLength());
            clip.setProperty(12318, srcRange);
            QRange trimRange = new QRange();
            trimRange.set(0, clipModelV2.getClipTrimStart());
            trimRange.set(1, clipModelV2.getClipTrimLength());
            clip.setProperty(12292, trimRange);
            clip.setProperty(12293, clipModelV2.getTimeScale());
        }
        if (insertClip(qStoryboard, clip, index) != 0) {
            clip.unInit();
            return new ClipResult(4, null);
        }
        // For non-images the trim range is written again once the clip is in the storyboard, and
        // the engine's resulting ranges are then copied back into the model.
        if (!isImage) {
            QRange trimRange = new QRange();
            trimRange.set(0, clipModelV2.getClipTrimStart());
            trimRange.set(1, clipModelV2.getClipTrimLength());
            clip.setProperty(12292, trimRange);
            QRange srcRange = (QRange) clip.getProperty(12318);
            clipModelV2.setSrcStart(srcRange.get(0));
            clipModelV2.setSrcLength(srcRange.get(1));
            QRange currentTrimRange = (QRange) clip.getProperty(12292);
            clipModelV2.setClipTrimStart(currentTrimRange.get(0));
            clipModelV2.setClipTrimLength(currentTrimRange.get(1));
        }
        // Filter level is a percent scaled to 0..1 for property 4164, so 75 becomes 0.75; the
        // effect is looked up after setEffectPath, which may have just created it.
        if (!TextUtils.isEmpty(clipModelV2.getFilterInfo().filterPath)) {
            setEffectPath(clip, clipModelV2.getFilterInfo().filterPath, 2);
            QEffect effect = EffectUtils.getEffectByGroup(clip, 2, 0);
            if (effect != null) {
                effect.setProperty(4164, clipModelV2.getFilterInfo().filterLevel * 1.0f / 100.0f);
            }
        }
        if (!TextUtils.isEmpty(clipModelV2.getFxFilterInfo().filterPath)) {
            setEffectPath(clip, clipModelV2.getFxFilterInfo().filterPath, 15);
            QEffect effect = EffectUtils.getEffectByGroup(clip, 15, 0);
            if (effect != null) {
                effect.setProperty(4164, clipModelV2.getFxFilterInfo().filterLevel * 1.0f / 100.0f);
            }
        }
        if (!TextUtils.isEmpty(clipModelV2.getCrossInfo().crossPath)) {
            setCrossInfo(clip, clipModelV2.getCrossInfo());
        }
        RectF cropRect = clipModelV2.cropRect;
        if (cropRect != null) {
            clip.setProperty(12314, RectUtils.rectToQRect(RectUtils.toRect(cropRect)));
        }
        clip.setProperty(12315, clipModelV2.getRotateAngle());
        clip.setProperty(12342, clipModelV2.getMirrorValue());
        Object property = clip.getProperty(12291);
        if (property != null) {
            QVideoInfo qVideoInfo = (QVideoInfo) property;
            clipModelV2.sourceSize = new VeMSize(qVideoInfo.get(3), qVideoInfo.get(4));
        }
        // setMuted stores the negation of its argument in 12300, so passing !isMute() leaves 12300
        // equal to isMute(), which isMuted reads back.
        setMuted(clip, !clipModelV2.isMute());
        setAudioVolume(clip, clipModelV2.getAudioVolume());
        // Speed branches, compared exactly: scale not 1 with a non-zero tone writes
        // getSoundToneReal through setSpeed. Scale 1 writes the tone with setSpeedValue and, when
        // the tone is 0, also calls setSpeedFlag. Scale not 1 with tone 0 calls setSpeedFlag,
        // which turns 12332 on because the scale differs from 1.
        if (clipModelV2.getTimeScale() != 1.0f && clipModelV2.getSoundTone() != 0.0f) {
            setSpeed(clip, clipModelV2.getSoundToneReal());
        } else if (clipModelV2.getTimeScale() == 1.0f) {
            if (clipModelV2.getSoundTone() != 0.0f) {
                setSpeedValue(clip, clipModelV2.getSoundTone());
            } else {
                setSpeedValue(clip, clipModelV2.getSoundTone());
                setSpeedFlag(clip, clipModelV2.getTimeScale(), true);
            }
        } else {
            setSpeedFlag(clip, clipModelV2.getTimeScale(), true);
        }
        // Order matters for group -10: setClipParams installs the first background template with
        // the model's params, setBackgroundEffect then replaces the template path, and
        // setBlendProps writes the background values on top. Codes from these calls are not
        // checked; once inserted, the result is 0.
        setClipParams(clip, clipModelV2.getClipParamData());
        setBackgroundEffect(clip, clipModelV2.isColorEffect(), clipModelV2.getClipImgBgPath(), clipModelV2.getBgBlur());
        setBlendProps(clip, clipModelV2.getClipBgParamData(), clipModelV2.getClipBgParamData());
        applyAdjustParams(clip, clipModelV2);
        setKeyFrames(clip, clipModelV2.getClipKeyFrameList());
        // Only still images, not GIFs, get the background strength slot set, to 0 for end clips
        // and 100 otherwise.
        if (isImage && !isGif) {
            setEffectEnabled(clip, clipModelV2.getClipBgParamData(), !clipModelV2.isEndClipFilm());
        }
        return new ClipResult(0, clip);
    }

    /**
     * Only the null check matters; the boolean argument is not read.
     */
    public static boolean isValidClip(QClip qClip, boolean unused) {
        return qClip != null;
    }

    /**
     * One entry per non-null clip, empty when the clip has no group-2 filter, so list positions
     * line up with clip indexes only when no clip is null.
     */
    public static ArrayList<String> getFilterPaths(QStoryboard qStoryboard) {
        ArrayList<String> list = new ArrayList<>();
        if (qStoryboard == null) {
            return list;
        }
        int clipCount = qStoryboard.getClipCount();
        for (int i = 0; i < clipCount; i++) {
            QClip clip = qStoryboard.getClip(i);
            if (clip != null) {
                list.add(getFilterPath(clip));
            }
        }
        return list;
    }

    /**
     * Installs the first background template in group -10, reads its values against template id
     * ...212, and copies the first five values from the caller when more than four are given. If
     * the template has no property info, the null array reaches setEffectProps, which returns 2.
     */
    public static int setClipParams(QClip qClip, EffectPropData[] effectPropDataArr) {
        setEffectPath(qClip, "assets_android://teldedex/imageeffect/0x4B0000000000000C.xyt", -10);
        EffectPropData[] currentProps = getEffectProps(qClip, -10, 5404319552844595212L);
        if (currentProps != null && effectPropDataArr != null && effectPropDataArr.length > 4) {
            currentProps[0].mValue = effectPropDataArr[0].mValue;
            currentProps[1].mValue = effectPropDataArr[1].mValue;
            currentProps[2].mValue = effectPropDataArr[2].mValue;
            currentProps[3].mValue = effectPropDataArr[3].mValue;
            currentProps[4].mValue = effectPropDataArr[4].mValue;
        }
        return setEffectProps(qClip, -10, currentProps);
    }

    /**
     * Plain alias of getClipModel.
     */
    public static ClipModelV2 buildClipModel(QStoryboard qStoryboard, QClip qClip, int index) {
        return getClipModel(qStoryboard, qClip, index);
    }

    /**
     * Reads every model field from the clip; a null clip gives null. The index is the one
     * updateCrossInfo expects, which counts the front cover when one exists.
     */
    public static ClipModelV2 getClipModel(QStoryboard qStoryboard, QClip qClip, int index) {
        if (qClip == null) {
            return null;
        }
        ClipModelV2 clipModelV2 = new ClipModelV2();
        clipModelV2.setKitClipAttribute(KitClipUtils.getKitClipAttribute(qClip));
        clipModelV2.setPipScene(qClip instanceof QSceneClip);
        clipModelV2.setUniqueId((String) qClip.getProperty(12348));
        clipModelV2.setCreateTime(UniqueIdGenerator.getCreateTime(clipModelV2.getUniqueId()));
        Object sourceType = qClip.getProperty(12289);
        if (sourceType != null) {
            // Property 12289 equal to 2 marks the clip as not video; an absent value leaves the
            // model's default.
            clipModelV2.setVideo(((Integer) sourceType).intValue() != 2);
        }
        Object clipTypeProperty = qClip.getProperty(12313);
        ClipModelV2.ClipType type;
        // 12313 maps 1 to THEME_START and 2 to THEME_END; any other value, or none, gives NORMAL.
        if (clipTypeProperty != null) {
            int intValue = (Integer) clipTypeProperty;
            if (1 == intValue) {
                type = ClipModelV2.ClipType.THEME_START;
            } else if (2 == intValue) {
                type = ClipModelV2.ClipType.THEME_END;
            } else {
                type = ClipModelV2.ClipType.NORMAL;
            }
        } else {
            type = ClipModelV2.ClipType.NORMAL;
        }
        clipModelV2.setType(type);
        Object videoInfo = qClip.getProperty(12291);
        if (videoInfo != null) {
            QVideoInfo qVideoInfo = (QVideoInfo) videoInfo;
            clipModelV2.sourceSize = new VeMSize(qVideoInfo.get(3), qVideoInfo.get(4));
        }
        clipModelV2.setRotateAngle(qClip.getProperty(12315) == null ? 0 : ((Integer) qClip.getProperty(12315)).intValue());
        clipModelV2.setTimeScale(getTimeScale(qClip));
        clipModelV2.setMirrorValue((Integer) qClip.getProperty(12342));
        QRange srcRange = (QRange) qClip.getProperty(12318);
        QRange trimRange = (QRange) qClip.getProperty(12292);
        if (trimRange != null) {
            clipModelV2.setClipTrimStart(trimRange.get(0));
            clipModelV2.setClipTrimLength(trimRange.get(1));
        }
        int srcStart;
        int srcLength;
        if (srcRange != null) {
            srcStart = srcRange.get(0);
            srcLength = srcRange.get(1);
        } else {
            srcLength = 0;
            srcStart = 0;
        }
        // Source length is widened so it reaches at least the trim end converted through the time
        // scale; a source range that already covers it is kept.
        int srcEnd = Math.max(srcLength + srcStart,
                QUtils.convertPosition(clipModelV2.getClipTrimStart() + clipModelV2.getClipTrimLength(), clipModelV2.getTimeScale(), true));
        clipModelV2.setSrcStart(srcStart);
        clipModelV2.setSrcLength(srcEnd - srcStart);
        clipModelV2.setClipFilePath(getClipFilePath(qClip));
        clipModelV2.setMute(isMuted(qClip));
        clipModelV2.setAudioVolume(getAudioVolume(qClip));
        clipModelV2.setSoundTone(getSpeed(qClip));
        // keepTone takes the value of isDisabled, which mirrors the last enabled flag given to
        // setEnabled.
        clipModelV2.setKeepTone(isDisabled(qClip));
        clipModelV2.setCrossInfo(getCrossInfo(qClip));
        clipModelV2.setNoiseRemoved(isNoiseRemoved(qClip));
        Object cropProperty = qClip.getProperty(12314);
        if (cropProperty != null) {
            QRect rect = (QRect) cropProperty;
            clipModelV2.cropRect = new RectF(rect.left, rect.top, rect.right, rect.bottom);
        }
        // Fills the engine overlap values of the transition read above from its neighbours in the
        // storyboard.
        updateCrossInfo(clipModelV2.getCrossInfo(), qStoryboard, index);
        clipModelV2.setFilterInfo(getFilterInfo(qClip));
        clipModelV2.setFxFilterInfo(getFxFilterInfo(qClip));
        clipModelV2.setbReversed(isReversed(qClip));
        if (clipModelV2.isReversed()) {
            clipModelV2.mClipSourceFilePath = getClipTag(qClip);
        }
        clipModelV2.setAdjustParamData(readEffectProps(qClip, 105, 5404319552845119489L));
        // Template id for the background values follows the background path: ...0D keeps ...213,
        // ...0E gives ...214, ...0F gives ...215, and any other path, including the ...0C one,
        // gives ...212. Only ...212 marks the model as a color background.
        long templateId = 5404319552844595213L;
        clipModelV2.setClipParamData(getEffectProps(qClip, -10, 5404319552844595213L));
        String bgTemplatePath = EffectUtils.getFilePath(EffectUtils.getEffectByGroup(qClip, -10, 0));
        if (!bgTemplatePath.equals("assets_android://teldedex/imageeffect/0x4B0000000000000D.xyt")) {
            if (bgTemplatePath.equals("assets_android://teldedex/imageeffect/0x4B0000000000000E.xyt")) {
                templateId = 5404319552844595214L;
            } else if (bgTemplatePath.equals("assets_android://teldedex/imageeffect/0x4B0000000000000F.xyt")) {
                templateId = 5404319552844595215L;
            } else {
                templateId = 5404319552844595212L;
            }
        }
        clipModelV2.setColorEffect(templateId == 5404319552844595212L);
        clipModelV2.setClipBgParamData(getEffectProps(qClip, -10, templateId));
        clipModelV2.setClipImgBgPath(getBgImagePath(qClip));
        clipModelV2.setClipKeyFrameList(getKeyFrames(qClip, clipModelV2.getTimeScale()));
        return clipModelV2;
    }

    /**
     * True as soon as any clip has at least one group-2 effect; a null or empty storyboard gives
     * false.
     */
    public static boolean hasFilterEffect(QStoryboard qStoryboard) {
        if (qStoryboard == null) {
            return false;
        }
        int clipCount = qStoryboard.getClipCount();
        for (int i = 0; i < clipCount; i++) {
            if (EffectUtils.getEffectCount(qStoryboard.getClip(i), 2) > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the template of the first effect in a group, creating and inserting the effect when the
     * group is empty. An empty path instead removes and destroys that effect and returns the
     * removal code, or 0 when there was none. If the path write fails, only an effect created in
     * this call is removed; a reused effect keeps its old state.
     */
    public static int setEffectByPath(QClip qClip, String path, int configIndex, int groupId) {
        if (qClip == null) {
            return 2;
        }
        boolean empty = TextUtils.isEmpty(path);
        boolean created = false;
        if (empty) {
            QEffect effect = EffectUtils.getEffectByGroup(qClip, groupId, 0);
            if (effect != null) {
                int removeEffect = qClip.removeEffect(effect);
                effect.destory();
                return removeEffect;
            }
            return 0;
        }
        QEffect effect = EffectUtils.getEffectByGroup(qClip, groupId, 0);
        if (effect == null) {
            effect = new QEffect();
            int create = effect.create(EngineHolder.getEngine(), 1, EffectGroupUtils.getMediaType(groupId),
                    groupId, EffectGroupUtils.getLayerId(groupId));
            if (create != 0) {
                return create;
            }
            int insertEffect = qClip.insertEffect(effect);
            if (insertEffect != 0) {
                effect.destory();
                return insertEffect;
            }
            created = true;
        }
        int property = effect.setProperty(4103, path);
        if (property != 0) {
            if (created) {
                qClip.removeEffect(effect);
            }
            return property;
        }
        int rangeResult = setFullRange(effect);
        if (rangeResult != 0) {
            return rangeResult;
        }
        // a negative index picks a random config of the template
        return effect.setProperty(4120, configIndex < 0 ? getRandomIndex(path) : configIndex);
    }

    /**
     * Range (0, -1) on 4315, the same value addEffectFile writes after setting a path.
     */
    private static int setFullRange(QEffect qEffect) {
        return qEffect.setProperty(4315, new QRange(0, -1));
    }

    /**
     * Returns the source string only for source type 0, the type every QMediaSource built in this
     * file uses; any other type, a missing source or a null clip gives an empty string.
     */
    public static String getClipFilePath(QClip qClip) {
        if (qClip == null) {
            return "";
        }
        QMediaSource qMediaSource = (QMediaSource) qClip.getProperty(12290);
        if (qMediaSource != null && qMediaSource.getSourceType() == 0) {
            Object source = qMediaSource.getSource();
            if (source != null) {
                return (String) source;
            }
        }
        return "";
    }

    /**
     * No null checks; the model's source and trim ranges are passed as given and the engine code
     * is returned.
     */
    public static int replaceClipSource(QClip qClip, String path, ClipModelV2 clipModelV2) {
        return qClip.replaceWithSrc(new QMediaSource(0, false, path), new QRange(clipModelV2.getSrcStart(), clipModelV2.getSrcLength()),
                new QRange(clipModelV2.getClipTrimStart(), clipModelV2.getClipTrimLength()));
    }

    /**
     * Null when the clip has no transition or its template is empty. The path goes through
     * resolveTemplatePath. The fourth argument is true when the animated config is 0; setCrossInfo
     * always writes 4, which reads back as false.
     */
    public static CrossInfo getCrossInfo(QClip qClip) {
        CrossInfo crossInfo = null;
        if (qClip == null) {
            return null;
        }
        Object property = qClip.getProperty(12294);
        if (property instanceof QTransition) {
            QTransition transition = (QTransition) property;
            if (!TextUtils.isEmpty(transition.getTemplate())) {
                String path = resolveTemplatePath(transition.getTemplate());
                int duration = transition.getDuration();
                int cfgIndex = transition.getCfgIndex();
                boolean noAnimatedCfg = transition.getAnimatedCfg() == 0;
                crossInfo = new CrossInfo(path, duration, cfgIndex, noAnimatedCfg, transition.isAutomatizm());
            }
        }
        return crossInfo;
    }

    /**
     * Each key frame time is converted with the clip's time scale for the first argument, and the
     * raw time is passed again as the last one; setKeyFrames writes relativeTime back as the raw
     * time. A null clip, or no group -10 key frame data, gives an empty list.
     */
    public static ArrayList<ClipKeyFrameModel> getKeyFrames(QClip qClip, float timeScale) {
        ArrayList<ClipKeyFrameModel> list = new ArrayList<>();
        if (qClip == null) {
            return list;
        }
        QKeyFrameTransformData data = EffectUtils.getKeyFrameTransformData(EffectUtils.getEffectByGroup(qClip, -10, 0));
        if (data != null && data.values != null) {
            for (QKeyFrameTransformData.Value value : data.values) {
                int ts = value.ts;
                list.add(new ClipKeyFrameModel(QUtils.convertPosition(ts, timeScale, true), value.x, value.y, value.widthRatio,
                        value.heightRatio, value.rotation, ts));
            }
        }
        return list;
    }

    /**
     * Creates a media type 2 effect in the given group at layer 9999, sets its template, then
     * attaches sourcePath as external source 0. Both the source data range and the effect range
     * are (0, 1). Only a failed template write removes the inserted effect; a failed external
     * source returns its code with the effect still inserted.
     */
    public static int addExternalSourceEffect(QClip qClip, String sourcePath, String templatePath, int groupId) {
        if (qClip == null) {
            return 2;
        }
        QEffect effect = new QEffect();
        int create = effect.create(EngineHolder.getEngine(), 1, 2, groupId, 9999.0f);
        if (create != 0) {
            return create;
        }
        int insertEffect = qClip.insertEffect(effect);
        if (insertEffect != 0) {
            return insertEffect;
        }
        int property = effect.setProperty(4103, templatePath);
        if (property != 0) {
            qClip.removeEffect(effect);
            return property;
        }
        QRange range = new QRange(0, 1);
        QEffect.QEffectExternalSource source = new QEffect.QEffectExternalSource();
        source.mDataRange = range;
        source.mSource = new QMediaSource(0, false, sourcePath);
        int setExternalSource = effect.setExternalSource(0, source);
        if (setExternalSource != 0) {
            return setExternalSource;
        }
        return effect.setProperty(4315, range);
    }

    /**
     * Writes the trim range without checking the result; a null clip is ignored.
     */
    public static void setTrimRange(QClip qClip, int start, int length) {
        if (qClip == null) {
            return;
        }
        qClip.setProperty(12292, new QRange(start, length));
    }

    /**
     * Collects non-empty transition paths in clip order; clips without a transition add nothing,
     * so positions do not match clip indexes.
     */
    public static ArrayList<String> getCrossPaths(QStoryboard qStoryboard) {
        ArrayList<String> list = new ArrayList<>();
        if (qStoryboard == null) {
            return list;
        }
        int clipCount = qStoryboard.getClipCount();
        for (int i = 0; i < clipCount; i++) {
            QClip clip = qStoryboard.getClip(i);
            if (clip != null) {
                CrossInfo crossInfo = getCrossInfo(clip);
                if (crossInfo != null && !TextUtils.isEmpty(crossInfo.crossPath)) {
                    list.add(crossInfo.crossPath);
                }
            }
        }
        return list;
    }

    /**
     * Template choice: with an image path, blur of 10 or more gives ...0E and less gives ...0F;
     * without one, color gives ...0C and otherwise ...0D. After a successful template write the
     * image path is attached as the external path of the group -10 effect; without an image the
     * template result is returned.
     */
    public static int setBackgroundEffect(QClip qClip, boolean isColorEffect, String imagePath, int blurLen) {
        int result = setEffectPath(qClip,
                !TextUtils.isEmpty(imagePath)
                ? blurLen >= 10 ? "assets_android://teldedex/imageeffect/0x4B0000000000000E.xyt"
                : "assets_android://teldedex/imageeffect/0x4B0000000000000F.xyt"
                : isColorEffect ? "assets_android://teldedex/imageeffect/0x4B0000000000000C.xyt"
                : "assets_android://teldedex/imageeffect/0x4B0000000000000D.xyt", -10);
        if (result != 0) {
            return result;
        }
        return !TextUtils.isEmpty(imagePath) ? EffectUtils.setExternalPath(EffectUtils.getEffectByGroup(qClip, -10, 0), imagePath) : result;
    }

    /**
     * Writes the id only when 12348 is unset, so repeated calls keep the first id.
     */
    public static void initUniqueId(QClip qClip, String uniqueId) {
        if (qClip == null) {
            return;
        }
        if (qClip.getProperty(12348) != null) {
            return;
        }
        qClip.setProperty(12348, uniqueId);
    }

    /**
     * One index per clip position the storyboard reports at that time; a null storyboard or no
     * positions gives an empty list.
     */
    public static List<Integer> getClipIndexesAtTime(QStoryboard qStoryboard, int time) {
        List<Integer> arrayList = new ArrayList<>();
        if (qStoryboard == null) {
            return arrayList;
        }
        QClipPosition[] clipPositions = qStoryboard.GetClipPositionArrayByTime(time);
        if (clipPositions != null && clipPositions.length > 0) {
            for (QClipPosition qClipPosition : clipPositions) {
                arrayList.add(Integer.valueOf(qStoryboard.GetIndexByClipPosition(qClipPosition)));
            }
        }
        return arrayList;
    }

    /**
     * Sets the strength slot of the background array to 100, or to 0 when disabled, then writes
     * the whole array to group -10. The caller's array is changed in place. A null clip or array
     * returns 2.
     */
    public static int setEffectEnabled(QClip qClip, EffectPropData[] effectPropDataArr, boolean enabled) {
        if (qClip == null || effectPropDataArr == null) {
            return 2;
        }
        // Slot depends on the installed template type: type 9 uses slot 12 when there are at least
        // 13 entries; types 6, 7, 8 and -1 use slot 7 when there are at least 8; too short an
        // array is written unchanged.
        int effectType = getEffectType(getBgTemplateId(qClip));
        int value = 100;
        if (effectType == 9) {
            if (effectPropDataArr.length >= 13) {
                EffectPropData effectPropData = effectPropDataArr[12];
                if (!enabled) {
                    value = 0;
                }
                effectPropData.mValue = value;
            }
        } else if (effectType == 6 || effectType == 7 || effectType == 8) {
            if (effectPropDataArr.length >= 8) {
                EffectPropData effectPropData = effectPropDataArr[7];
                if (!enabled) {
                    value = 0;
                }
                effectPropData.mValue = value;
            }
        } else if (effectType == -1 && effectPropDataArr.length >= 8) {
            EffectPropData effectPropData = effectPropDataArr[7];
            if (!enabled) {
                value = 0;
            }
            effectPropData.mValue = value;
        }
        return setEffectProps(qClip, -10, effectPropDataArr);
    }

    /**
     * Builds the background array for the template that matches the data, copies slots 0, 1, 3 and
     * 4 from the caller when more than four are given (slot 2 is not copied), then fills color or
     * blur slots, applies them and stores them in the model. A null clip, model or data returns
     * false.
     */
    private static boolean applyColorBackground(QClip qClip, ClipModelV2 clipModelV2, ClipBgData clipBgData, EffectPropData[] effectPropDataArr) {
        if (qClip == null || clipModelV2 == null || clipBgData == null) {
            return false;
        }
        EffectPropData[] bgProps = ClipEditor.getEffectProps(qClip, -10,
                !TextUtils.isEmpty(clipBgData.externalSourcePath)
                ? clipBgData.blurLen >= 10 ? 5404319552844595214L : 5404319552844595215L : 5404319552844595212L);
        if (effectPropDataArr != null && effectPropDataArr.length > 4) {
            bgProps[0].mValue = effectPropDataArr[0].mValue;
            bgProps[1].mValue = effectPropDataArr[1].mValue;
            bgProps[3].mValue = effectPropDataArr[3].mValue;
            bgProps[4].mValue = effectPropDataArr[4].mValue;
        }
        // Colors are split into RGB with red from bits 16 to 23. Example: 0x112233 gives 17, 34
        // and 51 in slots 5, 6 and 7.
        if (TextUtils.isEmpty(clipBgData.externalSourcePath) && clipBgData.isColorEffect) {
            int[] colorArray = clipBgData.colorArray;
            int firstColor = colorArray[0];
            // slots 8..10 and 13..15 take the RGB parts of the other gradient colors, -1 when unused
            int midBlue;
            int extraBlue;
            int midGreen;
            int midRed;
            int extraRed;
            int extraGreen;
            // Slot 16 counts the colors, 1 to 3. With three colors the third goes to slots 8 to 10
            // and the second to 13 to 15; with two, the second goes to 8 to 10.
            if (colorArray.length > 2) {
                int thirdColor = colorArray[2];
                midBlue = thirdColor & 0xff;
                int secondColor = colorArray[1];
                extraBlue = secondColor & 0xff;
                bgProps[16].mValue = 3;
                midGreen = (thirdColor & 0xff00) >> 8;
                midRed = (thirdColor & 0xff0000) >> 16;
                extraRed = (secondColor & 0xff0000) >> 16;
                extraGreen = (secondColor & 0xff00) >> 8;
            } else {
                if (colorArray.length > 1) {
                    int secondColor = colorArray[1];
                    bgProps[16].mValue = 2;
                    midRed = (secondColor & 0xff0000) >> 16;
                    midBlue = secondColor & 0xff;
                    midGreen = (secondColor & 0xff00) >> 8;
                } else {
                    bgProps[16].mValue = 1;
                    midGreen = -1;
                    midRed = -1;
                    midBlue = -1;
                }
                extraBlue = -1;
                extraRed = -1;
                extraGreen = -1;
            }
            bgProps[5].mValue = (firstColor & 0xff0000) >> 16;
            bgProps[6].mValue = (firstColor & 0xff00) >> 8;
            bgProps[7].mValue = firstColor & 0xff;
            bgProps[8].mValue = midRed;
            bgProps[9].mValue = midGreen;
            bgProps[10].mValue = midBlue;
            bgProps[11].mValue = clipBgData.colorAngle;
            bgProps[12].mValue = clipBgData.isAnimEnable ? 100 : 0;
            bgProps[13].mValue = extraRed;
            bgProps[14].mValue = extraGreen;
            bgProps[15].mValue = extraBlue;
        } else {
            bgProps[5].mValue = clipBgData.blurLen;
            bgProps[6].mValue = clipBgData.blurLen;
            bgProps[7].mValue = clipBgData.isAnimEnable ? 100 : 0;
        }
        // A null image path here limits setBackgroundEffect to the ...0C or ...0D template.
        setBackgroundEffect(qClip, clipBgData.isColorEffect, null, clipBgData.blurLen);
        setBlendProps(qClip, bgProps, effectPropDataArr);
        isValidClip(qClip, true);
        clipModelV2.setClipBgParamData(bgProps);
        clipModelV2.setColorEffect(clipBgData.isColorEffect);
        clipModelV2.setClipImgBgPath(clipBgData.externalSourcePath);
        return true;
    }

    /**
     * Image case of applyBackground: the template id is ...214 for blur of 10 or more and ...215
     * otherwise, matching the ...0E or ...0F path that setBackgroundEffect installs. The model is
     * marked as not color.
     */
    private static boolean applyImageBackground(QClip qClip, ClipModelV2 clipModelV2, ClipBgData clipBgData, EffectPropData[] effectPropDataArr) {
        if (qClip == null || clipModelV2 == null || clipBgData == null) {
            return false;
        }
        EffectPropData[] bgProps = ClipEditor.getEffectProps(qClip, -10, clipBgData.blurLen >= 10 ? 5404319552844595214L : 5404319552844595215L);
        bgProps[5].mValue = clipBgData.blurLen;
        bgProps[6].mValue = clipBgData.blurLen;
        bgProps[7].mValue = clipBgData.isAnimEnable ? 100 : 0;
        setBackgroundEffect(qClip, false, clipBgData.externalSourcePath, clipBgData.blurLen);
        setBlendProps(qClip, bgProps, effectPropDataArr);
        isValidClip(qClip, true);
        clipModelV2.setClipBgParamData(bgProps);
        clipModelV2.setColorEffect(false);
        clipModelV2.setClipImgBgPath(clipBgData.externalSourcePath);
        return true;
    }

    /**
     * Starts from the current group -10 values read against template ...212, copies slots 0, 1, 3
     * and 4 from baseProps, then copies wider blocks from effectPropDataArr as both arrays allow,
     * and writes the result. A null clip returns 2.
     */
    public static int setBlendProps(QClip qClip, EffectPropData[] effectPropDataArr, EffectPropData[] baseProps) {
        if (qClip == null) {
            return 2;
        }
        EffectPropData[] effectProps = getEffectProps(qClip, -10, 5404319552844595212L);
        if (!(effectProps == null || baseProps == null || baseProps.length <= 4)) {
            effectProps[0].mValue = baseProps[0].mValue;
            effectProps[1].mValue = baseProps[1].mValue;
            effectProps[3].mValue = baseProps[3].mValue;
            effectProps[4].mValue = baseProps[4].mValue;
        }
        if (effectPropDataArr != null) {
            // At 8 or more entries, slots 5 to 7 are copied and 8, 9, 10 and 12 zeroed; at 13 or
            // more, 8 to 11 are copied; at 17 or more, 12 to 16 are copied. The zeroed slots are
            // refilled by the later blocks when the caller's array is long enough.
            if (!(effectProps == null || effectPropDataArr.length < 8 || effectProps.length < 8)) {
                effectProps[5].mValue = effectPropDataArr[5].mValue;
                effectProps[6].mValue = effectPropDataArr[6].mValue;
                effectProps[7].mValue = effectPropDataArr[7].mValue;
                effectProps[8].mValue = 0;
                effectProps[9].mValue = 0;
                effectProps[10].mValue = 0;
                effectProps[12].mValue = 0;
            }
            if (!(effectProps == null || effectPropDataArr.length < 13 || effectProps.length < 13)) {
                effectProps[8].mValue = effectPropDataArr[8].mValue;
                effectProps[9].mValue = effectPropDataArr[9].mValue;
                effectProps[10].mValue = effectPropDataArr[10].mValue;
                effectProps[11].mValue = effectPropDataArr[11].mValue;
            }
            if (effectProps != null && effectPropDataArr.length >= 17 && effectProps.length >= 17) {
                effectProps[12].mValue = effectPropDataArr[12].mValue;
                effectProps[13].mValue = effectPropDataArr[13].mValue;
                effectProps[14].mValue = effectPropDataArr[14].mValue;
                effectProps[15].mValue = effectPropDataArr[15].mValue;
                effectProps[16].mValue = effectPropDataArr[16].mValue;
            }
        } else if (effectProps != null && effectProps.length >= 13) {
            effectProps[5].mValue = 0;
            effectProps[6].mValue = 0;
            effectProps[7].mValue = 0;
            effectProps[8].mValue = 0;
            effectProps[9].mValue = 0;
            effectProps[10].mValue = 0;
            effectProps[12].mValue = 0;
        }
        return setEffectProps(qClip, -10, effectProps);
    }

    /**
     * True only when the engine accepts the write; a null clip gives false.
     */
    public static boolean setNoiseRemoved(QClip qClip, boolean removed) {
        if (qClip == null) {
            return false;
        }
        return qClip.setProperty(12349, Boolean.valueOf(removed)) == 0;
    }

    /**
     * The level goes in twice: as a 0..1 float on 4164 (60 becomes 0.6) and as raw property data
     * with id 1 through 4129, whose code is returned. A null effect returns 2.
     */
    public static int setFilterEffect(QEffect qEffect, FilterInfo filterInfo) {
        if (qEffect == null) {
            return 2;
        }
        QStyle.QEffectPropertyData qEffectPropertyData = new QStyle.QEffectPropertyData();
        qEffectPropertyData.mID = 1;
        qEffectPropertyData.mValue = filterInfo.filterLevel;
        qEffect.setProperty(4164, Float.valueOf(qEffectPropertyData.mValue / 100.0f));
        return qEffect.setProperty(4129, qEffectPropertyData);
    }

    /**
     * Returns one entry per property of the template, valued from the first effect of the group
     * or, when the group is empty, from the template's current values. The array always has the
     * template's length; entries the effect returns null for are skipped, leaving nulls at the
     * end. Null when the template has no property info.
     */
    public static EffectPropData[] getEffectProps(QClip qClip, int groupId, long templateId) {
        QStyle.QEffectPropertyInfo[] iEPropertyInfo = QStyle.getIEPropertyInfo(EngineHolder.getEngine(), templateId);
        if (iEPropertyInfo == null || iEPropertyInfo.length <= 0) {
            return null;
        }
        EffectPropData[] effectPropDataArr = new EffectPropData[iEPropertyInfo.length];
        int length = iEPropertyInfo.length;
        int i = 0;
        int count = 0;
        while (i < length) {
            QStyle.QEffectPropertyInfo qEffectPropertyInfo = iEPropertyInfo[i];
            QStyle.QEffectPropertyData qEffectPropertyData;
            QEffect effectByGroup = EffectUtils.getEffectByGroup(qClip, groupId, 0);
            if (effectByGroup != null) {
                qEffectPropertyData = effectByGroup.getEffectPropData(qEffectPropertyInfo.id);
            } else {
                qEffectPropertyData = new QStyle.QEffectPropertyData();
                qEffectPropertyData.mID = qEffectPropertyInfo.id;
                qEffectPropertyData.mValue = qEffectPropertyInfo.cur_value;
            }
            if (qEffectPropertyData != null) {
                effectPropDataArr[count] = new EffectPropData(qEffectPropertyData.mID, qEffectPropertyData.mValue);
                count++;
            }
            i++;
        }
        return effectPropDataArr;
    }

    /**
     * The clip is removed and released whatever the removal returns, and 0 is returned; the
     * storyboard is not null-checked.
     */
    public static int removeClip(QStoryboard qStoryboard, QClip qClip) {
        if (qClip == null) {
            return 2;
        }
        qStoryboard.removeClip(qClip);
        qClip.unInit();
        return 0;
    }

    /**
     * Null storyboard or clip returns 2; otherwise the engine's insert code.
     */
    public static int insertClip(QStoryboard qStoryboard, QClip qClip, int index) {
        if (qStoryboard == null || qClip == null) {
            return 2;
        }
        return qStoryboard.insertClip(qClip, index);
    }

    /**
     * Engine duplicate into a fresh clip; a failed duplicate releases the copy and returns null.
     */
    public static QClip copyClip(QClip qClip) {
        if (qClip == null) {
            return null;
        }
        QClip copy = new QClip();
        if (qClip.duplicate(copy) != 0) {
            copy.unInit();
            return null;
        }
        return copy;
    }

    /**
     * Range around a clip's transition, used for previews. THEME_START uses the theme start clip;
     * any other name reads the model at index and then shifts index by one when a front cover
     * exists, before the start position is looked up.
     */
    public static VeRange getClipRange(QStoryboard qStoryboard, String str, int index) {
        ClipModelV2 clipModelV2;
        if (str.equals("THEME_START")) {
            clipModelV2 = ThemeClipHelper.getThemeStartClip(qStoryboard);
        } else {
            ClipModelV2 clipModel = ClipEditor.getClipModel(qStoryboard, index);
            int coverOffset = 0;
            if (CoverSubtitleUtil.getCover(qStoryboard) != null) {
                coverOffset = 1;
            }
            index = coverOffset + index;
            clipModelV2 = clipModel;
        }
        int position = ClipEditor.getClipStartPosition(qStoryboard, index);
        VeRange veRange = new VeRange(0, qStoryboard.getDuration());
        // Length is the transition duration plus 1, with 1000 used when it is 0, so no transition
        // gives 1001.
        int duration = clipModelV2.getCrossInfo().duration;
        if (duration == 0) {
            duration = 1000;
        }
        int length = duration + 1;
        // A start outside the storyboard falls back to the full range's start, and an end outside
        // it makes the length the whole duration.
        if (!veRange.contains(position)) {
            position = veRange.getmPosition();
        }
        if (!veRange.contains(position + length)) {
            length = veRange.getmTimeLength();
        }
        return new VeRange(position, length);
    }

    /**
     * Property 12338 holds a JSON object as text; the value for key is returned as a string. A
     * null clip, empty key, empty text or missing key gives an empty string.
     */
    public static String getExtraString(QClip qClip, String key) {
        if (qClip == null || TextUtils.isEmpty(key)) {
            return "";
        }
        String extra = (String) qClip.getProperty(12338);
        if (TextUtils.isEmpty(extra)) {
            return "";
        }
        JsonObject jsonObject = new JsonParser().parse(extra).getAsJsonObject();
        if (jsonObject != null) {
            JsonElement value = jsonObject.get(key);
            if (value != null) {
                return value.getAsString();
            }
        }
        return "";
    }

    /**
     * Same trim setup as setImageDuration, including the 3000 fallback, without the GIF probe or a
     * return value.
     */
    public static void setDefaultDuration(QClip qClip, int duration) {
        if (qClip == null) {
            return;
        }
        qClip.setProperty(12295, 65537);
        QRange qRange = new QRange();
        qRange.set(0, 0);
        if (duration <= 0) {
            duration = 3000;
        }
        qRange.set(1, duration);
        qClip.setProperty(12292, qRange);
    }

    /**
     * Source range 12318 written as given; the engine result is not returned.
     */
    public static void setSourceRange(QClip qClip, int start, int length) {
        if (qClip == null) {
            return;
        }
        QRange qRange = new QRange();
        qRange.set(0, start);
        qRange.set(1, length);
        qClip.setProperty(12318, qRange);
    }

    /**
     * Reads the existing JSON object from 12338, or starts an empty one, adds or replaces the key
     * and writes the whole text back, so other keys stay.
     */
    public static void setExtraString(QClip qClip, String key, String value) {
        JsonObject jsonObject;
        if (qClip == null || TextUtils.isEmpty(key)) {
            return;
        }
        String extra = (String) qClip.getProperty(12338);
        if (TextUtils.isEmpty(extra)) {
            jsonObject = new JsonObject();
        } else {
            jsonObject = new JsonParser().parse(extra).getAsJsonObject();
        }
        jsonObject.addProperty(key, value);
        qClip.setProperty(12338, jsonObject.toString());
    }

    /**
     * Fills a transition's engine overlap values from its clip and the next one. index counts the
     * front cover as 0 when there is one, so storyboard indexes are index minus coverOffset, and
     * lastIndex also counts the back cover. A zero duration, a last item with no back cover, a
     * clip whose next item is the back cover, or a missing neighbour all give (0, 0, 0).
     */
    public static void updateCrossInfo(CrossInfo crossInfo, QStoryboard qStoryboard, int index) {
        if (crossInfo != null && qStoryboard != null) {
            if (crossInfo.duration == 0) {
                crossInfo.updateEngineInfo(0, 0, 0);
                return;
            }
            QClip firstClip = CoverSubtitleUtil.getCover(qStoryboard);
            QClip secondClip = CoverSubtitleUtil.getBackCover(qStoryboard);
            int coverOffset = firstClip != null ? 1 : 0;
            int lastIndex = (qStoryboard.getClipCount() + coverOffset) - 1;
            if (secondClip != null) {
                lastIndex++;
            }
            boolean isLast;
            if (index == lastIndex) {
                if (secondClip == null) {
                    crossInfo.updateEngineInfo(0, 0, 0);
                    return;
                }
                isLast = true;
            } else {
                isLast = false;
            }
            if (isLast) {
                // the transition before the back cover belongs to the previous clip
                index--;
                firstClip = qStoryboard.getClip(index - coverOffset);
            } else {
                // At index 0 with a front cover, the cover stays as the first clip; otherwise the
                // first clip comes from the storyboard.
                if (firstClip == null || index != 0) {
                    firstClip = qStoryboard.getClip(index - coverOffset);
                }
                if (secondClip != null && lastIndex == index + 1) {
                    crossInfo.updateEngineInfo(0, 0, 0);
                    return;
                }
                secondClip = qStoryboard.getClip((index - coverOffset) + 1);
            }
            // overlap is the first clip's end minus the second clip's start, halved by integer
            // division. Each half is reduced by that clip's time beyond its trim length, counted
            // for the second clip only when it is the last item.
            if (firstClip != null && secondClip != null) {
                int firstTrimLength = getTrimLength(firstClip);
                int firstStart = getClipStartTime(qStoryboard, index);
                int firstEnd = getClipEndTime(qStoryboard, index);
                int secondTrimLength = getTrimLength(secondClip);
                int nextIndex = index + 1;
                int secondStart = getClipStartTime(qStoryboard, nextIndex);
                int secondEnd = getClipEndTime(qStoryboard, nextIndex);
                int firstExtra = Math.max((firstEnd - firstStart) - firstTrimLength, 0);
                int secondExtra = lastIndex == nextIndex ? Math.max((secondEnd - secondStart) - secondTrimLength, 0) : 0;
                int overlap = firstEnd - secondStart;
                int halfOverlap = overlap / 2;
                // Example: first clip (0, 3000) with trim 2800 and second clip starting at 2000
                // give overlap 1000, half 500, firstExtra 200, so (1000, 300, 500).
                crossInfo.updateEngineInfo(overlap, halfOverlap - firstExtra, halfOverlap - secondExtra);
                return;
            }
            crossInfo.updateEngineInfo(0, 0, 0);
        }
    }

    /**
     * 12332 is true unless the value is within 1e-6 of 0, and 12331 gets the value only when that
     * write succeeds. True only when both writes return 0.
     */
    public static boolean setSpeedValue(QClip qClip, float value) {
        if (qClip == null) {
            return false;
        }
        int property = qClip.setProperty(12332, !(Math.abs(value - 0.0f) < 1.0E-6f));
        if (property != 0) {
            return false;
        }
        return (property + qClip.setProperty(12331, Float.valueOf(value))) == 0;
    }

    /**
     * Chooses the color or the image path by whether the data has an external source path;
     * clipBgData itself must not be null.
     */
    public static boolean applyBackground(QClip qClip, ClipModelV2 clipModelV2, ClipBgData clipBgData, EffectPropData[] effectPropDataArr) {
        if (TextUtils.isEmpty(clipBgData.externalSourcePath)) {
            return applyColorBackground(qClip, clipModelV2, clipBgData, effectPropDataArr);
        }
        return applyImageBackground(qClip, clipModelV2, clipBgData, effectPropDataArr);
    }

    /**
     * An empty path or negative duration writes an empty template with duration 0. A negative
     * config index becomes 0 and the animated config is always 4. True only when the engine
     * accepts the transition; a null clip or info gives false.
     */
    public static boolean setCrossInfo(QClip qClip, CrossInfo crossInfo) {
        if (qClip == null || crossInfo == null) {
            return false;
        }
        QTransition qTransition = new QTransition();
        if (TextUtils.isEmpty(crossInfo.crossPath) || crossInfo.duration < 0) {
            qTransition.setTemplate(null);
            qTransition.setDuration(0);
        } else {
            qTransition.setTemplate(crossInfo.crossPath);
            qTransition.setDuration(crossInfo.duration);
        }
        int cfgIndex = crossInfo.cfgIndex;
        if (cfgIndex <= 0) {
            cfgIndex = 0;
        }
        qTransition.setCfgIndex(cfgIndex);
        qTransition.setAnimatedCfg(4);
        if (qClip.setProperty(12294, qTransition) == 0) {
            return true;
        }
        return false;
    }

    /**
     * Needs an existing group -10 effect and a non-empty list; otherwise false with nothing
     * written. Frames are written in list order, with relativeTime as the engine time, replacing
     * the effect's key frame data in one write.
     */
    public static boolean setKeyFrames(QClip qClip, ArrayList<ClipKeyFrameModel> arrayList) {
        if (qClip == null || arrayList == null || arrayList.isEmpty()) {
            return false;
        }
        QEffect effectByGroup = EffectUtils.getEffectByGroup(qClip, -10, 0);
        if (effectByGroup == null) {
            return false;
        }
        QKeyFrameTransformData qKeyFrameTransformData = new QKeyFrameTransformData();
        qKeyFrameTransformData.values = new QKeyFrameTransformData.Value[arrayList.size()];
        for (int i = 0; i < arrayList.size(); i++) {
            ClipKeyFrameModel clipKeyFrameModel = arrayList.get(i);
            qKeyFrameTransformData.values[i] = new QKeyFrameTransformData.Value();
            QKeyFrameTransformData.Value[] valueArr = qKeyFrameTransformData.values;
            valueArr[i].ts = clipKeyFrameModel.relativeTime;
            valueArr[i].x = clipKeyFrameModel.centerX;
            valueArr[i].y = clipKeyFrameModel.centerY;
            valueArr[i].widthRatio = clipKeyFrameModel.widthRatio;
            valueArr[i].heightRatio = clipKeyFrameModel.heightRatio;
            valueArr[i].rotation = clipKeyFrameModel.rotation;
        }
        return effectByGroup.setProperty(4198, qKeyFrameTransformData) == 0;
    }

    /**
     * 12300 receives the negation of audible, and isMuted reads 12300 as is, so setMuted(clip,
     * false) makes isMuted true.
     */
    public static boolean setMuted(QClip qClip, boolean audible) {
        if (qClip == null) {
            return false;
        }
        return qClip.setProperty(12300, Boolean.valueOf(!audible)) == 0;
    }

    /**
     * Same slot choice as setEffectEnabled; strong means the slot value is above 50, so 100 counts
     * and 50 does not. Only the type -1 branch checks the slot for null.
     */
    public static boolean isEffectStrong(QClip qClip, EffectPropData[] effectPropDataArr) {
        if (qClip == null || effectPropDataArr == null) {
            return false;
        }
        int effectType = getEffectType(getBgTemplateId(qClip));
        if (effectType == 9) {
            if (effectPropDataArr.length < 13 || effectPropDataArr[12].mValue <= 50) {
                return false;
            }
            return true;
        } else if (effectType == 6 || effectType == 7 || effectType == 8) {
            if (effectPropDataArr.length < 8 || effectPropDataArr[7].mValue <= 50) {
                return false;
            }
            return true;
        } else if (effectType != -1 || effectPropDataArr.length < 8 || effectPropDataArr[7] == null || effectPropDataArr[7].mValue <= 50) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Same as getEffectProps except that for template ...213 the property named angleZ is
     * multiplied by 100 before it is stored.
     */
    public static EffectPropData[] readEffectProps(QClip qClip, int groupId, long templateId) {
        QStyle.QEffectPropertyInfo[] iEPropertyInfo = QStyle.getIEPropertyInfo(EngineHolder.getEngine(), templateId);
        if (iEPropertyInfo == null || iEPropertyInfo.length <= 0) {
            return null;
        }
        EffectPropData[] effectPropDataArr = new EffectPropData[iEPropertyInfo.length];
        int length = iEPropertyInfo.length;
        int i = 0;
        int count = 0;
        while (i < length) {
            QStyle.QEffectPropertyInfo qEffectPropertyInfo = iEPropertyInfo[i];
            QStyle.QEffectPropertyData qEffectPropertyData;
            QEffect effectByGroup = EffectUtils.getEffectByGroup(qClip, groupId, 0);
            if (effectByGroup != null) {
                qEffectPropertyData = effectByGroup.getEffectPropData(qEffectPropertyInfo.id);
            } else {
                qEffectPropertyData = new QStyle.QEffectPropertyData();
                qEffectPropertyData.mID = qEffectPropertyInfo.id;
                qEffectPropertyData.mValue = qEffectPropertyInfo.cur_value;
            }
            if (templateId == 5404319552844595213L && qEffectPropertyInfo.name.equals("angleZ")) {
                qEffectPropertyData.mValue *= 100;
            }
            if (qEffectPropertyData != null) {
                effectPropDataArr[count] = new EffectPropData(qEffectPropertyData.mID, qEffectPropertyData.mValue);
                count++;
            }
            i++;
        }
        return effectPropDataArr;
    }

    /**
     * Maps the four background template ids to types 8, 9, 6 and 7; any other id, including the -1
     * from getBgTemplateId, gives -1.
     */
    private static int getEffectType(long templateId) {
        if (5404319552844595213L == templateId) {
            return 8;
        }
        if (5404319552844595212L == templateId) {
            return 9;
        }
        if (5404319552844595214L == templateId) {
            return 6;
        }
        if (5404319552844595215L == templateId) {
            return 7;
        }
        return -1;
    }

    /**
     * A null clip or absent property gives false.
     */
    public static boolean isMuted(QClip qClip) {
        if (qClip == null) {
            return false;
        }
        Object property = qClip.getProperty(12300);
        if (property != null) {
            return ((Boolean) property).booleanValue();
        }
        return false;
    }

    /**
     * Builds a type 0 media source from the path; a failed init releases the clip and returns
     * null.
     */
    public static QClip createClipFromPath(String path) {
        QClip qClip = new QClip();
        QMediaSource qMediaSource = new QMediaSource(0, false, path);
        if (qClip.init(EngineHolder.getEngine(), qMediaSource) != 0) {
            qClip.unInit();
            return null;
        }
        return qClip;
    }

    /**
     * Three transition template ids are replaced by the file of one other template id; any other
     * path is returned unchanged.
     */
    private static String resolveTemplatePath(String path) {
        long templateId = EngineHolder.getEngine().GetTemplateID(path);
        if (templateId == 4827858800541171724L || templateId == 4827858800541171726L || templateId == 4827858800541171727L) {
            return EngineHolder.getEngine().GetTemplateFile(216172782113783821L);
        }
        return path;
    }

    /**
     * Templates with one config or fewer always use 0; otherwise 0 and configCount - 1 are passed
     * to RandomUtils.randomInt.
     */
    private static int getRandomIndex(String path) {
        int configCount = EffectIdHelper.getConfigCount(path);
        if (configCount > 1) {
            return RandomUtils.randomInt(0, configCount - 1);
        }
        return 0;
    }

    /**
     * Absent clip or property gives 1.0, the neutral scale used in getClipModel.
     */
    public static float getTimeScale(QClip qClip) {
        if (qClip == null) {
            return 1.0f;
        }
        Object property = qClip.getProperty(12293);
        if (property == null) {
            return 1.0f;
        }
        return ((Float) property).floatValue();
    }

    /**
     * Null unless group 2 has an effect. The level is 4164 times 100, truncated, so 0.756 gives
     * 75; applyByTheme comes from 4128 and is false when absent.
     */
    public static FilterInfo getFilterInfo(QClip qClip) {
        if (qClip == null) {
            return null;
        }
        FilterInfo filterInfo = null;
        QEffect effectByGroup = EffectUtils.getEffectByGroup(qClip, 2, 0);
        if (effectByGroup != null) {
            float floatValue = ((Float) effectByGroup.getProperty(4164)).floatValue();
            String str = (String) effectByGroup.getProperty(4103);
            Object property = effectByGroup.getProperty(4128);
            boolean booleanValue = property != null ? ((Boolean) property).booleanValue() : false;
            filterInfo = new FilterInfo(str, (int) (floatValue * 100.0f));
            filterInfo.applyByTheme = booleanValue;
        }
        return filterInfo;
    }

    /**
     * Same reading as getFilterInfo, on group 15.
     */
    public static FilterInfo getFxFilterInfo(QClip qClip) {
        if (qClip == null) {
            return null;
        }
        FilterInfo filterInfo = null;
        QEffect effectByGroup = EffectUtils.getEffectByGroup(qClip, 15, 0);
        if (effectByGroup != null) {
            float floatValue = ((Float) effectByGroup.getProperty(4164)).floatValue();
            String str = (String) effectByGroup.getProperty(4103);
            Object property = effectByGroup.getProperty(4128);
            boolean booleanValue = property != null ? ((Boolean) property).booleanValue() : false;
            filterInfo = new FilterInfo(str, (int) (floatValue * 100.0f));
            filterInfo.applyByTheme = booleanValue;
        }
        return filterInfo;
    }

    /**
     * Template path of the group-2 filter, or an empty string when there is none.
     */
    private static String getFilterPath(QClip qClip) {
        if (qClip == null) {
            return "";
        }
        QEffect effectByGroup = EffectUtils.getEffectByGroup(qClip, 2, 0);
        if (effectByGroup != null) {
            return (String) effectByGroup.getProperty(4103);
        }
        return "";
    }

    /**
     * External source path of the group -10 effect, the one setBackgroundEffect attaches for image
     * backgrounds.
     */
    private static String getBgImagePath(QClip qClip) {
        return EffectUtils.getExternalPath(EffectUtils.getEffectByGroup(qClip, -10, 0));
    }

    /**
     * Template id of the installed background, looked up from its file path through
     * BubbleTemplateUtil; -1 when isExcluded holds.
     */
    private static long getBgTemplateId(QClip qClip) {
        if (isExcluded(qClip)) {
            return -1;
        }
        return BubbleTemplateUtil.getTemplateId(EffectUtils.getFilePath(EffectUtils.getEffectByGroup(qClip, -10, 0)));
    }

    public static boolean isExcluded(QClip qClip) {
        return false;
    }

    /**
     * Display size of the clip: width and height from video info slots 3 and 4, reduced by the
     * crop rect, and swapped when the rotation is 90 or 270. Null when the clip is null or has no
     * video info.
     */
    public static VeMSize getClipSize(QClip qClip) {
        VeMSize veMSize;
        int rotation;
        if (qClip == null) {
            return null;
        }
        VeMSize size = null;
        try {
            // Scene clips and covers are treated as unrotated. Any exception while reading the
            // rotation also gives 0.
            if ((qClip instanceof QSceneClip) || (qClip instanceof QCover)) {
                rotation = 0;
            } else {
                int intValue = ((Integer) qClip.getProperty(12315)).intValue();
                // Negative angles wrap upward: -90 gives 270. Angles above 360 are reduced: 450
                // gives 90. Exactly 360, or -360, stays 360 and does not swap.
                if (intValue < 0) {
                    rotation = (intValue % 360) + 360;
                } else {
                    rotation = intValue > 360 ? intValue % 360 : intValue;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            rotation = 0;
        }
        QVideoInfo qVideoInfo = (QVideoInfo) qClip.getProperty(12291);
        if (qVideoInfo != null) {
            int width = qVideoInfo.get(3);
            int height = qVideoInfo.get(4);
            QRect qRect = (QRect) qClip.getProperty(12314);
            if (qRect != null) {
                // crop rect is given in units of 1/10000
                width = (width * (qRect.right - qRect.left)) / 10000;
                height = (height * (qRect.bottom - qRect.top)) / 10000;
            }
            size = new VeMSize(width, height);
        }
        // Example: 1920x1080 at rotation 90 comes back as 1080x1920.
        if (size == null || !(rotation == 90 || rotation == 270)) {
            veMSize = size;
        } else {
            veMSize = new VeMSize(size.height, size.width);
        }
        return veMSize;
    }

    /**
     * When a group -10 effect exists it gets 4310 set to 1 and any group -3 effect is removed.
     * Otherwise a group -3 effect gets 4309 set to -10 and 4310 set to 1.
     */
    private static void resetClipEffectGroup(QClip qClip) {
        qClip.setProperty(12321, true);
        QEffect effectByGroup = qClip.getEffectByGroup(2, -10, 0);
        QEffect legacyEffect = qClip.getEffectByGroup(2, -3, 0);
        if (effectByGroup != null) {
            effectByGroup.setProperty(4310, 1);
            if (legacyEffect != null) {
                qClip.removeEffect(legacyEffect);
            }
        } else if (legacyEffect != null) {
            legacyEffect.setProperty(4309, -10);
            legacyEffect.setProperty(4310, 1);
        }
    }

    /**
     * A ClipPosition is returned even when the storyboard has no position at that time; its index
     * is set only when one exists.
     */
    public static ClipPosition getClipPosition(QStoryboard qStoryboard, int time) {
        if (qStoryboard == null) {
            return null;
        }
        QClipPosition qClipPosition = qStoryboard.GetClipPositionByTime(time);
        ClipPosition clipPosition = new ClipPosition(qClipPosition);
        if (qClipPosition != null) {
            clipPosition.index = qStoryboard.GetIndexByClipPosition(qClipPosition);
        }
        return clipPosition;
    }

    /**
     * Start of the clip's time range, or 0 for a null storyboard or unknown index.
     */
    public static int getClipStartTime(QStoryboard qStoryboard, int index) {
        if (qStoryboard == null) {
            return 0;
        }
        QRange clipTimeRange = qStoryboard.getClipTimeRange(index);
        int startTime = 0;
        if (clipTimeRange != null) {
            startTime = clipTimeRange.get(0);
        }
        return startTime;
    }

    /**
     * Start plus length of the clip's time range, so the end is one past its last point
     * (getClipCutTime subtracts 1); 0 when there is no range.
     */
    public static int getClipEndTime(QStoryboard qStoryboard, int index) {
        if (qStoryboard == null) {
            return 0;
        }
        QRange clipTimeRange = qStoryboard.getClipTimeRange(index);
        int endTime = 0;
        if (clipTimeRange != null) {
            endTime = clipTimeRange.get(0) + clipTimeRange.get(1);
        }
        return endTime;
    }
}
