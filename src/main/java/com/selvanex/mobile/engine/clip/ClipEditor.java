package com.selvanex.mobile.engine.clip;

import com.selvanex.mobile.engine.clip.util.ClipUtils;
import com.selvanex.mobile.engine.clip.util.CoverSubtitleUtil;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.model.ClipInsertResult;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.model.clip.ClipBgData;
import com.selvanex.mobile.engine.model.clip.CrossInfo;
import com.selvanex.mobile.engine.model.clip.FilterInfo;
import com.selvanex.mobile.engine.model.effect.EffectPropData;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import teldedex.engine.base.QRange;
import teldedex.engine.clip.QClip;
import teldedex.engine.clip.QEffect;
import teldedex.engine.storyboard.QStoryboard;

/**
 * Clip edits addressed by storyboard and clip index. Results are the engine's codes: 0 on
 * success, 2 for a missing storyboard or clip, or the failing call's code.
 */
public class ClipEditor {
    public static final int ERR_NO_CLIP = 2;
    /** Effect group of a clip's filter, and of its adjust / background parameters. */
    public static final int GROUP_CLIP_FILTER = 105;
    public static final int GROUP_CLIP_PARAM = -10;
    /** Clip properties: audio level, audio on/off, sound tone, background flag. */
    private static final int PROP_AUDIO_LEVEL = 12370;
    private static final int PROP_AUDIO_FLAG = 12371;
    private static final int PROP_SOUND_TONE = 12372;
    private static final int PROP_BACKGROUND_ENABLED = 12373;

    public static int getClipCount(QStoryboard storyboard) {
        return storyboard == null ? 0 : storyboard.getClipCount();
    }

    public static QClip getClip(QStoryboard storyboard, int index) {
        return storyboard == null ? null : storyboard.getClip(index);
    }

    public static boolean hasNextClip(QStoryboard storyboard, int index) {
        return storyboard != null && index + 1 < storyboard.getClipCount();
    }

    /** The storyboard index of a timeline clip: clips after a cover move one place. */
    public static int getClipIndex(QStoryboard storyboard, int index) {
        int count = getClipCount(storyboard);
        return count == 0 ? 0 : Math.max(0, Math.min(index, count - 1));
    }

    public static QClip createClip(String path) {
        return ClipUtils.createClipFromPath(path);
    }

    public static ClipModelV2 getClipModel(QStoryboard storyboard, int index) {
        return ClipUtils.getClipModel(storyboard, getClip(storyboard, index), index);
    }

    public static LinkedList<ClipModelV2> getClipModels(QStoryboard storyboard) {
        LinkedList<ClipModelV2> list = new LinkedList<>();
        for (int i = 0; i < getClipCount(storyboard); i++) {
            ClipModelV2 model = getClipModel(storyboard, i);
            if (model != null) {
                list.add(model);
            }
        }
        return list;
    }

    public static List<ClipModelV2> getClipList(QStoryboard storyboard) {
        return new ArrayList<>(getClipModels(storyboard));
    }

    public static int getClipStartPosition(QStoryboard storyboard, int index) {
        QRange range = storyboard == null ? null : storyboard.getClipTimeRange(index);
        return range == null ? 0 : range.get(0);
    }

    public static int getClipStartPos(QStoryboard storyboard, int index) {
        return getClipStartPosition(storyboard, index);
    }

    public static VeRange getClipRange(QStoryboard storyboard, String themeName, int index) {
        return ClipUtils.getClipRange(storyboard, themeName, index);
    }

    public static VeMSize getClipSize(QStoryboard storyboard, int index) {
        return ClipUtils.getClipSize(getClip(storyboard, index));
    }

    public static VeMSize getFrameSize(QStoryboard storyboard, int index) {
        return getClipSize(storyboard, index);
    }

    public static float getClipSpeed(QStoryboard storyboard, int index) {
        return ClipUtils.getTimeScale(getClip(storyboard, index));
    }

    public static boolean isClipMuted(QStoryboard storyboard, int index) {
        return ClipUtils.isMuted(getClip(storyboard, index));
    }

    public static int getCrossCount(QStoryboard storyboard) {
        return Math.max(0, getClipCount(storyboard) - 1);
    }

    public static CrossInfo getCrossInfo(QStoryboard storyboard, int index) {
        QClip clip = getClip(storyboard, index);
        return clip == null ? null : ClipUtils.getCrossInfo(clip);
    }

    public static FilterInfo getFilterInfo(QStoryboard storyboard, int index) {
        QClip clip = getClip(storyboard, index);
        return clip == null ? null : ClipUtils.getFilterInfo(clip);
    }

    public static EffectPropData[] getEffectProps(QClip clip, int groupId, long templateId) {
        return ClipUtils.getEffectProps(clip, groupId, templateId);
    }

    public static EffectPropData[] readEffectProps(QClip clip, int groupId, long templateId) {
        return ClipUtils.readEffectProps(clip, groupId, templateId);
    }

    public static int insertClipModel(QStoryboard storyboard, int index, ClipModelV2 model) {
        if (storyboard == null || model == null) {
            return ERR_NO_CLIP;
        }
        return ClipUtils.createAndInsertClip(storyboard, model, index).code;
    }

    /** Inserts the clips in order from the index; the result lists those inserted and the errors. */
    public static ClipInsertResult insertClipList(QStoryboard storyboard, List<ClipModelV2> models, int index) {
        ClipInsertResult result = new ClipInsertResult();
        if (models == null) {
            return result;
        }
        int at = index;
        for (ClipModelV2 model : models) {
            int code = insertClipModel(storyboard, at, model);
            if (code == 0) {
                result.getClipModelList().add(model);
                at++;
            } else {
                result.getErrorMsg().append(model == null ? "null" : model.getClipFilePath()).append(':').append(code).append(';');
            }
        }
        return result;
    }

    /** Writes the model's ranges, speed, volume and effects into the clip at the index. */
    public static int applyClipModel(QStoryboard storyboard, ClipModelV2 model, int index) {
        QClip clip = getClip(storyboard, index);
        if (clip == null || model == null) {
            return ERR_NO_CLIP;
        }
        setSrcRange(clip, model.getSrcStart(), model.getSrcLength());
        setTrimRange(clip, model.getClipTrimStart(), model.getClipTrimLength());
        return ClipUtils.setTimeScale(clip, model.getTimeScale());
    }

    public static int deleteClip(QStoryboard storyboard, int index, String uniqueId) {
        QClip clip = getClip(storyboard, index);
        if (clip == null) {
            return ERR_NO_CLIP;
        }
        int res = ClipUtils.removeClip(storyboard, clip);
        if (res == 0) {
            clip.unInit();
        }
        return res;
    }

    public static int moveClip(QStoryboard storyboard, int from, int to) {
        QClip clip = getClip(storyboard, from);
        return clip == null ? ERR_NO_CLIP : ClipUtils.moveClip(storyboard, clip, to);
    }

    /** Puts a copy of the storyboard's cover clip in place of the clip at the index. */
    public static int replaceClip(QStoryboard storyboard, int index, String uniqueId) {
        QClip old = getClip(storyboard, index);
        QClip cover = CoverSubtitleUtil.getCover(storyboard);
        if (old == null || cover == null) {
            return ERR_NO_CLIP;
        }
        QClip copy = ClipUtils.copyClip(cover);
        if (copy == null) {
            return ERR_NO_CLIP;
        }
        storyboard.removeClip(old);
        old.unInit();
        return storyboard.insertClip(copy, index);
    }

    public static void setSrcRange(QClip clip, int start, int length) {
        ClipUtils.setSourceRange(clip, start, length);
    }

    public static void setTrimRange(QClip clip, int start, int length) {
        ClipUtils.setTrimRange(clip, start, length);
    }

    /** Sets the trim length, keeping its start. */
    public static void updateClipLength(QClip clip, int length) {
        if (clip == null) {
            return;
        }
        QRange range = (QRange) clip.getProperty(QClip.PROP_CLIP_RANGE);
        ClipUtils.setTrimRange(clip, range == null ? 0 : range.get(0), length);
    }

    public static int setClipTimeScale(QStoryboard storyboard, int index, Float timeScale) {
        QClip clip = getClip(storyboard, index);
        return clip == null ? ERR_NO_CLIP : ClipUtils.setTimeScale(clip, timeScale);
    }

    public static boolean setClipMute(QStoryboard storyboard, int index, boolean audible) {
        return ClipUtils.setMuted(getClip(storyboard, index), audible);
    }

    public static boolean setClipAudioEnabled(QStoryboard storyboard, int index, boolean enabled) {
        return ClipUtils.setMuted(getClip(storyboard, index), enabled);
    }

    public static int setClipAudioFlag(QStoryboard storyboard, int index, boolean flag) {
        QClip clip = getClip(storyboard, index);
        return clip == null ? ERR_NO_CLIP : clip.setProperty(PROP_AUDIO_FLAG, flag);
    }

    public static int setClipAudioLevel(QStoryboard storyboard, int index, float level) {
        QClip clip = getClip(storyboard, index);
        return clip == null ? ERR_NO_CLIP : clip.setProperty(PROP_AUDIO_LEVEL, level);
    }

    /** The clip's volume (0-100); -1 without such a clip. */
    public static int getClipVolume(QStoryboard storyboard, int index) {
        QClip clip = getClip(storyboard, index);
        return clip == null ? -1 : ClipUtils.getAudioVolume(clip);
    }

    /** Whether the clip's volume was set. */
    public static boolean setClipVolume(QStoryboard storyboard, int index, int volume) {
        QClip clip = getClip(storyboard, index);
        return clip != null && ClipUtils.setAudioVolume(clip, volume) == 0;
    }

    /** Sets every clip's volume; whether all were set. */
    public static boolean setClipVolume(QStoryboard storyboard, int volume) {
        boolean res = true;
        for (int i = 0; i < getClipCount(storyboard); i++) {
            res &= setClipVolume(storyboard, i, volume);
        }
        return res;
    }

    public static boolean setClipSoundTone(QStoryboard storyboard, int index, float tone) {
        QClip clip = getClip(storyboard, index);
        return clip != null && clip.setProperty(PROP_SOUND_TONE, tone) == 0;
    }

    public static boolean setClipNoiseRemoved(QStoryboard storyboard, int index, boolean removed) {
        return ClipUtils.setNoiseRemoved(getClip(storyboard, index), removed);
    }

    public static boolean isClipBackgroundEnabled(QStoryboard storyboard, int index) {
        QClip clip = getClip(storyboard, index);
        return clip != null && Boolean.TRUE.equals(clip.getProperty(PROP_BACKGROUND_ENABLED));
    }

    public static int setClipBackgroundEnabled(QStoryboard storyboard, int index, boolean enabled) {
        QClip clip = getClip(storyboard, index);
        return clip == null ? ERR_NO_CLIP : clip.setProperty(PROP_BACKGROUND_ENABLED, enabled);
    }

    public static int setClipParamEnabled(QStoryboard storyboard, int index, boolean enabled) {
        QClip clip = getClip(storyboard, index);
        return clip == null ? ERR_NO_CLIP : ClipUtils.setEnabled(clip, enabled);
    }

    public static int setClipParamData(QStoryboard storyboard, int index, int groupId, EffectPropData[] params) {
        QClip clip = getClip(storyboard, index);
        return clip == null ? ERR_NO_CLIP : ClipUtils.setEffectProps(clip, groupId, params);
    }

    public static int setEffectPropData(QStoryboard storyboard, int index, int groupId, EffectPropData[] params) {
        return setClipParamData(storyboard, index, groupId, params);
    }

    public static boolean isClipBgParamSame(QStoryboard storyboard, int index, EffectPropData[] params) {
        QClip clip = getClip(storyboard, index);
        if (clip == null || params == null) {
            return false;
        }
        QEffect effect = clip.getEffectByGroup(2, GROUP_CLIP_PARAM, 0);
        if (effect == null) {
            return false;
        }
        for (EffectPropData p : params) {
            teldedex.engine.base.QStyle.QEffectPropertyData d = effect.getEffectPropData(p.mID);
            if (d == null || d.mValue != p.mValue) {
                return false;
            }
        }
        return true;
    }

    public static int setClipBgParam(QStoryboard storyboard, int index, EffectPropData[] params, boolean changed) {
        return setClipParamData(storyboard, index, GROUP_CLIP_PARAM, params);
    }

    /** Whether the clip's background was set. */
    public static boolean setClipBg(QStoryboard storyboard, int index, ClipModelV2 model, ClipBgData bgData, EffectPropData[] params) {
        QClip clip = getClip(storyboard, index);
        return clip != null && ClipUtils.applyBackground(clip, model, bgData, params);
    }

    public static int setClipEffect(QStoryboard storyboard, int index, String path, int groupId) {
        QClip clip = getClip(storyboard, index);
        return clip == null ? ERR_NO_CLIP : ClipUtils.setEffectPath(clip, path, groupId);
    }

    public static int updateClipFilter(QStoryboard storyboard, int index, String path, int mode) {
        QClip clip = getClip(storyboard, index);
        return clip == null ? ERR_NO_CLIP : ClipUtils.setEffectByPath(clip, path, mode, GROUP_CLIP_FILTER);
    }

    public static int updateClipFilterParams(QStoryboard storyboard, int index, FilterInfo info) {
        QClip clip = getClip(storyboard, index);
        if (clip == null) {
            return ERR_NO_CLIP;
        }
        QEffect effect = clip.getEffectByGroup(2, GROUP_CLIP_FILTER, 0);
        return effect == null ? ERR_NO_CLIP : ClipUtils.setFilterEffect(effect, info);
    }

    public static boolean setClipCross(QStoryboard storyboard, int index, CrossInfo crossInfo) {
        QClip clip = getClip(storyboard, index);
        return clip != null && ClipUtils.setCrossInfo(clip, crossInfo);
    }

    public static boolean applyCrossInfo(QStoryboard storyboard, int index, CrossInfo crossInfo) {
        return setClipCross(storyboard, index, crossInfo);
    }
}
