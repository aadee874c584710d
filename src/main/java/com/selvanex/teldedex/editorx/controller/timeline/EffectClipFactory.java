/*
 * Converts engine models into timeline beans: ClipModelV2 storyboard clips become ClipBean, and
 * EffectDataModel effects become GIF effect, subtitle, audio-track, key-frame-effect, pip or music
 * items. Most effect converters copy the same fields from the effect's destination range (start
 * and length) and turn the float effect layer id into a zero-based layer index. Several of them
 * also turn the effect's key-frame ranges into KeyFrameItem lists. Each list converter maps its
 * input in order into a new LinkedList and returns an empty list, not null, for null input. The
 * methods keep no state, so they can be called in any order.
 */
package com.selvanex.teldedex.editorx.controller.timeline;

import teldedex.engine.base.QUtils;

import android.text.TextUtils;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.common.FileUtils;
import com.selvanex.teldedex.supertimeline.bean.AudioTrackItem;
import com.selvanex.teldedex.supertimeline.bean.ClipBean;
import com.selvanex.teldedex.supertimeline.bean.ClipItemInfo2;
import com.selvanex.teldedex.supertimeline.bean.GifEffectItem;
import com.selvanex.teldedex.supertimeline.bean.KeyFrameEffectItem;
import com.selvanex.teldedex.supertimeline.bean.KeyFrameItem;
import com.selvanex.teldedex.supertimeline.bean.MusicTimelineItem;
import com.selvanex.teldedex.supertimeline.bean.PipBean;
import com.selvanex.teldedex.supertimeline.bean.SubtitleBean;
import com.selvanex.teldedex.supertimeline.bean.TimelineItem;
import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.clip.CrossInfo;
import com.selvanex.mobile.engine.model.effect.EffectAudioInfo;
import com.selvanex.mobile.engine.model.effect.EffectKeyFrameRange;
import com.selvanex.mobile.engine.model.effect.utils.EffectRangeUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import unnamed.AppStringIds;

public class EffectClipFactory {
    /**
     * Returns null for a null model. The switch on the clip type must run before the cross info is
     * built, because the theme cases replace uniqueId and clipId is then copied from it.
     */
    public static ClipBean toClipBean(ClipModelV2 clipModelV2) {
        if (clipModelV2 == null) {
            return null;
        }
        ClipBean clipBean = new ClipBean();
        clipBean.uniqueId = clipModelV2.getUniqueId();
        clipBean.trimStart = clipModelV2.getClipTrimStart();
        clipBean.trimLength = clipModelV2.getClipTrimLength();
        // The source length is converted with the clip's time scale and then raised to at least
        // trimLength. A converted source of 3000 with a trim length of 4000 is stored as 4000, so
        // the source is never shorter than its trimmed part.
        clipBean.srcLength = Math.max(QUtils.convertPosition(clipModelV2.getSrcLength(), clipModelV2.getTimeScale(), false), clipBean.trimLength);
        clipBean.isMute = clipModelV2.isMute();
        clipBean.filePath = clipModelV2.getClipFilePath();
        clipBean.isLock = clipModelV2.getKitClipAttribute().isLock();
        switch (clipModelV2.getType()) {
            case NORMAL:
                // A NORMAL clip becomes ENDING when it is the end film, else PIP_SCENE when
                // isPipScene() holds, else NORMAL. Types not listed in the switch keep the bean's
                // default clipType.
                clipBean.clipType = clipModelV2.isEndClipFilm() ? ClipBean.ClipType.ENDING : clipModelV2.isPipScene() ? ClipBean.ClipType.PIP_SCENE : ClipBean.ClipType.NORMAL;
                break;
            case THEME_START:
                // Theme clips get fixed ids instead of the model's id, so every theme start bean
                // shares "THEME_START" and every theme end bean shares "THEME_END".
                clipBean.uniqueId = "THEME_START";
                clipBean.clipType = ClipBean.ClipType.THEME_START;
                break;
            case THEME_END:
                clipBean.uniqueId = "THEME_END";
                clipBean.clipType = ClipBean.ClipType.THEME_END;
                break;
            default:
                break;
        }
        ClipItemInfo2 clipItemInfo2 = new ClipItemInfo2();
        clipItemInfo2.clipId = clipBean.uniqueId;
        CrossInfo crossInfo = clipModelV2.getCrossInfo();
        clipItemInfo2.leftDuration = crossInfo.engineLeftDuration;
        clipItemInfo2.rightDuration = crossInfo.engineRightDuration;
        // An empty cross path, or one equal to this specific transition asset, counts as no
        // transition. Any other path sets hasTransition.
        clipItemInfo2.hasTransition = (TextUtils.isEmpty(crossInfo.crossPath) || crossInfo.crossPath.equals("assets_android://teldedex/transition/0300000000000000.xyt")) ? false : true;
        clipBean.crossInfo = clipItemInfo2;
        // Speed is the inverse of the time scale, so a time scale of 0.5 gives speed 2.0 and 2.0
        // gives 0.5. A zero time scale falls back to speed 1.0 instead of dividing by zero.
        clipBean.speed = clipModelV2.getTimeScale() != 0.0f ? 1.0f / clipModelV2.getTimeScale() : 1.0f;
        clipBean.mediaType = clipModelV2.isVideo() ? ClipBean.ClipType2.Video : ClipBean.ClipType2.Pic;
        // Only video clips are checked for a ".gif" extension, compared with the dot and ignoring
        // case, so "clip.GIF" becomes Gif. A non-video model always stays Pic.
        if (clipBean.mediaType == ClipBean.ClipType2.Video) {
            String extension = FileUtils.getFileExtension(clipModelV2.getClipFilePath());
            if (!TextUtils.isEmpty(extension) && extension.equalsIgnoreCase(".gif")) {
                clipBean.mediaType = ClipBean.ClipType2.Gif;
            }
        }
        clipBean.isReversed = clipModelV2.isReversed();
        return clipBean;
    }

    /**
     * Both branches return a GifEffectItem filled by fillTimelineItem. The only difference is
     * isGif, which is set when the effect path ends with "gif" (case-sensitive, no dot required).
     * A null model skips the path check and yields an unfilled item.
     */
    public static TimelineItem toGifEffectItem(EffectDataModel effectDataModel) {
        if (effectDataModel != null && effectDataModel.getEffectPath().endsWith("gif")) {
            TimelineItem gifItem = fillTimelineItem(effectDataModel, new GifEffectItem());
            gifItem.isGif = true;
            return gifItem;
        }
        return fillTimelineItem(effectDataModel, new GifEffectItem());
    }

    /**
     * Copies the path, id, create time, and the destination range's start and length. The text is
     * read from the scale-rotate view state only when that state exists; otherwise it keeps the
     * bean's default.
     */
    public static SubtitleBean toSubtitleBean(EffectDataModel effectDataModel) {
        SubtitleBean subtitleBean = new SubtitleBean();
        VeRange destRange = effectDataModel.getDestRange();
        subtitleBean.filePath = effectDataModel.getEffectPath();
        subtitleBean.uniqueId = effectDataModel.getUniqueId();
        if (effectDataModel.getScaleRotateViewState() != null) {
            subtitleBean.text = effectDataModel.getScaleRotateViewState().getTextBubbleText();
        }
        subtitleBean.startPosition = destRange.getmPosition();
        subtitleBean.createTime = effectDataModel.getCreateTime();
        subtitleBean.length = destRange.getmTimeLength();
        // The layer index is the floored layer id minus LAYER_ID_INIT, so an id of LAYER_ID_INIT +
        // 3.5 becomes index 3. The same formula recurs in the other effect converters.
        subtitleBean.layerIndex = ((int) Math.floor(effectDataModel.effectLayerId)) - EffectRangeUtils.LAYER_ID_INIT;
        List<EffectKeyFrameRange> key_frame_ranges = effectDataModel.keyFrameRanges;
        ArrayList arrayList = new ArrayList();
        if (key_frame_ranges != null) {
            // Each key-frame range becomes one KeyFrameItem at its curTime, carrying its selection
            // flag, in list order. A null range list leaves an empty list, never null.
            for (EffectKeyFrameRange effectKeyFrameRange : key_frame_ranges) {
                KeyFrameItem keyFrameItem = new KeyFrameItem(effectKeyFrameRange.curTime);
                keyFrameItem.selected = effectKeyFrameRange.select;
                arrayList.add(keyFrameItem);
            }
        }
        subtitleBean.keyFrames = arrayList;
        return subtitleBean;
    }

    /**
     * Copies the same destination-range, id, path and layer fields as the other effect converters,
     * but builds no key frames.
     */
    public static AudioTrackItem toAudioTrackItem(EffectDataModel effectDataModel) {
        AudioTrackItem audioTrackItem = new AudioTrackItem();
        VeRange destRange = effectDataModel.getDestRange();
        audioTrackItem.uniqueId = effectDataModel.getUniqueId();
        audioTrackItem.filePath = effectDataModel.getEffectPath();
        audioTrackItem.startPosition = destRange.getmPosition();
        audioTrackItem.createTime = effectDataModel.getCreateTime();
        audioTrackItem.length = destRange.getmTimeLength();
        audioTrackItem.layerIndex = ((int) Math.floor(effectDataModel.effectLayerId)) - EffectRangeUtils.LAYER_ID_INIT;
        return audioTrackItem;
    }

    /**
     * Uses the same mapping as toSubtitleBean without the text, producing a KeyFrameEffectItem.
     */
    public static KeyFrameEffectItem toKeyFrameEffectItem(EffectDataModel effectDataModel) {
        KeyFrameEffectItem keyFrameEffectItem = new KeyFrameEffectItem();
        VeRange destRange = effectDataModel.getDestRange();
        keyFrameEffectItem.uniqueId = effectDataModel.getUniqueId();
        keyFrameEffectItem.filePath = effectDataModel.getEffectPath();
        keyFrameEffectItem.startPosition = destRange.getmPosition();
        keyFrameEffectItem.createTime = effectDataModel.getCreateTime();
        keyFrameEffectItem.length = destRange.getmTimeLength();
        keyFrameEffectItem.layerIndex = ((int) Math.floor(effectDataModel.effectLayerId)) - EffectRangeUtils.LAYER_ID_INIT;
        List<EffectKeyFrameRange> key_frame_ranges = effectDataModel.keyFrameRanges;
        ArrayList arrayList = new ArrayList();
        if (key_frame_ranges != null) {
            for (EffectKeyFrameRange effectKeyFrameRange : key_frame_ranges) {
                KeyFrameItem keyFrameItem = new KeyFrameItem(effectKeyFrameRange.curTime);
                keyFrameItem.selected = effectKeyFrameRange.select;
                arrayList.add(keyFrameItem);
            }
        }
        keyFrameEffectItem.keyFrames = arrayList;
        return keyFrameEffectItem;
    }

    /**
     * Creates a new item and leaves all filling to fillMusicItem.
     */
    public static MusicTimelineItem toMusicItem(EffectDataModel effectDataModel, int defaultLength) {
        MusicTimelineItem musicTimelineItem = new MusicTimelineItem();
        fillMusicItem(effectDataModel, musicTimelineItem, defaultLength);
        return musicTimelineItem;
    }

    // Titles of theme music always end with the localized music label.
    private static String getThemeMusicTitle(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        // The bare title "music" is replaced by the localized studio music label, followed by the
        // common music label.
        if ("music".equals(str)) {
            return VideoMasterBaseApplication.getBaseApplication().getString(AppStringIds.studio_music) + " " + VideoMasterBaseApplication.getBaseApplication().getString(AppStringIds.common_music);
        }
        String string = VideoMasterBaseApplication.getBaseApplication().getString(AppStringIds.common_music);
        // Other titles get the common music label appended only if they do not already contain it.
        // So "Summer" gains the label, and calling this again on the result leaves it unchanged.
        return !str.contains(string) ? str + " " + string : str;
    }

    /**
     * Unlike toGifEffectItem, this fills each item directly through fillTimelineItem and never
     * sets isGif, whatever the path.
     */
    public static List<TimelineItem> toGifEffectItems(List<EffectDataModel> list) {
        LinkedList linkedList = new LinkedList();
        if (list == null) {
            return linkedList;
        }
        Iterator<EffectDataModel> it = list.iterator();
        while (it.hasNext()) {
            linkedList.add(fillTimelineItem(it.next(), new GifEffectItem()));
        }
        return linkedList;
    }

    /**
     * Each element is passed to toSubtitleBean, which dereferences it, so the list must hold no
     * null models.
     */
    public static List<TimelineItem> toSubtitleBeans(List<EffectDataModel> list) {
        LinkedList linkedList = new LinkedList();
        if (list == null) {
            return linkedList;
        }
        Iterator<EffectDataModel> it = list.iterator();
        while (it.hasNext()) {
            linkedList.add(toSubtitleBean(it.next()));
        }
        return linkedList;
    }

    public static List<TimelineItem> toAudioTrackItems(List<EffectDataModel> list) {
        LinkedList linkedList = new LinkedList();
        if (list == null) {
            return linkedList;
        }
        Iterator<EffectDataModel> it = list.iterator();
        while (it.hasNext()) {
            linkedList.add(toAudioTrackItem(it.next()));
        }
        return linkedList;
    }

    /**
     * Writes into the given item and returns that same instance, so an existing item can be
     * refilled. Fields not set here keep their previous values, such as musicType for an
     * unrecognised group.
     */
    public static MusicTimelineItem fillMusicItem(EffectDataModel effectDataModel, MusicTimelineItem musicTimelineItem, int defaultLength) {
        VeRange destRange = effectDataModel.getDestRange();
        musicTimelineItem.uniqueId = effectDataModel.getUniqueId();
        musicTimelineItem.startPosition = destRange.getmPosition();
        // Music layers subtract the base from getLayerIdInit(true) rather than the LAYER_ID_INIT
        // used by the other converters.
        musicTimelineItem.layerIndex = ((int) Math.floor(effectDataModel.effectLayerId)) - EffectRangeUtils.getLayerIdInit(true);
        // A destination length of -1 is replaced by defaultLength. Any other value, including 0,
        // is kept.
        musicTimelineItem.length = destRange.getmTimeLength() == -1 ? defaultLength : destRange.getmTimeLength();
        if (effectDataModel.getRawDestRange() != null) {
            // The source offset is the source start minus the raw destination start, so a source
            // at 2000 with a raw start of 500 gives 1500. The raw fields are set only when a raw
            // destination range exists.
            musicTimelineItem.srcOffset = effectDataModel.getSrcRange().getmPosition() - effectDataModel.getRawDestRange().getmPosition();
            musicTimelineItem.rawLength = effectDataModel.getRawDestRange().getmTimeLength() == -1 ? defaultLength : effectDataModel.getRawDestRange().getmTimeLength();
            musicTimelineItem.rawPosition = effectDataModel.getRawDestRange().getmPosition();
        }
        musicTimelineItem.filePath = effectDataModel.getEffectPath();
        EffectAudioInfo effectAudioInfo = effectDataModel.mAudioInfo;
        if (effectAudioInfo != null) {
            // A null title is replaced by "" on the model's own audio info, so this call also
            // changes the model.
            if (effectAudioInfo.musicTitle == null) {
                effectAudioInfo.musicTitle = "";
            }
            // Only theme-applied music goes through getThemeMusicTitle. Without audio info the
            // title is "".
            musicTimelineItem.title = effectDataModel.isApplyByTheme ? getThemeMusicTitle(effectAudioInfo.musicTitle) : effectAudioInfo.musicTitle;
        } else {
            musicTimelineItem.title = "";
        }
        int groupId = effectDataModel.groupId;
        // Group 1 maps to THEME_MUSIC or MUSIC depending on isApplyByTheme, 11 maps to RECORD and
        // 4 maps to EFFECT. Any other group leaves musicType untouched.
        if (groupId == 1 && effectDataModel.isApplyByTheme) {
            musicTimelineItem.musicType = MusicTimelineItem.ClipType.THEME_MUSIC;
        } else if (groupId == 1 && !effectDataModel.isApplyByTheme) {
            musicTimelineItem.musicType = MusicTimelineItem.ClipType.MUSIC;
        } else if (groupId == 11) {
            musicTimelineItem.musicType = MusicTimelineItem.ClipType.RECORD;
        } else if (groupId == 4) {
            musicTimelineItem.musicType = MusicTimelineItem.ClipType.EFFECT;
        }
        return musicTimelineItem;
    }

    public static List<TimelineItem> toPipItems(List<EffectDataModel> list) {
        LinkedList linkedList = new LinkedList();
        if (list == null) {
            return linkedList;
        }
        Iterator<EffectDataModel> it = list.iterator();
        while (it.hasNext()) {
            linkedList.add(toPipItem(it.next()));
        }
        return linkedList;
    }

    /**
     * The item type follows fileType: 1 gives a video pip, 2 gives a GIF pip, and any other value
     * gives a picture pip.
     */
    public static TimelineItem toPipItem(EffectDataModel effectDataModel) {
        VeRange destRange = effectDataModel.getDestRange();
        VeRange srcRange = effectDataModel.getSrcRange();
        VeRange rawDestRange = effectDataModel.getRawDestRange();
        int fileType = effectDataModel.fileType;
        PipBean pipBean = new PipBean(fileType == 1 ? TimelineItem.ItemType.Video_pip : fileType == 2 ? TimelineItem.ItemType.Gif_pip : TimelineItem.ItemType.Pic_pip);
        // A GIF takes its raw length from the raw destination range when present. A video needs
        // both source and raw ranges before it gets a raw length, a source offset and a mute flag,
        // which is true only at audio volume 0. Pictures get none of these.
        if (effectDataModel.fileType == 2 && rawDestRange != null) {
            pipBean.rawLength = rawDestRange.getmTimeLength();
        }
        if (srcRange != null && rawDestRange != null && effectDataModel.fileType == 1) {
            pipBean.rawLength = rawDestRange.getmTimeLength();
            pipBean.srcOffset = srcRange.getmPosition() - rawDestRange.getmPosition();
            pipBean.isMute = effectDataModel.audioVolume == 0;
        }
        pipBean.filePath = effectDataModel.getEffectPath();
        pipBean.uniqueId = effectDataModel.getUniqueId();
        pipBean.createTime = effectDataModel.getCreateTime();
        pipBean.startPosition = destRange.getmPosition();
        pipBean.length = destRange.getmTimeLength();
        pipBean.layerIndex = ((int) Math.floor(effectDataModel.effectLayerId)) - EffectRangeUtils.LAYER_ID_INIT;
        List<EffectKeyFrameRange> key_frame_ranges = effectDataModel.keyFrameRanges;
        ArrayList arrayList = new ArrayList();
        if (key_frame_ranges != null) {
            for (EffectKeyFrameRange effectKeyFrameRange : key_frame_ranges) {
                KeyFrameItem keyFrameItem = new KeyFrameItem(effectKeyFrameRange.curTime);
                keyFrameItem.selected = effectKeyFrameRange.select;
                arrayList.add(keyFrameItem);
            }
        }
        pipBean.keyFrames = arrayList;
        return pipBean;
    }

    /**
     * A null model returns the given item unfilled. Otherwise the shared fields and key frames are
     * written into it, and the same instance is returned.
     */
    public static TimelineItem fillTimelineItem(EffectDataModel effectDataModel, TimelineItem timelineItem) {
        if (effectDataModel == null) {
            return timelineItem;
        }
        VeRange destRange = effectDataModel.getDestRange();
        timelineItem.filePath = effectDataModel.getEffectPath();
        timelineItem.uniqueId = effectDataModel.getUniqueId();
        timelineItem.createTime = effectDataModel.getCreateTime();
        timelineItem.startPosition = destRange.getmPosition();
        timelineItem.length = destRange.getmTimeLength();
        timelineItem.layerIndex = ((int) Math.floor(effectDataModel.effectLayerId)) - EffectRangeUtils.LAYER_ID_INIT;
        List<EffectKeyFrameRange> key_frame_ranges = effectDataModel.keyFrameRanges;
        ArrayList arrayList = new ArrayList();
        if (key_frame_ranges != null) {
            for (EffectKeyFrameRange effectKeyFrameRange : key_frame_ranges) {
                KeyFrameItem keyFrameItem = new KeyFrameItem(effectKeyFrameRange.curTime);
                keyFrameItem.selected = effectKeyFrameRange.select;
                arrayList.add(keyFrameItem);
            }
        }
        timelineItem.keyFrames = arrayList;
        return timelineItem;
    }

    /**
     * Unlike getThemeMusicTitle, this appends no label. An empty or null name becomes the fixed,
     * unlocalized "theme music", "music" becomes the localized studio music label alone, and
     * anything else is returned as is.
     */
    public static String getMusicDisplayName(String str) {
        return TextUtils.isEmpty(str) ? "theme music" : "music".equals(str) ? VideoMasterBaseApplication.getBaseApplication().getString(AppStringIds.studio_music) : str;
    }

    /**
     * A null element yields a null entry, because toClipBean returns null for it.
     */
    public static List<ClipBean> toClipBeans(List<ClipModelV2> list) {
        LinkedList linkedList = new LinkedList();
        if (list == null) {
            return linkedList;
        }
        Iterator<ClipModelV2> it = list.iterator();
        while (it.hasNext()) {
            linkedList.add(toClipBean(it.next()));
        }
        return linkedList;
    }

    /**
     * Every item is built with the same defaultLength, which replaces any -1 length.
     */
    public static List<MusicTimelineItem> toMusicItems(List<EffectDataModel> list, int defaultLength) {
        LinkedList linkedList = new LinkedList();
        if (list == null) {
            return linkedList;
        }
        Iterator<EffectDataModel> it = list.iterator();
        while (it.hasNext()) {
            linkedList.add(toMusicItem(it.next(), defaultLength));
        }
        return linkedList;
    }

    public static List<TimelineItem> toKeyFrameEffectItems(List<EffectDataModel> list) {
        LinkedList linkedList = new LinkedList();
        if (list == null) {
            return linkedList;
        }
        Iterator<EffectDataModel> it = list.iterator();
        while (it.hasNext()) {
            linkedList.add(toKeyFrameEffectItem(it.next()));
        }
        return linkedList;
    }
}
