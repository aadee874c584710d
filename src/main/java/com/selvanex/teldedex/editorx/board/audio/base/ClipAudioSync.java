/*
 * Mirrors clip and music audio state from the engine project onto the timeline, and keeps timeline
 * selection and playback position in step with clips. Methods read engine models through
 * EngineProject, match them to timeline items by unique id through TimelineApi, and then push
 * mute, volume, selection or waveform updates. Each method returns silently when a required
 * argument is null or a lookup fails. AudioBoardHost holds the selected item, which
 * updateSelectedClip both reads and writes. refreshClipTimeline refreshes the selected clip's
 * waveform before the music tracks' waveforms.
 */
package com.selvanex.teldedex.editorx.board.audio.base;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.editorx.board.timeline.TimelineApi;
import com.selvanex.teldedex.supertimeline.bean.ClipBean;
import com.selvanex.teldedex.supertimeline.bean.MusicTimelineItem;
import com.selvanex.teldedex.supertimeline.bean.TimelineItem2;
import com.selvanex.mobile.engine.geometry.MediaTypeUtils;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.playback.PlayerCallback;

import java.util.List;

public class ClipAudioSync {

    /**
     * Only ClipBean items carry a clip mute flag on the music timeline; any other item type is
     * ignored, as is a null item from a failed lookup.
     */
    public static void setClipState(@Nullable TimelineApi timelineApi, @Nullable TimelineItem2 clipTimelineItem, boolean isMute) {
        if (timelineApi == null || clipTimelineItem == null) {
            return;
        }
        if (clipTimelineItem instanceof ClipBean) {
            timelineApi.getMusicTimelineApi().setClipMute((ClipBean) clipTimelineItem, isMute);
        }
    }

    /**
     * Copies each engine clip's mute flag onto its timeline clip by unique id. Null clips are
     * skipped. A clip with no matching timeline item passes null to setClipState, which does
     * nothing, so the pass goes on to the next clip.
     */
    public static void syncClipMute(@Nullable EngineProject projectApi, @Nullable TimelineApi timelineApi) {
        if (projectApi == null || timelineApi == null) {
            return;
        }
        List<ClipModelV2> clipList = projectApi.getClipApi().getClipList();
        if (clipList == null || clipList.size() == 0) {
            return;
        }
        int count = clipList.size();
        for (int i = 0; i < count; i++) {
            ClipModelV2 clip = clipList.get(i);
            if (clip == null) {
                continue;
            }
            ClipBean clipTimelineItem = timelineApi.getClipApiHolder().findClip(clip.getUniqueId());
            setClipState(timelineApi, clipTimelineItem, clip.isMute());
        }
    }

    /**
     * Sets the timeline's global clip mute from AudioBoardUtils.isAllClipsMuted and leaves the
     * per-clip flags untouched.
     */
    public static void applyMasterMute(@Nullable EngineProject projectApi, @Nullable TimelineApi timelineApi) {
        if (projectApi == null || timelineApi == null) {
            return;
        }
        boolean isAllClipMuted = AudioBoardUtils.isAllClipsMuted(projectApi);
        timelineApi.getMusicTimelineApi().setAllClipMute(isAllClipMuted);
    }

    /**
     * Selects the timeline music item that matches the first music effect returned by
     * AudioBoardUtils.getFirstMusicEffectOrNull. It differs from selectSecondaryEffect only in
     * which AudioBoardUtils lookup it uses.
     */
    public static void selectPrimaryEffect(@Nullable EngineProject projectApi, @Nullable TimelineApi timelineApi,
                                           @Nullable AudioBoardHost host) {
        if (projectApi == null || timelineApi == null || host == null) {
            return;
        }

        EffectDataModel audioEffect = AudioBoardUtils.getFirstMusicEffectOrNull(projectApi);
        if (audioEffect == null) {
            return;
        }

        MusicTimelineItem musicItem = timelineApi.getMusicTimelineApi().findMusic(audioEffect.getUniqueId());

        if (musicItem == null) {
            return;
        }

        host.selectTimelineItem(musicItem, true, false);
    }

    /**
     * Same steps as selectPrimaryEffect, except that the effect comes from
     * AudioBoardUtils.getFirstMusicEffect.
     */
    public static void selectSecondaryEffect(@Nullable EngineProject projectApi, @Nullable TimelineApi timelineApi,
                                             @Nullable AudioBoardHost host) {
        if (projectApi == null || timelineApi == null || host == null) {
            return;
        }

        EffectDataModel audioEffect = AudioBoardUtils.getFirstMusicEffect(projectApi);
        if (audioEffect == null) {
            return;
        }

        MusicTimelineItem musicItem = timelineApi.getMusicTimelineApi().findMusic(audioEffect.getUniqueId());

        if (musicItem == null) {
            return;
        }

        host.selectTimelineItem(musicItem, true, false);
    }

    /**
     * Keeps the timeline clip selection in step with clipIndex. The engine is asked for clip
     * clipIndex - 1, so an index of 3 looks up clip 2.
     */
    public static void updateSelectedClip(@Nullable EngineProject projectApi, @Nullable TimelineApi timelineApi,
                                          @Nullable AudioBoardHost host, @Nullable AudioPanel audioPanel,
                                          int clipIndex) {
        if (projectApi == null || timelineApi == null || host == null || audioPanel == null || clipIndex < 0) {
            return;
        }

        ClipModelV2 clip = projectApi.getClipApi().getClip(clipIndex - 1);
        if (clip == null) {
            return;
        }
        boolean isGif = MediaTypeUtils.IsGifFileType(clip.getClipFilePath());
        // A clip with no unique id, a non-video clip or a GIF clears the selection in three
        // places: the timeline, the panel view and the host.
        if (TextUtils.isEmpty(clip.getUniqueId()) || !clip.isVideo() || isGif) {
            timelineApi.selectItem(null, false);
            audioPanel.resetCurrentView();
            host.selectedItem = null;
            return;
        }
        // If the host already holds an item that is not a clip, such as a music item, that
        // selection is left alone.
        if (host.selectedItem != null && !(host.selectedItem instanceof ClipBean)) {
            return;
        }
        ClipBean clipTimelineItem = timelineApi.getClipApiHolder().findClip(clip.getUniqueId());
        if (clipTimelineItem == null) {
            return;
        }
        AppLog.log("updateTLSelectClip : null == clipBean ? " + clipTimelineItem.hashCode() + " ,"
                + " progress = " + clipIndex);
        // The selection is written to both the timeline and host.selectedItem so that later calls
        // see the same item. The board is shown again only when the panel is visible.
        timelineApi.selectItem(clipTimelineItem, false);
        host.selectedItem = clipTimelineItem;
        if (!audioPanel.isHidden()) {
            audioPanel.showBoard(11);
        }
    }

    /**
     * Seeks playback into the given clip when the playhead lies outside it, moving to the edge on
     * the playhead's side.
     */
    public static void seekToClipBoundary(@Nullable EngineProject projectApi, @Nullable TimelineApi timelineApi,
                                          @Nullable ClipBean clipTimelineItem) {
        if (projectApi == null || timelineApi == null || clipTimelineItem == null
                || TextUtils.isEmpty(clipTimelineItem.uniqueId)) {
            return;
        }

        ClipModelV2 clip = projectApi.getClipApi().getClipByUniqueId(clipTimelineItem.uniqueId);
        if (clip == null) {
            return;
        }

        int progress = projectApi.getPlayerApi().getPlayerControl().getCurrentTime();
        if (progress < 0) {
            return;
        }

        int clipStart = projectApi.getClipApi().getClipStartTime(clip.getUniqueId());
        if (clipStart < 0) {
            return;
        }
        // The range is inclusive at both ends. With clipStart 1000 and trim length 500, progress
        // 1200 or 1500 needs no seek. Progress 1800 seeks to 1499, the last point inside the clip,
        // and progress 400 seeks to 1000.
        if (progress >= clipStart && progress <= clipStart + clip.getClipTrimLength()) {
            return;
        }

        timelineApi.seekTo(progress >= clipStart
                        ? (clipStart + clip.getClipTrimLength() - 1)
                        : clipStart,
                PlayerCallback.SeekSource.CLIP_CLICK);
    }

    /**
     * Returns true only when every clip is muted. A null or empty list counts as all muted, a null
     * project gives false, and any null entry makes the result false at once.
     */
    public static boolean isAllMuted(@Nullable EngineProject projectApi) {
        if (projectApi == null) {
            return false;
        }
        List<ClipModelV2> clipList = projectApi.getClipApi().getClipList();
        boolean result = true;
        if (clipList == null || clipList.size() == 0) {
            return result;
        }

        int count = clipList.size();
        for (int i = 0; i < count; i++) {
            ClipModelV2 clip = clipList.get(i);
            if (clip == null) {
                return false;
            }
            result &= clip.isMute();
        }
        return result;
    }

    /**
     * Pushes the overall mute state first, then each video clip's mute flag and volume, onto the
     * timeline. Non-video clips are skipped. A null clip, or a video clip with no timeline item,
     * ends the whole pass, so the clips after it keep their previous timeline state.
     */
    public static void syncClipAudio(@Nullable EngineProject projectApi, @Nullable TimelineApi timelineApi) {
        if (projectApi == null || timelineApi == null) {
            return;
        }

        boolean isAllMuted = isAllMuted(projectApi);
        timelineApi.getMusicTimelineApi().setAllClipMute(isAllMuted);

        List<ClipModelV2> clipList = projectApi.getClipApi().getClipList();

        if (clipList == null || clipList.size() == 0) {
            return;
        }

        int count = clipList.size();
        for (int i = 0; i < count; i++) {
            ClipModelV2 clip = clipList.get(i);
            if (clip == null) {
                return;
            }
            if (!clip.isVideo()) {
                continue;
            }
            ClipBean clipTimelineItem = timelineApi.getClipApiHolder().findClip(clip.getUniqueId());
            if (clipTimelineItem == null) {
                return;
            }
            timelineApi.getMusicTimelineApi().setClipMute(clipTimelineItem, clip.isMute());
            timelineApi.getMusicTimelineApi().setClipVolume(clipTimelineItem, clip.getAudioVolume());
        }
    }

    /**
     * Re-extracts waveforms so the timeline tracks match the current trims and offsets.
     */
    public static void refreshClipTimeline(@Nullable EngineProject projectApi, @Nullable TimelineApi timelineApi) {
        if (projectApi == null || timelineApi == null) {
            return;
        }
        refreshSelectedClip(projectApi, timelineApi);
        refreshAllTracks(projectApi, timelineApi);
    }

    public static void refreshSelectedClip(@Nullable EngineProject projectApi, @Nullable TimelineApi timelineApi) {
        if (projectApi == null || timelineApi == null) {
            return;
        }
        // Only a selected ClipBean is refreshed; when nothing is selected, or a music item is
        // selected, nothing happens.
        TimelineItem2 selectedItem = timelineApi.getSelectedItem();
        if (!(selectedItem instanceof ClipBean)) {
            return;
        }
        ClipBean clipTimelineItem = (ClipBean) selectedItem;
        ClipModelV2 clip = projectApi.getClipApi().getClipByUniqueId(clipTimelineItem.uniqueId);
        if (clip == null) {
            return;
        }
        // The start comes from the engine clip's trim start, while the length and file path come
        // from the timeline item; the two were matched by unique id above.
        timelineApi.extractWaveform(clip.getClipTrimStart(), (int) clipTimelineItem.trimLength, clipTimelineItem.filePath, clipTimelineItem);
    }

    public static void refreshAllTracks(@Nullable EngineProject projectApi, @Nullable TimelineApi timelineApi) {
        if (projectApi == null || timelineApi == null) {
            return;
        }
        List<MusicTimelineItem> musicTimelineItemList = timelineApi.getMusicTimelineApi().getMusicList();

        if (musicTimelineItemList == null || musicTimelineItemList.size() == 0) {
            return;
        }

        for (MusicTimelineItem musicTimelineItem : musicTimelineItemList) {
            if (musicTimelineItem == null) {
                continue;
            }
            // Each track's waveform is taken from its source offset for its timeline length, with
            // both values narrowed to int.
            timelineApi.extractWaveform((int) musicTimelineItem.srcOffset, (int) musicTimelineItem.length, musicTimelineItem.filePath, musicTimelineItem);
        }
    }
}
