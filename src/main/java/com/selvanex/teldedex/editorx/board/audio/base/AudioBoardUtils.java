/*
 * Static helpers that read and change the audio side of an EngineProject: clip volume, mute, noise
 * and tone, plus the music, record and sound-effect entries kept as EffectDataModel lists in
 * groups 1, 11 and 4. A timeline item is mapped to its group with beanToGroupId and to its model
 * by unique id. Most edits clone that model, change the clone's ranges or audio info, and hand it
 * to the project in an action object through execute; a few methods change the live model in place
 * first. Range helpers such as computeInsertableRange, applyRangeClamp and applyMusicTrim keep an
 * effect inside the free gap of its layer and within its source length. Pitch is held as a float
 * tone and shown as a code, and codeToPitch and pitchToCode convert between the two.
 */
package com.selvanex.teldedex.editorx.board.audio.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.common.FileUtils;
import com.selvanex.teldedex.common.MediaFileUtils2;
import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.editorx.board.audio.model.RangeParams;
import com.selvanex.teldedex.editorx.board.timeline.TimelineApi;
import com.selvanex.teldedex.editorx.controller.timeline.EffectClipFactory;
import unnamed.DurationFormatter;
import com.selvanex.teldedex.router.explorer.MusicDataItem;
import com.selvanex.teldedex.sdk.edit.action.ClipAudioOperation;
import com.selvanex.teldedex.sdk.edit.action.ClipMuteAction;
import com.selvanex.teldedex.sdk.edit.action.ClipNoiseAction;
import com.selvanex.teldedex.sdk.edit.action.SoundToneAction;
import com.selvanex.teldedex.sdk.effect.AudioFadeCommand;
import com.selvanex.teldedex.sdk.effect.AudioToneCommand;
import com.selvanex.teldedex.sdk.effect.AudioVolumeOp;
import com.selvanex.teldedex.sdk.effect.EffectAddAction;
import com.selvanex.teldedex.sdk.effect.EffectDeleteAction;
import com.selvanex.teldedex.sdk.effect.EffectPathUpdateOperate;
import com.selvanex.teldedex.sdk.effect.EffectRangeOperate;
import com.selvanex.teldedex.sdk.effect.util.EffectListHelper;
import com.selvanex.teldedex.supertimeline.PlayState;
import com.selvanex.teldedex.supertimeline.bean.ClipBean;
import com.selvanex.teldedex.supertimeline.bean.MusicTimelineItem;
import com.selvanex.teldedex.supertimeline.bean.TimelineItem2;
import com.selvanex.teldedex.supertimeline.listener.MusicListener;
import com.selvanex.teldedex.timeline.fixed.music.MusicBean;
import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.effect.EffectAudioInfo;
import com.selvanex.mobile.engine.model.effect.utils.EffectRangeUtils;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.effect.EffectQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppStringIds;

public class AudioBoardUtils {

    /**
     * Answers whether every clip in the storyboard is muted. A null project, a null clip list or
     * an empty clip list all give false, so "no clips" never counts as "all muted".
     */
    public static boolean isAllClipsMuted(EngineProject engineProject) {
        if (engineProject == null) {
            return false;
        }
        List<ClipModelV2> clipList = engineProject.getClipApi().getClipList();
        if (clipList == null || clipList.size() == 0) {
            return false;
        }
        int size = clipList.size();
        boolean result = true;
        // The loop ANDs each clip's mute flag into result and does not stop early. One unmuted
        // clip anywhere turns the answer false; for example flags true, false, true give true &
        // false & true = false.
        for (int i = 0; i < size; i++) {
            if (clipList.get(i).isMute()) {
                result = result & true;
            } else {
                result = result & false;
            }
        }
        return result;
    }

    /**
     * Returns 100 when any input or the clip lookup is missing, 0 when the clip is muted, and
     * otherwise the clip's stored audio volume.
     */
    public static int getClipVolumeOrMute(EngineProject engineProject, TimelineItem2 timelineItem, String clipId) {
        if (engineProject == null || timelineItem == null || TextUtils.isEmpty(clipId)) {
            return 100;
        }
        ClipModelV2 clip = engineProject.getClipApi().getClipByUniqueId(clipId);
        if (clip == null) {
            return 100;
        }
        // The mute state is read through timelineItem's own unique id, while the volume comes from
        // the clip found by clipId, so callers pass matching ids.
        boolean isMute = isClipMuted(engineProject, timelineItem);
        if (isMute) {
            return 0;
        }
        return clip.getAudioVolume();
    }

    /**
     * Only a ClipBean can map to a storyboard clip. Any other item type, or an id the clip API
     * does not know, reads as "noise not removed".
     */
    public static boolean isClipNoiseRemoved(EngineProject engineProject, TimelineItem2 timelineItem) {
        if (engineProject == null) {
            return false;
        }
        if (timelineItem instanceof ClipBean) {
            ClipBean bean = (ClipBean) timelineItem;
            ClipModelV2 dataModelClip = engineProject.getClipApi().getClipByUniqueId(bean.uniqueId);
            if (dataModelClip == null) {
                return false;
            }
            return dataModelClip.isNoiseRemoved();
        } else {
            return false;
        }
    }

    /**
     * Reads the mute flag of the storyboard clip behind a ClipBean. A null project, a null item, a
     * non-clip item or an unknown id all give false.
     */
    public static boolean isClipMuted(EngineProject engineProject, TimelineItem2 timelineItem) {
        if (engineProject == null || timelineItem == null) {
            return false;
        }
        if (timelineItem instanceof ClipBean) {
            ClipBean bean = (ClipBean) timelineItem;
            ClipModelV2 dataModelClip = engineProject.getClipApi().getClipByUniqueId(bean.uniqueId);
            if (dataModelClip == null) {
                return false;
            }
            return dataModelClip.isMute();
        } else {
            return false;
        }
    }

    /**
     * Collects every effect of groups 1, 11 and 4 into one list and lets EffectRangeUtils.dealList
     * sort them into a map keyed by layer id. A null project yields an empty map, never null.
     */
    public static Map<Integer, List<EffectDataModel>> groupEffectsByLayer(EngineProject engineProject) {
        List<EffectDataModel> list = new ArrayList<>();
        Map<Integer, List<EffectDataModel>> effectMap = new HashMap<>();
        if (engineProject == null) {
            return effectMap;
        }
        list.addAll(engineProject.getEffectApi().getEffectList(1));
        list.addAll(engineProject.getEffectApi().getEffectList(11));
        list.addAll(engineProject.getEffectApi().getEffectList(4));
        // dealList receives the empty map as its second argument and its return value replaces
        // effectMap, so callers use the returned map.
        effectMap = EffectRangeUtils.dealList(list, effectMap);
        return effectMap;
    }

    /**
     * Builds the layer map from groupEffectsByLayer and counts its keys. Zero or one layer gives
     * false; two or more layers give true.
     */
    public static boolean hasMultipleEffectLayers(EngineProject engineProject) {
        if (engineProject == null) {
            return true;
        }

        Map<Integer, List<EffectDataModel>> map = groupEffectsByLayer(engineProject);
        if (map == null || map.size() <= 1) {
            return false;
        }

        return true;
    }

    /**
     * Scans group 1 for any non-null entry whose isApplyByTheme flag is set and stops at the first
     * match.
     */
    public static boolean hasThemeEffect(EngineProject engineProject) {
        if (engineProject == null) {
            return false;
        }
        List<EffectDataModel> list = engineProject.getEffectApi().getEffectList(1);
        for (EffectDataModel dataModel : list) {
            if (dataModel != null && dataModel.isApplyByTheme) {
                return true;
            }
        }
        return false;
    }

    /**
     * Duplicates the effect behind a music timeline item and places the copy at the player's
     * current time in the same group. It returns true only once the add action has been executed.
     */
    public static boolean copyEffectToCurrentTime(EngineProject engineProject, TimelineItem2 timelineItem) {
        if (engineProject == null) {
            return false;
        }
        if (timelineItem == null) {
            return false;
        }
        if (timelineItem instanceof MusicTimelineItem) {
            MusicTimelineItem obj = (MusicTimelineItem) timelineItem;
            // A negative group id means the item's musicType has no matching effect group, so
            // there is nothing to copy.
            int groupId = beanToGroupId(obj);
            if (groupId < 0) {
                return false;
            }

            EffectDataModel dataModel = engineProject.getEffectApi().getEffect(obj.uniqueId, groupId);
            if (dataModel == null || dataModel.getDestRange() == null) {
                return  false;
            }
            List<EffectDataModel> effectList = engineProject.getEffectApi().getEffectList(groupId);
            if (effectList == null) {
                return false;
            }
            EffectDataModel clone = null;
            try {
                // The clone is the object that gets moved and added. The original model stays at
                // its old position.
                clone = dataModel.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
                return false;
            }
            if (clone.getDestRange() == null || clone.getDestRange() == null) {
                return false;
            }

            // Only the start position of the clone's destination range changes. Its length is
            // kept, so the copy has the same duration as the source.
            int playerCurrentTime = engineProject.getPlayerApi().getPlayerControl().getCurrentPlayerTime();
            clone.getDestRange().setmPosition(playerCurrentTime);
            // The insert index equals the group's current size, so the copy is appended after
            // every existing effect of that group.
            engineProject.execute(new EffectAddAction(effectList.size(), false,
                    true, clone));
            return true;
        }
        return false;
    }

    /**
     * Returns 100 as the fallback volume when the project, the id or the clip is missing.
     * Otherwise it returns the clip's stored audio volume unchanged.
     */
    public static int getClipVolumeById(EngineProject engineProject, String clipId) {
        if (engineProject == null) {
            return 100;
        }
        if (TextUtils.isEmpty(clipId)) {
            return 100;
        }

        ClipModelV2 clip = engineProject.getClipApi().getClipByUniqueId(clipId);
        if (clip == null) {
            return 100;
        }
        return clip.getAudioVolume();
    }

    /**
     * Looks up an effect by unique id within one group and returns its audioVolume field. Every
     * missing input or lookup falls back to 100, the same fallback the clip getters use.
     */
    public static int getEffectVolume(EngineProject engineProject, String effectId, int groupId) {
        if (engineProject == null) {
            return 100;
        }
        if (TextUtils.isEmpty(effectId)) {
            return 100;
        }
        if (groupId < 0) {
            return 100;
        }
        EffectDataModel effect = engineProject.getEffectApi().getEffect(effectId, groupId);
        if (effect == null) {
            return 100;
        }
        AppLog.log("getEffectVolume : volume = " + effect.audioVolume);
        return effect.audioVolume;
    }

    /**
     * Maps an effect group id to a track type: group 1 gives 12, group 11 gives 13 and group 4
     * gives 14. Any other group id gives -1.
     */
    public static int groupIdToTrackType(int groupId) {
        if (1 == groupId) {
            return 12;
        } else if (11 == groupId) {
            return 13;
        } else if (4 == groupId) {
            return 14;
        }
        return -1;
    }

    /**
     * Turns a pitch code into the float tone value. Code 141, and any code not listed below, gives
     * 0.0f.
     */
    public static float codeToPitch(int codeId, int pitch) {
        float pitchValue = 0.0f;
        if (141 != codeId) {
            if (142 == codeId) {
                // Code 142 is the only code that passes the caller's pitch through, so
                // codeToPitch(142, 3) returns 3.0f. Every other code ignores pitch and returns a
                // fixed value, for example codeToPitch(143, 3) returns 8.0f.
                pitchValue = pitch;
            } else if (143 == codeId) {
                pitchValue = 8.0f;
            } else if (144 == codeId) {
                pitchValue = -8.0f;
            } else if (145 == codeId) {
                pitchValue = 10.0f;
            } else if (146 == codeId) {
                pitchValue = 12.0f;
            } else if (147 == codeId) {
                pitchValue = -15.0f;

            } else if (148 == codeId) {
                pitchValue = -5.0f;
            }
        }
        return pitchValue;
    }

    /**
     * This is the inverse of codeToPitch for the fixed values. Each exact value maps back to its
     * code, for example 8.0f gives 143 and 0.0f gives 141.
     */
    public static int pitchToCode(float pitchValue) {
        if (0.0f == pitchValue) {
            return 141;
        } else if (8.0f == pitchValue) {
            return 143;
        } else if (-8.0f == pitchValue) {
            return 144;
        } else if (10.0f == pitchValue) {
            return 145;
        } else if (12.0f == pitchValue) {
            return 146;
        } else if (-15.0f == pitchValue) {
            return 147;
        } else if (-5.0f == pitchValue) {
            return 148;
        } else {
            // Any float that is not one of the fixed values counts as code 142, so
            // pitchToCode(3.0f) returns 142 and codeToPitch(142, 3) turns it back into 3.0f.
            return 142;
        }
    }

    /**
     * Returns the first video clip whose kit attribute exists and is not locked. Clips without an
     * attribute are skipped.
     */
    public static ClipModelV2 findUnlockedVideoClip(EngineProject engineProject) {
        if (engineProject == null) {
            return null;
        }

        List<ClipModelV2> list = engineProject.getClipApi().getClipList();
        if (list == null) {
            return null;
        }

        for (ClipModelV2 dataModelClip : list) {
            // A null entry ends the search at once with null, even if an unlocked video clip
            // follows it in the list.
            if (dataModelClip == null) {
                return null;
            }
            if (dataModelClip.isVideo() && dataModelClip.getKitClipAttribute() != null
                    && !dataModelClip.getKitClipAttribute().isLock()) {
                return dataModelClip;
            }
        }
        return null;
    }

    /**
     * Copies the timeline item's start and length into the model's destination range. The range
     * object is changed in place before it is set back, and both values are cast from long to int.
     */
    private static EffectDataModel applyBeanRange(MusicTimelineItem bean, EffectDataModel dataModel) {
        if (bean == null || dataModel == null) {
            return null;
        }

        VeRange destRange = dataModel.getDestRange();
        destRange.setmPosition((int) bean.startPosition);
        destRange.setmTimeLength((int) bean.length);
        dataModel.setDestRange(destRange);
        return dataModel;
    }

    /**
     * Takes group 1 from an EffectQuery instead of an EngineProject and returns its first
     * theme-applied entry, using findThemeEffect.
     */
    public static EffectDataModel getFirstThemeMusicEffect(EffectQuery project) {
        if (project == null) {
            return null;
        }
        List<EffectDataModel> effects = project.getEffectsByGroup(1);

        return findThemeEffect(effects);
    }

    /**
     * True only when group 1 holds exactly one effect and that effect is theme-applied. A second
     * music entry of any kind makes it false.
     */
    public static boolean hasSingleThemeEffect(EngineProject engineProject) {
        if (engineProject == null) {
            return false;
        }

        List<EffectDataModel> list = engineProject.getEffectApi().getEffectList(1);
        if (list == null) {
            return false;
        }

        if (1 != list.size()) {
            return false;
        }

        EffectDataModel effectDataModel = list.get(0);
        return effectDataModel != null && effectDataModel.isApplyByTheme;
    }

    /**
     * The single mapping from a music timeline item's type to its effect group: MUSIC and
     * THEME_MUSIC give 1, RECORD gives 11, EFFECT gives 4. A null item or any other type gives -1,
     * which callers check before any lookup.
     */
    public static int beanToGroupId(MusicTimelineItem bean) {
        if (bean == null) {
            return -1;
        }
        if (MusicTimelineItem.ClipType.MUSIC == bean.musicType || MusicTimelineItem.ClipType.THEME_MUSIC == bean.musicType) {
            return 1;
        } else if (MusicTimelineItem.ClipType.RECORD == bean.musicType) {
            return 11;
        } else if (MusicTimelineItem.ClipType.EFFECT == bean.musicType) {
            return 4;
        }
        return -1;
    }

    /**
     * Returns the timeline item for the music track only when group 1 is a single theme-applied
     * effect, as hasSingleThemeEffect checks. In every other case it returns null.
     */
    public static MusicTimelineItem getFirstMusicBean(EngineProject engineProject, TimelineApi timelineApi) {
        if (engineProject == null || timelineApi == null) {
            return null;
        }

        if (!hasSingleThemeEffect(engineProject)) {
            return null;
        }

        List<EffectDataModel> list = engineProject.getEffectApi().getEffectList(1);
        if (list == null || list.size() == 0) {
            return null;
        }
        EffectDataModel effectDataModel = list.get(0);
        if (effectDataModel == null) {
            return null;
        }

        // The timeline item is found by the effect model's unique id, the same id the timeline
        // uses for its music items.
        return timelineApi.getMusicTimelineApi().findMusic(effectDataModel.getUniqueId());
    }

    /**
     * Returns the clip's sound tone cast to int, so the fraction is dropped; a tone of 3.7f comes
     * back as 3. Missing inputs and non-clip items return 0.
     */
    public static int getClipSoundTone(EngineProject engineProject, TimelineItem2 timelineItem) {
        if (engineProject == null || timelineItem == null) {
            return 0;
        }

        if (false == timelineItem instanceof ClipBean) {
            return 0;
        }

        ClipBean bean = (ClipBean) timelineItem;
        ClipModelV2 clip = engineProject.getClipApi().getClipByUniqueId(bean.uniqueId);
        if (clip == null) {
            return 0;
        }

        int tone = (int) clip.getSoundTone();
        return tone;
    }

    /**
     * Returns the clip's tone as a pitch code through pitchToCode. Missing inputs fall back to
     * pitchToCode(0), which is 141.
     */
    public static int getClipPitchCode(EngineProject engineProject, TimelineItem2 timelineItem) {
        if (engineProject == null || timelineItem == null) {
            return pitchToCode(0);
        }

        if (false == timelineItem instanceof ClipBean) {
            return pitchToCode(0);
        }

        ClipBean bean = (ClipBean) timelineItem;
        ClipModelV2 clip = engineProject.getClipApi().getClipByUniqueId(bean.uniqueId);
        if (clip == null) {
            return pitchToCode(0);
        }
        return pitchToCode(clip.getSoundTone());
    }

    /**
     * Reads the tone from the effect's audio info and converts it with pitchToCode. A missing
     * model or missing audio info gives 141, the code for a tone of 0.
     */
    public static int getEffectPitchCode(EngineProject engineProject, EffectDataModel dataModel) {
        if (engineProject == null || dataModel == null) {
            return 141;
        }

        EffectAudioInfo audioInfo = dataModel.mAudioInfo;
        if (audioInfo == null) {
            return 141;
        }

        return pitchToCode(audioInfo.soundTone);
    }

    /**
     * Runs resetFadeStates on groups 1 and 4 only. Record effects in group 11 are left untouched.
     */
    public static void resetAllFadeStates(EngineProject engineProject) {
        if (engineProject == null) {
            return;
        }
        List<EffectDataModel> musicList = engineProject.getEffectApi().getEffectList(1);
        AudioBoardUtils.resetFadeStates(engineProject, musicList);
        List<EffectDataModel> effectList = engineProject.getEffectApi().getEffectList(4);
        AudioBoardUtils.resetFadeStates(engineProject, effectList);
    }

    /**
     * Returns the first non-null model with isApplyByTheme set, or null if there is none. Null
     * entries are skipped here, unlike in several other scans of this class that stop at a null
     * entry.
     */
    public static EffectDataModel findThemeEffect(List<EffectDataModel> effects) {
        if (effects == null) {
            return null;
        }

        effects.size();
        for (EffectDataModel model : effects) {
            if (model == null) {
                continue;
            }

            if (model.isApplyByTheme) {
                return model;
            }
        }
        return null;
    }

    /**
     * Finds the free gap around timelineItem on one layer: from the end of the nearest effect that
     * ends before the item starts, to the start of the nearest effect that begins after the item
     * ends. It returns the gap as a VeRange of start and length.
     */
    public static VeRange computeInsertableRange(List<EffectDataModel> trackList, MusicTimelineItem timelineItem, int totalDuration) {
        if (trackList == null || trackList.size() == 0 || timelineItem == null) {
            return null;
        }

        // The distance scan runs on the list returned by normalizeEffects, not on trackList
        // itself, and size is taken from that returned list.
        List<EffectDataModel> list = EffectListHelper.normalizeEffects(trackList);
        VeRange rangeResult = new VeRange();
        long beforeDistance = Integer.MAX_VALUE;
        long postDistance = Integer.MAX_VALUE;
        long beforeMax = 0;
        long postMax = 0;
        int size = list.size();
        // With one entry, taken to be the item itself, the whole layer is free, so the result is
        // position 0 with length Integer.MAX_VALUE.
        if (size == 1) {
            int result = 0;
            rangeResult.setmPosition(result);
            rangeResult.setmTimeLength(Integer.MAX_VALUE);
            return rangeResult;
        }
        for (int i = 0; i < size; i++) {
            EffectDataModel dataModel = list.get(i);
            VeRange destRange = dataModel.getDestRange();
            // The item's own model is matched by unique id and skipped, so it never counts as its
            // own neighbour.
            if (timelineItem.uniqueId.equals(dataModel.getUniqueId())) {
                //skip my self
                continue;
            }
            // A non-negative tmpBeforeDistance means this effect ends at or before the item's
            // start; a non-negative tmpPostDistance means it starts at or after the item's end. An
            // effect that overlaps the item gets negative values on both and is ignored.
            long tmpBeforeDistance = timelineItem.startPosition - (destRange.getmPosition() + destRange.getmTimeLength());
            long tmpPostDistance = destRange.getmPosition() - (timelineItem.startPosition + timelineItem.length);
            if (tmpBeforeDistance < 0) {
                //not found before effect
            } else {
                // Only the smallest distance on each side is kept. beforeMax stores the end time
                // of the closest earlier effect, and postMax stores the start time of the closest
                // later effect.
                if (tmpBeforeDistance < beforeDistance) {
                    beforeDistance = tmpBeforeDistance;
                    beforeMax = destRange.getmPosition() + destRange.getmTimeLength();
                }
            }

            if (tmpPostDistance < 0) {
                //not found post effect
            } else {
                if (tmpPostDistance < postDistance) {
                    postDistance = tmpPostDistance;
                    postMax = destRange.getmPosition();
                }
            }
        }

        long finallyMaxRange = 0;
        long finallyMinRange = 0;
        // Integer.MAX_VALUE still in beforeDistance means no earlier effect was found, so the gap
        // starts at 0.
        if (beforeDistance != Integer.MAX_VALUE) {
            finallyMaxRange = beforeMax;
        }

        // With no later effect the gap's end stays at Integer.MAX_VALUE, so the length is
        // effectively unbounded after the cast to int.
        if (postDistance == Integer.MAX_VALUE) {
            finallyMinRange = Integer.MAX_VALUE;
        } else {
            finallyMinRange = postMax;
        }
        // Worked example: item at 5000 with length 2000, effect A at 0 with length 3000, effect B
        // at 9000. A gives before distance 2000 and ends at 3000; B gives post distance 2000 and
        // starts at 9000. The result is position 3000, length 6000.
        rangeResult.setmPosition((int) finallyMaxRange);
        rangeResult.setmTimeLength((int) (finallyMinRange - finallyMaxRange));
        return rangeResult;
    }

    /**
     * Despite the name, this returns the first theme-applied entry of group 1 through
     * findThemeEffect, not simply the first entry. Plain music in front of it is skipped.
     */
    public static EffectDataModel getFirstMusicEffect(EngineProject engineProject) {
        if (engineProject == null) {
            return null;
        }
        List<EffectDataModel> list = engineProject.getEffectApi().getEffectList(1);
        return findThemeEffect(list);
    }

    /**
     * Returns index 0 of group 1 whatever its theme flag is, or null when the group is missing or
     * empty.
     */
    public static EffectDataModel getFirstMusicEffectOrNull(EngineProject engineProject) {
        if (engineProject == null) {
            return null;
        }
        List<EffectDataModel> list = engineProject.getEffectApi().getEffectList(1);
        if (list == null || list.size() == 0) {
            return null;
        }
        return list.get(0);
    }


    /**
     * Counts the entries of group 1; a null project or null list counts as 0.
     */
    public static int getMusicEffectCount(EngineProject engineProject) {
        if (engineProject == null) {
            return 0;
        }
        List<EffectDataModel> list = engineProject.getEffectApi().getEffectList(1);
        return list != null ? list.size() : 0;
    }

    /**
     * Works out which layer a new effect starting at the playhead would land on. It places a probe
     * model on a copy of the project's sub-effect map.
     */
    public static int getNewEffectLayerId(EngineProject engineProject) {
        final int effectDefaultLayerId = EffectRangeUtils.getLayerIdInit(true);
        if (engineProject == null) {
            return effectDefaultLayerId;
        }
        Map<Integer, List<EffectDataModel>> effectMap = engineProject.getEffectApi().getSubEffectMap();
        // The map is copied with cloneMap before insertRecordEffect runs, so the probe insert
        // never touches the project's own map.
        effectMap = EffectRangeUtils.cloneMap(effectMap);
        if (effectMap == null) {
            return effectDefaultLayerId;
        }
        int playerCurrentTime = engineProject.getPlayerApi().getPlayerControl().getCurrentPlayerTime();
        int duration = engineProject.getStoryboardApi().getDuration();
        // The probe covers the playhead to the storyboard end. For example, a playhead at 4000
        // with a duration of 10000 gives VeRange(4000, 6000).
        EffectDataModel model = new EffectDataModel();
        model.setDestRange(new VeRange(playerCurrentTime, duration - playerCurrentTime));
        effectMap = EffectRangeUtils.cloneMap(effectMap);
        // insertRecordEffect receives the storyboard duration, the probe and the copied map, with
        // getLayerIdInit(true) as the base layer id.
        EffectRangeUtils.insertRecordEffect(engineProject.getStoryboardApi().getDuration(), model, effectMap, EffectRangeUtils.getLayerIdInit(true));
        // If the probe ends up with a positive effectLayerId, that value floored is the answer.
        // Otherwise the default base layer id is returned.
        if (model.effectLayerId > 0) {
            return (int) Math.floor(model.effectLayerId);
        }
        return effectDefaultLayerId;
    }

    /**
     * trackType 1 changes the tone of the selected clip through applyClipPitch. Any other
     * trackType goes to applyPitchCode, which runs SoundToneAction on index 0 with its flag set to
     * true.
     */
    public static void applyPitchByType(EngineProject engineProject, TimelineItem2 timelineItem2, int groupId, int pitch, int trackType) {
        if (engineProject == null || timelineItem2 == null) {
            return;
        }

        if (1 == trackType) {
            applyClipPitch(engineProject, timelineItem2, groupId, pitch);
        } else {
            applyPitchCode(engineProject, groupId, pitch);
        }
    }

    /**
     * trackType 1 goes to applyEffectPitchLevel for the selected music item. Any other value goes
     * to applyEffectPitch, which targets index 0. The arguments are passed on in the order written
     * here.
     */
    public static void applyVolumeByType(EngineProject engineProject, TimelineItem2 timelineItem2, int groupId, int pitch, int trackType, int effectId, boolean isPreview) {
        if (engineProject == null || timelineItem2 == null) {
            return;
        }

        if (1 == trackType) {
            applyEffectPitchLevel(engineProject, timelineItem2, groupId, pitch, effectId, isPreview);
        } else {
            applyEffectPitch(engineProject, groupId, pitch, effectId, isPreview);
        }
    }

    /**
     * Rejects a negative index before it reaches the clip API. Bounds above the list size are left
     * to getClipAt.
     */
    public static ClipModelV2 getClipAt(EngineProject engineProject, int index) {
        if (engineProject == null || index < 0) {
            return null;
        }

        return engineProject.getClipApi().getClipAt(index);
    }

    /**
     * Commits a moved or resized music item to the engine. It copies the item's title into the
     * model, places the model on the target layer in a copied effect map, then runs an
     * EffectRangeOperate carrying the item's new start and length.
     */
    public static void updateEffectTitle(EngineProject engineProject, MusicTimelineItem timelineItem2, int newline) {
        if (engineProject == null || timelineItem2 == null) {
            return;
        }

        int groupId = beanToGroupId(timelineItem2);
        if (-1 == groupId) {
            return;
        }
        // The title is written to the live model itself, not to a clone, so it is already present
        // on the object used as the operation's previous state.
        EffectDataModel dataModel = engineProject.getEffectApi().getEffect(timelineItem2.uniqueId, groupId);
        if (null != dataModel) {
            EffectAudioInfo audioInfo = dataModel.mAudioInfo;
            if (audioInfo != null) {
                //Take the title from the timeline item
                audioInfo.musicTitle = timelineItem2.title;
            }
        }

        // The sub-effect map is cloned before filterThemeMusic and dragInsertEffectDataModel
        // change it, so those steps work on a copy of the project's map.
        Map<Integer, List<EffectDataModel>> dataModelMap = engineProject.getEffectApi().getSubEffectMap();
        dataModelMap = EffectRangeUtils.cloneMap(dataModelMap);
        EffectRangeUtils.filterThemeMusic(engineProject, dataModelMap);

        // The layer list handed over is the one keyed by the base layer id plus newline, the row
        // the item was dropped on.
        EffectRangeUtils.dragInsertEffectDataModel(dataModelMap.get(EffectRangeUtils.getLayerIdInit(true) + newline), dataModel,
                newline, EffectRangeUtils.getLayerIdInit(true));

        EffectDataModel clone = null;
        try {
            clone = dataModel.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return;
        }

        // The clone takes the timeline item's new position and length through applyBeanRange. The
        // original dataModel stays as it was, apart from its title.
        clone = applyBeanRange(timelineItem2, clone);
        if (clone == null) {
            return;
        }

        // The index is looked up again right before executing, and the operation gets the clone as
        // the new state and the live model as the old one.
        int index = engineProject.getEffectApi().indexOfEffect(timelineItem2.uniqueId, groupId);

        engineProject.execute(new EffectRangeOperate(index, clone, dataModel));
    }

    /**
     * Appends a sound effect (group 4) that starts at the current player time. The source and raw
     * ranges start at the item's startTimeStamp.
     */
    public static void addMusicEffect(EngineProject engineProject, MusicDataItem bean) {
        if (engineProject == null) {
            return;
        }

        // The file's own duration sets every length. Math.min(srcLen, srcLen) is just srcLen, so
        // the effect is placed at its full file length.
        int srcLen = MediaFileUtils2.getDuration(bean.filePath);

        List<EffectDataModel> dataModelList = engineProject.getEffectApi().getEffectList(4);
        int playerCurrentTime = engineProject.getPlayerApi().getPlayerControl().getCurrentPlayerTime();

        EffectDataModel dataModel = new EffectDataModel();
        dataModel.groupId = 4;
        dataModel.setDestRange(new VeRange(playerCurrentTime, Math.min(srcLen, srcLen)));
        dataModel.setSrcRange(new VeRange(bean.startTimeStamp, srcLen));
        dataModel.setRawDestRange(new VeRange(bean.startTimeStamp, srcLen));
        dataModel.setEffectPath(bean.filePath);
        dataModel.audioVolume = 100;

        EffectAudioInfo audioInfo = new EffectAudioInfo();
        dataModel.mAudioInfo = audioInfo;
        audioInfo.musicTitle = bean.title;
        audioInfo.isRepeat = true;
        int index = 0;
        if (dataModelList != null) {
            index = dataModelList.size();
        }

        // The index is the current size of group 4, or 0 when the list is null, so the new effect
        // is appended at the end.
        EffectAddAction addAction = new EffectAddAction(index, dataModel);
        engineProject.execute(addAction);
    }

    /**
     * Returns the group effect whose destination range covers seekTime. groupId must be positive
     * and seekTime non-negative.
     */
    public static EffectDataModel findEffectAt(EngineProject engineProject, int groupId, int seekTime) {
        if (engineProject == null || groupId <= 0 || seekTime < 0) {
            return null;
        }

        List<EffectDataModel> dataList = engineProject.getEffectApi().getEffectList(groupId);
        if (dataList == null) {
            return null;
        }

        int len = dataList.size();
        EffectDataModel finallyEffect = null;
        for (int i = 0; i < len; i++) {
            EffectDataModel dataModel = dataList.get(i);
            if (dataModel == null) {
                continue;
            }
            VeRange range = dataModel.getDestRange();
            if (range == null) {
                continue;
            }
            // A length of -1 stands for "until the storyboard end", so the storyboard duration is
            // used as the length. For example, an effect at 2000 with length -1 and a duration of
            // 9000 covers up to 11000.
            int lastTime = range.getmPosition() + (range.getmTimeLength() == -1 ? engineProject.getStoryboardApi().getDuration() : range.getmTimeLength());
            // Both ends are inclusive and the loop does not break, so when ranges overlap the last
            // matching entry in list order wins.
            if (seekTime >= range.getmPosition() && seekTime <= lastTime) {
                finallyEffect = dataModel;
            }
        }
        return finallyEffect;
    }

    /**
     * Checks whether at least 500 of free time lies between start and the next effect of the
     * group, or the storyboard end when no effect follows. It returns true when the gap is at
     * least 500.
     */
    public static boolean hasRoomForEffect(EngineProject engineProject, int start, int groupId) {
        if (engineProject == null || start < 0 || groupId < 0) {
            return false;
        }

        int duration = engineProject.getStoryboardApi().getDuration();
        if (duration <= 0) {
            return false;
        }
        int result = 0;
        List<EffectDataModel> effectList = engineProject.getEffectApi().getEffectList(groupId);
        if (effectList == null) {
            // With no effect list, only the distance to the storyboard end counts. For example, a
            // duration of 10000 and a start of 9600 leave 400, which gives false.
            return duration - start >= 500 ? true : false;
        }
        // A null entry or an entry without a destination range makes the whole check false.
        for (EffectDataModel dataModel : effectList) {
            if (dataModel == null || dataModel.getDestRange() == null) {
                return false;
            }

            // Effects that start before start are skipped. The first effect at or after start, in
            // list order, decides the answer.
            if (start > dataModel.getDestRange().getmPosition()) {
                continue;
            }

            // gap between start and the next effect
            result = dataModel.getDestRange().getmPosition() - start;
            // Example: start 1000 and the next effect at 1400 give a gap of 400, so the answer is
            // false; an effect at 1600 gives 600 and true.
            return result >= 500 ? true : false;
        }

        // Reached only when no effect starts at or after start, so the room runs to the storyboard
        // end.
        result = duration - start;
        return result >= 500 ? true : false;

    }

    /**
     * Adds a music file to group 1 at the current player time, with looping on and both fades off.
     * undoable is passed to the add action.
     */
    public static void insertMusicEffect(EngineProject engineProject, MusicDataItem bean, boolean undoable) {
        if (engineProject == null) {
            return;
        }
        if (bean == null) {
            return;
        }
        // bean.getSrcLen() caps both the destination length and the source length below.
        int minLen = bean.getSrcLen();
        engineProject.getEffectApi().getEffectList(1);

        int srcLen = MediaFileUtils2.getDuration(bean.filePath);

        EffectDataModel dataModel = new EffectDataModel();
        dataModel.groupId = 1;
        // The destination length is the shorter of the file's measured duration and the item's
        // source length. For example, a 30000 file with a source length of 12000 gives 12000.
        dataModel.setDestRange(new VeRange(engineProject.getPlayerApi().getPlayerControl().getCurrentPlayerTime(), Math.min(srcLen, minLen)));
        // The source window starts at the item's startTimeStamp and lasts the shorter of
        // sourceLength and getSrcLen().
        dataModel.setSrcRange(new VeRange(bean.startTimeStamp, Math.min(bean.sourceLength, minLen)));

        // The raw range always starts at 0 and spans the longer of the measured duration and
        // sourceLength.
        dataModel.setRawDestRange(new VeRange(0, Math.max(srcLen, bean.sourceLength)));
        dataModel.setEffectPath(bean.filePath);
        dataModel.audioVolume = 100;

        EffectAudioInfo audioInfo = new EffectAudioInfo();
        dataModel.mAudioInfo = audioInfo;
        audioInfo.musicTitle = bean.title;
        audioInfo.isRepeat = true;
        audioInfo.isFadeIn = false;
        audioInfo.isFadeOut = false;

        // The group list is read again here, and its size becomes the insert index, so the new
        // music goes to the end of group 1.
        List<EffectDataModel> effectDataModels = engineProject.getEffectApi().getEffectList(1);
        int index = 0;
        if (effectDataModels != null) {
            index = effectDataModels.size();
        }

        EffectAddAction addAction = new EffectAddAction(index, dataModel);
        addAction.setUndoable(undoable);
        engineProject.execute(addAction);
    }

    /**
     * True only when the model has audio info whose isRepeat flag is set. The project argument
     * only takes part in the null check.
     */
    public static boolean isLoopedEffect(EngineProject engineProject, EffectDataModel effectDataModel) {
        if (engineProject == null) {
            return false;
        }
        if (effectDataModel == null) {
            return false;
        }
        EffectAudioInfo audioInfo = effectDataModel.mAudioInfo;
        if (audioInfo == null || !audioInfo.isRepeat) {
            return false;
        }
        return true;
    }

    /**
     * Maps a music timeline item to its effect model by group and unique id, then checks the
     * model's repeat flag with isLoopedEffect. Any other item type gives false.
     */
    public static boolean isMusicLooping(EngineProject engineProject, TimelineItem2 timelineItem2) {
        if (engineProject == null || timelineItem2 == null) {
            return false;
        }

        if (timelineItem2 instanceof MusicTimelineItem) {
            MusicTimelineItem musicTimelineItem = (MusicTimelineItem) timelineItem2;
            int groupId = beanToGroupId(musicTimelineItem);
            if (groupId < 0) {
                return false;
            }
            EffectDataModel model = engineProject.getEffectApi().getEffect(musicTimelineItem.uniqueId, groupId);
            return isLoopedEffect(engineProject, model);
        }
        return false;
    }

    /**
     * Handles a drag of a music item's edge. It checks every needed field in params, decides
     * whether the new length has reached the source length, shows a warning when that happens at
     * the end of the drag, then hands off to applyRangeClamp.
     */
    public static void handleRangeBorder(Context context, RangeParams params) {
        if (context == null) {
            return;
        }
        if (params == null) {
            return;
        }
        if (params.qEWorkSpace == null || params.iTimelineApi == null || params.action == null || params.location == null) {
            return;
        }
        if (params.musicBean == null || params.storyBoardDuration < 0) {
            return;
        }
        int groupId = beanToGroupId(params.musicBean);
        if (groupId < 0) {
            return;
        }
        EffectDataModel model = params.qEWorkSpace.getEffectApi().getEffect(params.musicBean.uniqueId, groupId);
        if (model == null || model.getSrcRange() == null) {
            return;
        }
        // Theme-applied music is never resized here; the method returns before any warning or
        // clamp.
        if (model.isApplyByTheme) {
            return;
        }

        VeRange srcRange = model.getSrcRange();
        // A source length of -1 is read as the storyboard duration.
        int srcLen = srcRange.getmTimeLength() == -1 ? params.storyBoardDuration : srcRange.getmTimeLength();

        boolean isRepeat = AudioBoardUtils.isLoopedEffect(params.qEWorkSpace, model);
        AppLog.log("RangeAudio border a 2 : srcRangeLen = " + srcRange.getmTimeLength() + " , " +
                "outStart = " + params.newOutStart + " , newLen = " + params.newLength + " , isLoop = " + isRepeat);
        String warningMsg = null;
        boolean overLength = false;
        // The over-length warning applies only to edge drags, not Center moves. Music in group 1
        // warns only when it does not loop; records (11) and sound effects (4) warn whatever their
        // loop flag is. The check is newLength >= srcLen, so a length equal to the source already
        // warns.
        if (MusicListener.LocationType.Center != params.location && 1 == groupId && !isRepeat && params.newLength >= srcLen) {
            warningMsg = params.musicOverLenText;
            overLength = true;
        } else if (MusicListener.LocationType.Center != params.location && 11 == groupId && params.newLength >= srcLen) {
            warningMsg = params.recordOverLenText;
            overLength = true;
        } else if (MusicListener.LocationType.Center != params.location && 4 == groupId && params.newLength >= srcLen) {
            warningMsg = params.effectOverLenText;
            overLength = true;
        }
        // The toast is shown only on PlayState.End, so a drag that is still in progress never pops
        // up repeated warnings. An empty warning text shows nothing.
        if (overLength && PlayState.End == params.action) {
            if (!TextUtils.isEmpty(warningMsg)) {
                final Toast toast = Toast.makeText(context, warningMsg, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
        // The clamp runs for every edge event, whether or not a warning was shown.
        applyRangeClamp(context, params, srcLen, groupId);
    }

    /**
     * Clamps the dragged length and start in params, which it changes in place, then pushes the
     * result to the timeline. Group 1 has no upper bound from srcLen, only the minimum of 500.
     */
    public static void applyRangeClamp(Context context, RangeParams params, int srcLen, int groupId) {
        int maxDuration = srcLen;

        // maxInnerStart is the item's current end time, which a Left-edge drag keeps fixed.
        long maxInnerStart = params.musicBean.startPosition + params.musicBean.length;
        // For a Left drag the end stays put and the start moves. Example: start 2000, length 3000
        // (end 5000), srcLen 4000 in group 4 and newLength 6000 give newLength 4000 and
        // newOutStart 1000.
        if (MusicListener.LocationType.Left == params.location) {
            if (params.newLength > maxDuration && 1 != groupId) {
                params.newLength = maxDuration;
                params.newOutStart = maxInnerStart - params.newLength;
            }

            // A length at or below 500 becomes exactly 500. On the Left edge the start moves to
            // the end minus 500, for example 4500 for an end of 5000.
            if (params.newLength <= 500) {
                params.newLength = 500;
                params.newOutStart = maxInnerStart - params.newLength;
            }
        } else if (MusicListener.LocationType.Right == params.location) {
            // For a Right drag the start stays at the item's current start position and only the
            // length is clamped, to srcLen at most (except in group 1) and to at least 500.
            if (params.newLength > maxDuration && 1 != groupId) {
                params.newLength = maxDuration;
                params.newOutStart = params.musicBean.startPosition;
            }
            if (params.newLength <= 500) {
                params.newLength = 500;
                params.newOutStart = params.musicBean.startPosition;
            }
        }

        // The timeline always gets the clamped values, newInnerStart unchanged, and newline for
        // the target row.
        params.iTimelineApi.getMusicTimelineApi().updateMusicRange(
                params.musicBean,
                params.newInnerStart,
                params.newOutStart,
                params.newLength,
                params.newline);
        // The engine model is updated through updateEffectTitle only when the drag ends;
        // intermediate events change only the timeline view.
        if (PlayState.End == params.action) {
            updateEffectTitle(params.qEWorkSpace, params.musicBean, params.newline);
        }
    }

    /**
     * Switches looping on or off for the selected music item. It clones the model, flips the
     * clone's isRepeat flag, shows a toast, and runs an EffectRangeOperate with the clone as the
     * new state and the original as the old one.
     */
    public static void trimEffectToSource(Context context, EngineProject engineProject, TimelineItem2 timelineItem2) {
        if (context == null) {
            return;
        }
        if (engineProject == null) {
            return;
        }
        if (timelineItem2 == null) {
            return;
        }
        if (timelineItem2 instanceof MusicTimelineItem) {
            MusicTimelineItem bean = (MusicTimelineItem) timelineItem2;
            int groupId = beanToGroupId(bean);
            if (groupId < 0) {
                return;
            }

            // Both the index and the model must exist; a negative index stops the method before
            // anything is cloned.
            int index = engineProject.getEffectApi().indexOfEffect(bean.uniqueId, groupId);
            if (index < 0) {
                return;
            }
            EffectDataModel sourceData = engineProject.getEffectApi().getEffect(bean.uniqueId, groupId);
            if (sourceData == null) {
                return;
            }

            EffectDataModel targetData = null;
            try {
                targetData = sourceData.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
                return;
            }

            VeRange destRange = targetData.getDestRange();
            VeRange srcRange = targetData.getSrcRange();

            if (destRange == null || srcRange == null) {
                return;
            }
            int duration = engineProject.getStoryboardApi().getDuration();
            boolean isRepeat = AudioBoardUtils.isMusicLooping(engineProject, timelineItem2);
            // A -1 length on either range means "until the storyboard end" and is replaced by the
            // storyboard duration before comparing.
            int destLen = destRange.getmTimeLength() == -1 ? duration : destRange.getmTimeLength();
            int srcLen = srcRange.getmTimeLength() == -1 ? duration : srcRange.getmTimeLength();
            // When looping is turned off, the destination is cut to the source length. For
            // example, a dest length of 10000 and a src length of 4000 give 4000, while a dest of
            // 3000 stays 3000. When looping is turned on, the length is kept.
            if (isRepeat) {  //Close loop
                destRange.setmTimeLength(destLen > srcLen ? srcLen : destLen);
                ToastUtils.showToast(context, context.getResources().getString(AppStringIds.strEditAudioClosedLoopText));
            } else {        //Open loop
                ToastUtils.showToast(context, context.getResources().getString(AppStringIds.strEditAudioOpenedLoopText));
            }
            // The flag is read from the clone's audio info, so it must be present here;
            // isMusicLooping above returned true only when it was.
            targetData.mAudioInfo.isRepeat = !isRepeat;

            // The operation is switched off with setEnabled(false) before it is executed.
            EffectRangeOperate rangeOperate = new EffectRangeOperate(index, targetData, sourceData);
            rangeOperate.setEnabled(false);
            engineProject.execute(rangeOperate);
        }
    }

    /**
     * Builds the next record title from the localized record pattern, using one more than the
     * highest number found in the existing record titles.
     */
    public static String buildNextAudioTitle(Context context, EngineProject engineProject) {
        if (context == null) {
            return null;
        }
        // The default name uses order 1 and is returned whenever the record titles cannot all be
        // parsed.
        String defaultName = context.getResources().getString(AppStringIds.strEditNewRecordText, DurationFormatter.formatOrder(1));
        List<EffectDataModel> dataModelList = engineProject.getEffectApi().getEffectList(11);
        if (dataModelList == null) {
            return defaultName;
        }
        int size = dataModelList.size();
        // prefix is the same pattern formatted with an empty argument. Removing it from a title is
        // meant to leave only the number part.
        String prefix = context.getResources().getString(AppStringIds.strEditNewRecordText, "");
        int maxSuffixNumber = 0;
        for (int i = 0; i < size; i++) {
            EffectDataModel model = dataModelList.get(i);
            if (model == null) {
                return defaultName;
            }
            EffectAudioInfo audioInfo = model.mAudioInfo;
            if (audioInfo == null || TextUtils.isEmpty(audioInfo.musicTitle)) {
                return defaultName;
            }

            // Each record must have audio info and a title. A null model, a missing title or a
            // title that leaves an empty string after the prefix is removed stops the scan with
            // the default name.
            String numberStr = audioInfo.musicTitle.replace(prefix, "");

            if (TextUtils.isEmpty(numberStr)) {
                return defaultName;
            }
            int number = 0;
            try {
                // Any title whose remainder is not a plain integer ends the whole scan with the
                // default name, even if other titles parsed.
                number = Integer.parseInt(numberStr);
            } catch (Exception e) {
                return defaultName;
            }

            // Example: remainders "2" and "5" give a maximum of 5, so the result is formatted with
            // formatOrder(6). An empty record list gives a maximum of 0 and so order 1.
            maxSuffixNumber = Math.max(maxSuffixNumber, number);
        }
        defaultName = context.getResources().getString(AppStringIds.strEditNewRecordText, DurationFormatter.formatOrder(maxSuffixNumber + 1));
        return defaultName;
    }

    /**
     * Looks up the clip index of a ClipBean and executes a ClipNoiseAction at that index with the
     * given flag. A non-clip item or an unknown id leaves the index at -1 and nothing runs.
     */
    public static void setClipMute(EngineProject engineProject, TimelineItem2 timelineItem2, boolean mute) {
        if (engineProject == null) {
            return;
        }
        int index = -1;
        if (timelineItem2 instanceof ClipBean) {
            ClipBean clipBean = (ClipBean) timelineItem2;
            index = engineProject.getClipApi().getClipIndex(clipBean.uniqueId);
        }

        if (index < 0) {
            return;
        }

        engineProject.execute(new ClipNoiseAction(index, mute));
    }

    /**
     * Executes a ClipMuteAction for one clip or for all clips. With applyToAll set, no clip is
     * looked up and the index stays -1 when it is passed to the action.
     */
    public static void setClipNoiseFlags(EngineProject engineProject, TimelineItem2 timelineItem2, boolean applyToAll, boolean removed, boolean enabled) {
        if (engineProject == null) {
            return;
        }
        int index = -1;

        // The clip lookup only happens for a single-clip change; with applyToAll the item type is
        // not checked at all.
        if (!applyToAll && timelineItem2 instanceof ClipBean) {
            ClipBean clipBean = (ClipBean) timelineItem2;
            index = engineProject.getClipApi().getClipIndex(clipBean.uniqueId);
        }

        if (!applyToAll && index < 0) {
            return;
        }

        // The action receives removed and enabled as given, together with applyToAll, so the
        // engine decides what an index of -1 means.
        engineProject.execute(new ClipMuteAction(index, removed, applyToAll, enabled));
    }

    /**
     * Adds a recorded audio file to group 11 at the item's start position. It returns false, and
     * adds nothing, when the path is empty, the file does not exist or its measured duration is 0.
     */
    public static boolean addRecordEffect(EngineProject engineProject, MusicTimelineItem item) {
        if (engineProject == null) {
            return false;
        }
        if (item == null) {
            return false;
        }
        if (TextUtils.isEmpty(item.filePath)) {
            return false;
        }

        if (!FileUtils.isFileExisted(item.filePath)) {
            return false;
        }
        // The measured duration serves only as a check here. The effect's lengths come from
        // item.length below.
        int duration = MediaFileUtils2.getDuration(item.filePath);
        if (duration == 0) {
            return false;
        }
        List<EffectDataModel> recordList = engineProject.getEffectApi().getEffectList(11);

        int index = 0;
        if (recordList != null && recordList.size() != 0) {
            index = recordList.size();
        }

        // The item's length is cast to int and used for the destination, source and raw ranges
        // alike, all with the source and raw ranges starting at 0.
        int srcLen = (int) item.length;
        EffectDataModel dataModel = new EffectDataModel();
        dataModel.groupId = 11;
        dataModel.setDestRange(new VeRange((int) item.startPosition, srcLen));
        dataModel.setSrcRange(new VeRange(0, srcLen));
        dataModel.setRawDestRange(new VeRange(0, srcLen));
        dataModel.setEffectPath(item.filePath);
        dataModel.audioVolume = 100;
        dataModel.mAudioInfo = new EffectAudioInfo();
        dataModel.mAudioInfo.musicTitle = item.title;
        // The layer id is the item's layer index offset by the base layer id, so layer index 0
        // lands on getLayerIdInit(true).
        dataModel.effectLayerId = item.layerIndex + EffectRangeUtils.getLayerIdInit(true);

        engineProject.execute(new EffectAddAction(index, dataModel));
        return true;
    }

    /**
     * Converts the code with codeToPitch, passing groupId as the code and pitch as the value for
     * code 142. It then executes SoundToneAction on index 0 with 0.0f as the old tone and true as
     * the flag.
     */
    public static void applyPitchCode(EngineProject engineProject, int groupId, int pitch) {
        if (engineProject == null) {
            return;
        }
        float pitchValue = AudioBoardUtils.codeToPitch(groupId, pitch);
        engineProject.execute(new SoundToneAction(0, pitchValue, 0.0f, true));
    }

    /**
     * Changes the tone of one storyboard clip. The index and the clip are both looked up from the
     * ClipBean's unique id, and either being missing stops the method.
     */
    public static void applyClipPitch(EngineProject engineProject, TimelineItem2 timelineItem2, int groupId, int pitch) {
        if (engineProject == null) {
            return;
        }

        if (false == timelineItem2 instanceof ClipBean) {
            return;
        }

        ClipBean bean = (ClipBean) timelineItem2;
        int index = engineProject.getClipApi().getClipIndex(bean.uniqueId);
        if (index < 0) {
            return;
        }

        float pitchValue = AudioBoardUtils.codeToPitch(groupId, pitch);
        ClipModelV2 clip = engineProject.getClipApi().getClipByUniqueId(bean.uniqueId);
        if (clip == null) {
            return;
        }

        // Unlike applyPitchCode, this passes the clip's real index, the clip's current tone as the
        // old value, and false as the flag.
        engineProject.execute(new SoundToneAction(index, pitchValue, clip.getSoundTone(), false));
    }

    /**
     * Deletes the effect behind the item the callback reports as selected. It pauses playback
     * first, then runs an EffectDeleteAction holding a clone of the model.
     */
    public static void deleteFocusedEffect(EngineProject engineProject, AudioPanel.AudioPanelCallback callback) {
        if (callback == null || engineProject == null) {
            return;
        }
        TimelineItem2 timelineItem2 = callback.getSelectedItem();
        if (timelineItem2 instanceof MusicTimelineItem) {
            MusicTimelineItem bean = (MusicTimelineItem) timelineItem2;
            int groupId;
            // Repeats the beanToGroupId mapping but uses 0 for an unknown type, and the groupId !=
            // 0 check below then skips the delete.
            if (MusicTimelineItem.ClipType.MUSIC != bean.musicType && MusicTimelineItem.ClipType.THEME_MUSIC != bean.musicType) {
                if (MusicTimelineItem.ClipType.RECORD == bean.musicType) {
                    groupId = 11;
                } else if (MusicTimelineItem.ClipType.EFFECT == bean.musicType) {
                    groupId = 4;
                } else {
                    groupId = 0;
                }
            } else {
                groupId = 1;
            }
            EffectDataModel effectDataModel = engineProject.getEffectApi().getEffect(bean.uniqueId, groupId);
            if (groupId != 0 && effectDataModel != null) {
                EffectDataModel clone = null;
                try {
                    clone = effectDataModel.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                    return;
                }
                // Playback is paused before the delete runs, and the delete index is looked up at
                // that point.
                engineProject.getPlayerApi().getPlayerControl().pause();
                engineProject.execute(new EffectDeleteAction(engineProject.getEffectApi().indexOfEffect(bean.uniqueId, groupId), clone));
            }
        }
    }

    /**
     * Switches fade-in or fade-out on or off for a music item by running an AudioFadeCommand with
     * a clone of the model. isFadeIn chooses which fade and isChecked gives its new state.
     */
    public static void setEffectFade(EngineProject engineProject, TimelineItem2 timelineItem2, boolean isFadeIn, boolean isChecked) {
        if (engineProject == null) {
            return;
        }
        if (timelineItem2 == null) {
            return;
        }
        if (timelineItem2 instanceof MusicTimelineItem) {
            MusicTimelineItem bean = (MusicTimelineItem) timelineItem2;
            int groupId = AudioBoardUtils.beanToGroupId(bean);
            // The index is looked up before the model's null check, so it can be negative only
            // when the model lookup also fails and the method returns.
            int index = engineProject.getEffectApi().indexOfEffect(bean.uniqueId, groupId);
            EffectDataModel effectDataModel = engineProject.getEffectApi().getEffect(bean.uniqueId, groupId);
            if (effectDataModel == null) {
                return;
            }
            EffectDataModel clone = null;
            try {
                clone = effectDataModel.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
                return;
            }
            engineProject.execute(new AudioFadeCommand(index, isFadeIn, isChecked, clone));
        }
    }

    /**
     * Sets a music effect's volume to progress through an AudioVolumeOp. A negative group id or
     * negative progress does nothing.
     */
    public static void setEffectVolume(EngineProject engineProject, TimelineItem2 timelineItem2, int groupId, int progress, boolean isPreview) {
        if (engineProject == null || !(timelineItem2 instanceof MusicTimelineItem) || groupId < 0 || progress < 0) {
            return;
        }

        MusicTimelineItem bean = (MusicTimelineItem) timelineItem2;
        EffectDataModel effect = engineProject.getEffectApi().getEffect(bean.uniqueId, groupId);
        if (effect == null) {
            return;
        }

        EffectDataModel newEffect = null;
        try {
            newEffect = effect.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return;
        }

        int position = engineProject.getEffectApi().indexOfEffect(bean.uniqueId, groupId);
        // During a preview the clone's current volume is passed as the old volume; otherwise -1 is
        // passed in its place.
        int oldVolume = (isPreview ? newEffect.audioVolume : -1);
        engineProject.execute(new AudioVolumeOp(position, newEffect, progress, oldVolume));
    }

    /**
     * Sets a clip's volume to progress and executes a ClipAudioOperation that also carries the
     * clip's mute flag and notify.
     */
    public static void setClipVolume(EngineProject engineProject, TimelineItem2 timelineItem2, int progress, boolean notify, boolean isPreview) {
        if (engineProject == null || !(timelineItem2 instanceof ClipBean) || progress < 0) {
            return;
        }

        ClipBean clipBean = (ClipBean) timelineItem2;
        int index = engineProject.getClipApi().getClipIndex(clipBean.uniqueId);
        //Temp set start
        ClipModelV2 clipModel = engineProject.getClipApi().getClipByUniqueId(clipBean.uniqueId);
        if (clipModel == null) {
            return;
        }
        // The old volume is captured first, then the live clip model is given the new volume in
        // place before the action runs.
        int oldVolume = clipModel.getAudioVolume();
        clipModel.setAudioVolume(progress);
        //Temp set end
        if (index < 0) {
            // The in-place volume change above has already happened when a negative index stops
            // the method here.
            return;
        }

        int tempOldVolume = oldVolume;
        // As in setEffectVolume, the old volume is passed only while previewing; otherwise -1 is
        // passed.
        oldVolume = isPreview ? tempOldVolume : -1;
        engineProject.execute(new ClipAudioOperation(index, clipModel, progress, oldVolume, clipModel.isMute(), notify));
    }

    /**
     * Converts the code with codeToPitch and executes an AudioToneCommand on index 0 for
     * trackType, with 0.0f as the old tone and true as its fifth argument. needToAddOp is passed
     * on unchanged.
     */
    public static void applyEffectPitch(EngineProject engineProject, int groupId, int pitch, int trackType, boolean needToAddOp) {
        if (engineProject == null) {
            return;
        }
        float pitchValue = AudioBoardUtils.codeToPitch(groupId, pitch);
        engineProject.execute(new AudioToneCommand(0, trackType, pitchValue, 0.0f, true, needToAddOp));
    }

    /**
     * Changes the tone of one music effect. trackType serves as the group id for both the index
     * lookup and the model lookup, and groupId serves as the pitch code for codeToPitch.
     */
    public static void applyEffectPitchLevel(EngineProject engineProject, TimelineItem2 timelineItem2, int groupId, int pitch, int trackType, boolean needToAddOp) {
        if (engineProject == null || timelineItem2 == null) {
            return;
        }
        if (timelineItem2 instanceof MusicTimelineItem) {
            MusicTimelineItem musicTimelineItem = (MusicTimelineItem) timelineItem2;
            // A negative index means no effect of that group has this item's id, so no command is
            // built.
            int index = engineProject.getEffectApi().indexOfEffect(musicTimelineItem.uniqueId, trackType);
            if (index < 0) {
                return;
            }
            float pitchValue = AudioBoardUtils.codeToPitch(groupId, pitch);
            EffectDataModel model = engineProject.getEffectApi().getEffect(musicTimelineItem.uniqueId, trackType);
            if (model != null && model.mAudioInfo != null) {
                engineProject.execute(new AudioToneCommand(index, trackType, pitchValue, model.mAudioInfo.soundTone, false, needToAddOp));
            }
        }
    }

    /**
     * Deletes, without undo, every effect in the list whose file path is empty or no longer points
     * to an existing file. Effects whose file exists are left as they are.
     */
    public static void resetFadeStates(EngineProject engineProject, List<EffectDataModel> dataModelList) {
        if (engineProject == null || dataModelList == null) {
            return;
        }
        int size = dataModelList.size();
        // The scan runs from the last index down, so deleting position i does not shift the
        // positions of the entries still to be visited.
        for (int i = size - 1; i >= 0; i--) {
            EffectDataModel effectDataModel = dataModelList.get(i);

            // A null entry stops the whole scan, and entries before it in the list are not
            // checked.
            if (effectDataModel == null) {
                return;
            }

            String relatedMusicPath = effectDataModel.getEffectPath();
            if (TextUtils.isEmpty(relatedMusicPath) || !FileUtils.isFileExisted(relatedMusicPath)) {
                EffectDeleteAction action = new EffectDeleteAction(i, effectDataModel);
                action.setUndoable(false);
                engineProject.execute(action);
            }
        }
    }

    /**
     * Reads the fade-in or fade-out flag of an effect, chosen by fadeIn. A missing effect or
     * missing audio info reads as false.
     */
    public static boolean isEffectFading(EngineProject engineProject, int groupId, String effectId, boolean fadeIn) {
        if (engineProject == null) {
            return false;
        }
        EffectDataModel effect = engineProject.getEffectApi().getEffect(effectId, groupId);
        if (effect != null && effect.mAudioInfo != null) {
            if (fadeIn) {
                return effect.mAudioInfo.isFadeIn;
            } else {
                return effect.mAudioInfo.isFadeOut;
            }
        }
        return false;
    }

    /**
     * Swaps the audio file of an existing effect for a new music item while keeping its start
     * position. The new length is fitted into the free gap of the effect's layer, and the result
     * is executed as an EffectPathUpdateOperate.
     */
    public static void replaceEffectWithMusic(EngineProject engineProject, MusicTimelineItem bean, MusicDataItem item, boolean undoable) {
        if (engineProject == null || bean == null || item == null || TextUtils.isEmpty(item.filePath)) {
            return;
        }

        int groupId = AudioBoardUtils.beanToGroupId(bean);
        if (groupId < 0) {
            return;
        }

        int position = engineProject.getEffectApi().indexOfEffect(bean.uniqueId, groupId);
        if (position < 0) {
            return;
        }

        EffectDataModel effectDataModel = engineProject.getEffectApi().getEffect(bean.uniqueId, groupId);
        if (effectDataModel == null || effectDataModel.getDestRange() == null || effectDataModel.getSrcRange() == null
                || effectDataModel.getRawDestRange() == null || effectDataModel.mAudioInfo == null) {
            return;
        }

        // The sub-effect map is cloned and theme music is filtered out of the copy, so a theme
        // track never limits the gap.
        Map<Integer, List<EffectDataModel>> effectMap = EffectRangeUtils.cloneMap(engineProject.getEffectApi().getSubEffectMap());
        EffectRangeUtils.filterThemeMusic(engineProject, effectMap);
        if (effectMap == null) {
            return;
        }
        // The layer list is keyed by the effect's layer id, floored to int.
        List<EffectDataModel> effectList = effectMap.get((int) Math.floor(effectDataModel.effectLayerId));
        VeRange rangeResult = null;
        // An empty or missing layer list means nothing limits the effect, so the free gap is
        // position 0 with length Integer.MAX_VALUE.
        if (effectList == null || effectList.size() == 0) {
            rangeResult = new VeRange(0, Integer.MAX_VALUE);
        } else {
            rangeResult = computeInsertableRange(effectList, bean, engineProject.getStoryboardApi().getDuration());
        }
        if (rangeResult == null) {
            return;
        }

        EffectDataModel clone = null;
        try {
            clone = effectDataModel.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return;
        }

        if (clone.mAudioInfo == null) {
            clone.mAudioInfo = new EffectAudioInfo();
        }
        // An empty item title falls back to the file name taken from the new path.
        clone.mAudioInfo.musicTitle = (TextUtils.isEmpty(item.title) ? FileUtils.getFileName(item.filePath) : item.title);
        clone.setEffectPath(item.filePath);

        VeRange destRange = clone.getDestRange();
        VeRange srcRange = clone.getSrcRange();
        VeRange rawRange = clone.getRawDestRange();
        if (destRange == null || srcRange == null) {
            return;
        }

        // The raw range length becomes the new file's measured duration; its start is kept as it
        // was.
        rawRange.setmTimeLength(MediaFileUtils2.getDuration(item.filePath));
        // positionMax is the room from the effect's start to the end of the free gap. For example,
        // a gap from 3000 with length 6000 and a start of 5000 give 9000 - 5000 = 4000.
        final int positionMax = (rangeResult.getmPosition() + rangeResult.getmTimeLength()) - destRange.getmPosition();
        // When the source is longer than the room, the destination is cut to positionMax. The
        // source window still uses the full getSrcLen(), or the file duration when that is 0.
        if (item.getSrcLen() > positionMax) {
            destRange.setmTimeLength(positionMax);
            srcRange.setmPosition(item.startTimeStamp);
            srcRange.setmTimeLength(item.getSrcLen() == 0 ? MediaFileUtils2.getDuration(item.filePath) : item.getSrcLen());
        } else {
            int len = item.getSrcLen();
            // For a sound-effect item the length used is the whole file duration instead of
            // getSrcLen(), still capped at positionMax.
            if (bean.musicType == MusicTimelineItem.ClipType.EFFECT) {
                len = MediaFileUtils2.getDuration(item.filePath);
            }
            destRange.setmTimeLength(Math.min(len, positionMax));
            srcRange.setmPosition(item.startTimeStamp);
            srcRange.setmTimeLength(item.getSrcLen() == 0 ? MediaFileUtils2.getDuration(item.filePath) : len);
        }

        // The replacement is never marked as theme-applied, even when the old model was.
        clone.isApplyByTheme = false;
        // When undoable is false, null is passed in place of the previous model.
        EffectDataModel dataModelUndo = undoable ? effectDataModel : null;
        engineProject.execute(new EffectPathUpdateOperate(position, clone, dataModelUndo));
    }

    /**
     * Applies a new trim from musicBean to an effect. originData's ranges are changed in place:
     * the source window is set from musicBean, and the destination length is cut to fit the layer
     * gap around the effect. It then runs an EffectPathUpdateOperate from originData and
     * targetData.
     */
    public static void applyMusicTrim(EngineProject engineProject, EffectDataModel originData, EffectDataModel targetData, MusicBean musicBean) {
        if (engineProject == null
                || originData == null
                || targetData == null
                || musicBean == null) {
            return;
        }

        VeRange destRange = originData.getDestRange();
        VeRange srcRange = originData.getSrcRange();

        if (destRange == null || srcRange == null) {
            return;
        }

        // The source window now starts at the bean's inner start and lasts the bean's length, both
        // cast to int.
        srcRange.setmPosition((int) musicBean.innerStartPos);
        srcRange.setmTimeLength((int) musicBean.length);

        if (null != originData.mAudioInfo) {
            // Without looping, the destination cannot outlast the source: a source of 4000 under a
            // destination of 6000 cuts the destination to 4000. Looping effects keep their
            // destination length.
            if (!originData.mAudioInfo.isRepeat) {
                if (srcRange.getmTimeLength() < destRange.getmTimeLength()) {
                    destRange.setmTimeLength(srcRange.getmTimeLength());
                }
            }
        }

        int index = engineProject.getEffectApi().indexOfEffect(originData.getUniqueId(), originData.groupId);
        if (index < 0) {
            return;
        }
        // The timeline item is built from originData after its ranges were changed, so the gap is
        // computed around the trimmed effect.
        MusicTimelineItem bean = EffectClipFactory.toMusicItem(originData, engineProject.getStoryboardApi().getDuration());
        Map<Integer, List<EffectDataModel>> subEffectMap = engineProject.getEffectApi().getSubEffectMap();
        int layerId = (int) Math.floor(targetData.effectLayerId);
        VeRange replaceRange = null;
        // A missing map, missing layer or empty layer gives no gap, and the method returns without
        // executing anything.
        if (subEffectMap == null || subEffectMap.get(layerId) == null || subEffectMap.get(layerId).size() <= 0) {
            replaceRange = null;
        } else {
            replaceRange = computeInsertableRange(subEffectMap.get(layerId), bean, engineProject.getStoryboardApi().getDuration());
        }
        if (replaceRange == null) {
            return;
        }

        // maxDestLength is the room from the effect's start to the end of the gap. For example, a
        // gap ending at 9000 and a start of 5000 allow 4000.
        int maxDestLength = (replaceRange.getmPosition() + replaceRange.getmTimeLength()) - destRange.getmPosition();

        // The bean's length is used as the destination length unless it exceeds that room, in
        // which case the room is used. This replaces the loop-based cut made above.
        if (musicBean.length > maxDestLength) {
            destRange.setmTimeLength(maxDestLength);
        } else {
            destRange.setmTimeLength((int) musicBean.length);
        }

        // The operation is built from originData, with the changes above, and targetData at the
        // index found earlier.
        engineProject.execute(new EffectPathUpdateOperate(index, originData, targetData));
    }
}
