/*
 * Mirrors engine effect changes onto a SuperTimelineView by placing, removing, resizing or
 * refreshing pop items and music clips. updateTimeline switches on the modify type in
 * EffectModifyData, which is full reload, add, multi add, delete, update or multi delete. It uses
 * createTimelineItem to turn engine models into view items by group id, and isMusicEffect to
 * decide whether an effect belongs to the music track or the pop track. Items are matched between
 * engine and view by unique id. Music clips get a length and title fallback, and a waveform
 * request when the app service allows it.
 */
package com.selvanex.teldedex.editorx.board.effect.timeline;

import android.text.TextUtils;
import android.util.SparseArray;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.common.FileUtils;
import com.selvanex.teldedex.editorx.board.audio.base.AudioBoardUtils;
import com.selvanex.teldedex.editorx.controller.WaveformCallback;
import com.selvanex.teldedex.editorx.controller.timeline.EffectClipFactory;
import com.selvanex.teldedex.router.app.IAppService;
import com.selvanex.teldedex.sdk.effect.EffectAddAction;
import com.selvanex.teldedex.sdk.effect.EffectPathUpdateOperate;
import com.selvanex.teldedex.sdk.effect.LegacyEffectOperation;
import com.selvanex.teldedex.sdk.effect.TextBubbleEditAction;
import com.selvanex.teldedex.supertimeline.bean.GifEffectItem;
import com.selvanex.teldedex.supertimeline.bean.KeyFrameItem;
import com.selvanex.teldedex.supertimeline.bean.MusicTimelineItem;
import com.selvanex.teldedex.supertimeline.bean.PipBean;
import com.selvanex.teldedex.supertimeline.bean.SubtitleBean;
import com.selvanex.teldedex.supertimeline.bean.TimelineItem;
import com.selvanex.teldedex.supertimeline.bean.TimelineItem2;
import com.selvanex.teldedex.supertimeline.view.SuperTimelineView;
import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.geometry.WaveformExtractor;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.effect.EffectKeyFrameRange;
import com.selvanex.mobile.engine.model.effect.utils.EffectRangeUtils;
import com.selvanex.mobile.engine.project.effect.EffectQuery;
import com.selvanex.mobile.engine.work.BaseTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields: every change is written straight into the SuperTimelineView argument, and the
 * EffectModifyData passed in says which change to apply.
 */
public class EffectTimelineUpdater {
    /**
     * Tests group ids in a fixed order: 8, 3, 6, 20 and 40 each go to their own EffectClipFactory
     * method, and the music groups from isMusicEffect go to toMusicItem with the timeline
     * duration. Any other group returns null, which callers drop: the reload loop through its
     * instanceof tests and the add loops through an explicit null check.
     */
    private static TimelineItem2 createTimelineItem(EffectDataModel effectDataModel, int timelineDuration) {
        if (effectDataModel.groupId == 8) {
            return EffectClipFactory.toGifEffectItem(effectDataModel);
        }
        if (effectDataModel.groupId == 3) {
            return EffectClipFactory.toSubtitleBean(effectDataModel);
        }
        if (effectDataModel.groupId == 6) {
            return EffectClipFactory.toAudioTrackItem(effectDataModel);
        }
        if (effectDataModel.groupId == 20) {
            return EffectClipFactory.toPipItem(effectDataModel);
        }
        if (effectDataModel.groupId == 40) {
            return EffectClipFactory.toKeyFrameEffectItem(effectDataModel);
        }
        // Checked last, so a group matched above never reaches the music factory; the groups
        // isMusicEffect accepts (1, 11 and 4) don't overlap the ones tested above.
        if (isMusicEffect(effectDataModel)) {
            return EffectClipFactory.toMusicItem(effectDataModel, timelineDuration);
        }
        return null;
    }

    /**
     * Applies one modification to the view. effectQuery is read only by the reload and update
     * branches, task is inspected for its concrete type and restored flag to pick variants, and
     * timelineDuration is the fallback end for clips without a length. A modify type matching none
     * of the branches changes nothing.
     */
    public static void updateTimeline(EffectQuery effectQuery, BaseTask task, BaseTask.EffectModifyData effectModifyData, SuperTimelineView timelineView3, int timelineDuration) {
        AppLog.log("RangeChangedA : addEffect2Timeline effectModifyData.groupId = " + effectModifyData.groupId);
        // Changes carrying group 50 in the modify data are skipped entirely, whatever their type.
        if (effectModifyData.groupId != 50) {
            TimelineItem2 timelineItem2;
            MusicTimelineItem musicItem;
            // Full reload: the view's pop items and music clips are all cleared and rebuilt from
            // every group the query holds, so items whose effects were removed or changed don't
            // linger.
            if (effectModifyData.type == BaseTask.ModifyType.MODIFY_TYPE_NEED_RELOAD) {
                // With a null query nothing is rebuilt, and the view is left as it was rather than
                // cleared.
                if (effectQuery != null) {
                    // The selection is read before clearing because clearAll and removeAllMusic
                    // drop the old item objects; it is restored below by matching unique ids
                    // against the newly created ones.
                    TimelineItem2 curSelectItem = timelineView3.getSelectApi().getSelectBean();
                    timelineView3.getPopApi().clearAll();
                    timelineView3.getMusicApi().removeAllMusic();
                    // A null group array skips the rebuild but leaves the view already cleared;
                    // the SparseArray keys are not used, only the lists.
                    SparseArray<List<EffectDataModel>> groupEffects = effectQuery.getGroupEffects();
                    if (groupEffects != null) {
                        int size = groupEffects.size();
                        for (int i = 0; i < size; i++) {
                            for (EffectDataModel effectDataModel : groupEffects.valueAt(i)) {
                                timelineItem2 = createTimelineItem(effectDataModel, timelineDuration);
                                if (timelineItem2 instanceof TimelineItem) {
                                    TimelineItem timelineItem = (TimelineItem) timelineItem2;
                                    timelineView3.getPopApi().addTrack(timelineItem);
                                    // Reselects only when the previous selection was also a pop
                                    // item with the same uniqueId as this one.
                                    if (!(curSelectItem == null || !(curSelectItem instanceof TimelineItem) || !((TimelineItem) curSelectItem).uniqueId.equals(timelineItem.uniqueId))) {
                                        timelineView3.selectItem(timelineItem, false);
                                    }
                                } else if (timelineItem2 instanceof MusicTimelineItem) {
                                    musicItem = (MusicTimelineItem) timelineItem2;
                                    // A length of zero or less stretches the clip to the timeline
                                    // end: with duration 30000 and startPosition 12000 the length
                                    // becomes 18000.
                                    musicItem.length = musicItem.length <= 0 ? timelineDuration - musicItem.startPosition : musicItem.length;
                                    // Without a title from the model, the file name of the clip's
                                    // path is shown instead.
                                    musicItem.title = TextUtils.isEmpty(musicItem.title) ? FileUtils.getFileName(musicItem.filePath) : musicItem.title;
                                    // The layer index is the floor of the engine layer id minus
                                    // the base from getLayerIdInit(true); since the base is an
                                    // int, a layer id of base + 2.5 gives index 2.
                                    musicItem.layerIndex = ((int) Math.floor((double) effectDataModel.effectLayerId)) - EffectRangeUtils.getLayerIdInit(true);
                                    timelineView3.getMusicApi().insertClip(musicItem);
                                    // Same reselection rule as for pop items, applied to music
                                    // clips by uniqueId.
                                    if (!(curSelectItem == null || !(curSelectItem instanceof MusicTimelineItem) || !((MusicTimelineItem) curSelectItem).uniqueId.equals(musicItem.uniqueId))) {
                                        timelineView3.selectItem(musicItem, false);
                                    }
                                    // Waveforms are requested only when ARouter resolves an
                                    // IAppService and that service doesn't forbid them; without a
                                    // service the clip is shown with no waveform.
                                    IAppService iAppService = ARouter.getInstance().navigation(IAppService.class);
                                    if (!(iAppService == null || iAppService.isForbiddenWave())) {
                                        // Here the start position comes from the model's src
                                        // range, whereas the add and update branches read
                                        // srcOffset from the item; the callback is bound to this
                                        // view and this clip.
                                        WaveformExtractor.extractWaveform(effectDataModel.getSrcRange().getmPosition(), (int) musicItem.length, musicItem.filePath, new WaveformCallback(timelineView3, musicItem));
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (effectModifyData.type == BaseTask.ModifyType.MODIFY_TYPE_ADD) {
                // Single add: each new effect is converted and placed, with recordings treated
                // specially depending on overlay mode and the default track.
                List<EffectDataModel> effects = effectModifyData.effects;
                if (effects != null) {
                    // Only an EffectAddAction supplies these flags; any other task is treated as
                    // overlay mode with no locked layer.
                    boolean overlayMode;
                    boolean lockedLayer;
                    if (task instanceof EffectAddAction) {
                        EffectAddAction effectAddAction = (EffectAddAction) task;
                        overlayMode = effectAddAction.isOverlayMode();
                        // Focusing applies only to a locked layer added fresh, not while the
                        // action reports applying or restored.
                        lockedLayer = effectAddAction.isLockedLayer() && !effectAddAction.isApplying() && !effectAddAction.isRestored();
                    } else {
                        overlayMode = true;
                        lockedLayer = false;
                    }
                    for (EffectDataModel effectDataModel : effects) {
                        // A null result from createTimelineItem means the group is not mapped, and
                        // the effect is skipped without placing or focusing anything.
                        timelineItem2 = createTimelineItem(effectDataModel, timelineDuration);
                        if (timelineItem2 != null) {
                            if (timelineItem2 instanceof TimelineItem) {
                                TimelineItem timelineItem = (TimelineItem) timelineItem2;
                                timelineView3.getPopApi().addTrack(timelineItem);
                                // Keyframe markers are rebuilt from the model's ranges, one
                                // KeyFrameItem per range with its time and selected flag; a null
                                // range list still passes an empty list to setSegments, so the
                                // item shows no markers.
                                List<EffectKeyFrameRange> keyFrameRanges = effectDataModel.keyFrameRanges;
                                List keyFrameItems = new ArrayList();
                                if (keyFrameRanges != null) {
                                    for (EffectKeyFrameRange effectKeyFrameRange : keyFrameRanges) {
                                        KeyFrameItem keyFrameItem = new KeyFrameItem(effectKeyFrameRange.curTime);
                                        keyFrameItem.selected = effectKeyFrameRange.select;
                                        keyFrameItems.add(keyFrameItem);
                                    }
                                }
                                timelineView3.getPopApi().setSegments(timelineItem, keyFrameItems);
                            } else if (timelineItem2 instanceof MusicTimelineItem) {
                                musicItem = (MusicTimelineItem) timelineItem2;
                                // The default track is looked up under the fixed key def_engine_id
                                // and may be absent, which matters only for recordings below.
                                MusicTimelineItem defaultMusic = timelineView3.getMusicApi().getMusic("def_engine_id");
                                long length = 0;
                                IAppService iAppService;
                                // A recording is only taken over by the default track with the same name
                                if (overlayMode && !task.isRestored() && musicItem.musicType == MusicTimelineItem.ClipType.RECORD && (defaultMusic == null || !defaultMusic.title.equals(musicItem.title))) {
                                    continue;
                                } else if (!overlayMode || task.isRestored() || musicItem.musicType != MusicTimelineItem.ClipType.RECORD) {
                                    musicItem.length = musicItem.length <= 0 ? timelineDuration - musicItem.startPosition : musicItem.length;
                                    musicItem.title = TextUtils.isEmpty(musicItem.title) ? FileUtils.getFileName(musicItem.filePath) : musicItem.title;
                                    StringBuilder stringBuilder = new StringBuilder();
                                    stringBuilder.append("EffectTimelineUpdater : musicBean.length = ");
                                    stringBuilder.append(musicItem.length);
                                    stringBuilder.append(" , musicBean.name = ");
                                    stringBuilder.append(musicItem.title);
                                    stringBuilder.append(" , musicBean.filePath = ");
                                    stringBuilder.append(musicItem.filePath);
                                    AppLog.log(stringBuilder.toString());
                                    timelineView3.getMusicApi().insertClip(musicItem);
                                    iAppService = ARouter.getInstance().navigation(IAppService.class);
                                    if (!(iAppService == null || iAppService.isForbiddenWave())) {
                                        WaveformExtractor.extractWaveform((int) musicItem.srcOffset, (int) musicItem.length, musicItem.filePath, new WaveformCallback(timelineView3, musicItem));
                                    }
                                } else {
                                    // Reached only for a recording in overlay mode on a fresh add
                                    // whose title equals the default track's. No new clip is
                                    // inserted: the default track takes the recording's uniqueId,
                                    // so later deletes and updates by id find it, and it also
                                    // takes the recording's length.
                                    defaultMusic.uniqueId = musicItem.uniqueId;
                                    // Same fallback as elsewhere, computed into a local: length 0
                                    // with startPosition 4000 on a 20000 duration gives 16000.
                                    if (musicItem.length > 0) {
                                        length = musicItem.length;
                                    } else {
                                        length = timelineDuration - musicItem.startPosition;
                                    }
                                    defaultMusic.length = length;
                                    timelineView3.getMusicApi().refreshMusic(defaultMusic);
                                    iAppService = ARouter.getInstance().navigation(IAppService.class);
                                    if (!(iAppService == null || iAppService.isForbiddenWave())) {
                                        // The waveform is taken from the default track's own file
                                        // and offset, because that track is the clip kept on
                                        // screen.
                                        WaveformExtractor.extractWaveform((int) defaultMusic.srcOffset, (int) defaultMusic.length, defaultMusic.filePath, new WaveformCallback(timelineView3, defaultMusic));
                                    }
                                }
                            }
                            // Runs after the item is placed, for pop items and music clips alike;
                            // recordings skipped by the continue never reach it.
                            if (lockedLayer && !task.isRestored()) {
                                timelineView3.focusItem(timelineItem2, true);
                            }
                        }
                    }
                }
            } else if (effectModifyData.type == BaseTask.ModifyType.MODIFY_TYPE_ADD_MULTI) {
                // Multi add follows the single add but has no overlay flag and no focusing. A
                // recording is placed only if the task is restored or a default track with the
                // same title exists; otherwise it is dropped without any change to the view.
                List<EffectDataModel> effects = effectModifyData.effects;
                if (effects != null) {
                    for (EffectDataModel effectDataModel : effects) {
                        timelineItem2 = createTimelineItem(effectDataModel, timelineDuration);
                        if (timelineItem2 != null) {
                            if (timelineItem2 instanceof TimelineItem) {
                                TimelineItem timelineItem = (TimelineItem) timelineItem2;
                                timelineView3.getPopApi().addTrack(timelineItem);
                                List<EffectKeyFrameRange> keyFrameRanges = effectDataModel.keyFrameRanges;
                                List keyFrameItems = new ArrayList();
                                if (keyFrameRanges != null) {
                                    for (EffectKeyFrameRange effectKeyFrameRange : keyFrameRanges) {
                                        KeyFrameItem keyFrameItem = new KeyFrameItem(effectKeyFrameRange.curTime);
                                        keyFrameItem.selected = effectKeyFrameRange.select;
                                        keyFrameItems.add(keyFrameItem);
                                    }
                                }
                                timelineView3.getPopApi().setSegments(timelineItem, keyFrameItems);
                            } else if (timelineItem2 instanceof MusicTimelineItem) {
                                musicItem = (MusicTimelineItem) timelineItem2;
                                MusicTimelineItem defaultMusic = timelineView3.getMusicApi().getMusic("def_engine_id");
                                long length = 0;
                                IAppService iAppService;
                                // Same outcome as the single-add test with overlayMode fixed to
                                // true: anything failing this test is a recording with no matching
                                // default track and is skipped.
                                if (task.isRestored() || musicItem.musicType != MusicTimelineItem.ClipType.RECORD || (defaultMusic != null && defaultMusic.title.equals(musicItem.title))) {
                                    if (task.isRestored() || musicItem.musicType != MusicTimelineItem.ClipType.RECORD) {
                                        musicItem.length = musicItem.length <= 0 ? timelineDuration - musicItem.startPosition : musicItem.length;
                                        musicItem.title = TextUtils.isEmpty(musicItem.title) ? FileUtils.getFileName(musicItem.filePath) : musicItem.title;
                                        StringBuilder stringBuilder = new StringBuilder();
                                        stringBuilder.append("EffectTimelineUpdater : musicBean.length = ");
                                        stringBuilder.append(musicItem.length);
                                        stringBuilder.append(" , musicBean.name = ");
                                        stringBuilder.append(musicItem.title);
                                        stringBuilder.append(" , musicBean.filePath = ");
                                        stringBuilder.append(musicItem.filePath);
                                        AppLog.log(stringBuilder.toString());
                                        timelineView3.getMusicApi().insertClip(musicItem);
                                        iAppService = ARouter.getInstance().navigation(IAppService.class);
                                        if (!(iAppService == null || iAppService.isForbiddenWave())) {
                                            WaveformExtractor.extractWaveform((int) musicItem.srcOffset, (int) musicItem.length, musicItem.filePath, new WaveformCallback(timelineView3, musicItem));
                                        }
                                    } else {
                                        // Same takeover of the default track as in the single add:
                                        // new uniqueId, length with the duration fallback,
                                        // refresh, then a waveform for the default track's file.
                                        defaultMusic.uniqueId = musicItem.uniqueId;
                                        if (musicItem.length > 0) {
                                            length = musicItem.length;
                                        } else {
                                            length = timelineDuration - musicItem.startPosition;
                                        }
                                        defaultMusic.length = length;
                                        timelineView3.getMusicApi().refreshMusic(defaultMusic);
                                        iAppService = ARouter.getInstance().navigation(IAppService.class);
                                        if (!(iAppService == null || iAppService.isForbiddenWave())) {
                                            WaveformExtractor.extractWaveform((int) defaultMusic.srcOffset, (int) defaultMusic.length, defaultMusic.filePath, new WaveformCallback(timelineView3, defaultMusic));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (effectModifyData.type == BaseTask.ModifyType.MODIFY_TYPE_DEL) {
                // Deletion matches by uniqueId only: effects without an id are skipped, and ids
                // the view doesn't hold are ignored, so deleting an already removed effect changes
                // nothing.
                List<EffectDataModel> effects = effectModifyData.effects;
                if (effects != null) {
                    for (EffectDataModel effectDataModel : effects) {
                        if (!TextUtils.isEmpty(effectDataModel.getUniqueId())) {
                            // The music test decides which API holds the item; every non-music
                            // group, group 6 included, is looked up as a pop.
                            if (isMusicEffect(effectDataModel)) {
                                musicItem = timelineView3.getMusicApi().getMusic(effectDataModel.getUniqueId());
                                if (musicItem != null) {
                                    timelineView3.getMusicApi().removeMusic(musicItem);
                                }
                            } else {
                                TimelineItem popItem = timelineView3.getPopApi().getPop(effectDataModel.getUniqueId());
                                if (popItem != null) {
                                    timelineView3.getPopApi().removePop(popItem);
                                }
                            }
                        }
                    }
                }
            } else if (effectModifyData.type == BaseTask.ModifyType.MODIFY_TYPE_UPDATE) {
                // Update mutates the existing item objects and then refreshes them, instead of
                // removing and recreating them.
                List<EffectDataModel> effects = effectModifyData.effects;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("RangeChangedA : addList = ");
                stringBuilder.append(effects == null ? "null" : Integer.valueOf(effects.size()));
                AppLog.log(stringBuilder.toString());
                if (effects != null) {
                    // Before the list is handled, the first theme music effect found by
                    // AudioBoardUtils in the query is reset on the view to start at 0 and span the
                    // whole timeline, whatever the update contains.
                    EffectDataModel currentEffectDataModel = AudioBoardUtils.getFirstThemeMusicEffect(effectQuery);
                    // Nothing is reset when there is no such effect, it has no id, or the view
                    // holds no clip for that id.
                    if (!(currentEffectDataModel == null || TextUtils.isEmpty(currentEffectDataModel.getUniqueId()) || timelineView3.getMusicApi().getMusic(currentEffectDataModel.getUniqueId()) == null)) {
                        MusicTimelineItem currentMusicItem = timelineView3.getMusicApi().getMusic(currentEffectDataModel.getUniqueId());
                        currentMusicItem.startPosition = 0;
                        currentMusicItem.length = (long) timelineDuration;
                        timelineView3.getMusicApi().refreshMusic(currentMusicItem);
                    }
                    for (EffectDataModel effectDataModel : effects) {
                        if (effectDataModel != null) {
                            boolean isMusicEffect = isMusicEffect(effectDataModel);
                            StringBuilder musicLog = new StringBuilder();
                            musicLog.append("RangeChangedA : isMusic = ");
                            musicLog.append(isMusicEffect);
                            AppLog.log(musicLog.toString());
                            if (!TextUtils.isEmpty(effectDataModel.getUniqueId())) {
                                if (isMusicEffect) {
                                    MusicTimelineItem selectedMusic = timelineView3.getMusicApi().getMusic(effectDataModel.getUniqueId());
                                    StringBuilder itemLog = new StringBuilder();
                                    itemLog.append("RangeChangedA : item = ");
                                    itemLog.append(effectDataModel.mAudioInfo == null ? "null" : effectDataModel.mAudioInfo.musicTitle);
                                    itemLog.append(" , mCurrSelectBean = ");
                                    itemLog.append(selectedMusic == null ? "null" : selectedMusic.title);
                                    AppLog.log(itemLog.toString());
                                    // fillMusicItem runs only when the view holds a clip whose own
                                    // uniqueId is non-empty and equals the model's.
                                    if (!(selectedMusic == null || TextUtils.isEmpty(effectDataModel.getUniqueId()) || TextUtils.isEmpty(selectedMusic.uniqueId) || !selectedMusic.uniqueId.equals(effectDataModel.getUniqueId()))) {
                                        // Copies the model's values into the existing clip object,
                                        // so the view keeps the same item instance.
                                        EffectClipFactory.fillMusicItem(effectDataModel, selectedMusic, timelineDuration);
                                        IAppService iAppService;
                                        // Only EffectPathUpdateOperate reapplies the length
                                        // fallback and requests a new waveform; every other task
                                        // just refreshes the clip.
                                        if (task instanceof EffectPathUpdateOperate) {
                                            selectedMusic.length = selectedMusic.length <= 0 ? timelineDuration - selectedMusic.startPosition : selectedMusic.length;
                                            timelineView3.getMusicApi().refreshMusic(selectedMusic);
                                            iAppService = ARouter.getInstance().navigation(IAppService.class);
                                            if (!(iAppService == null || iAppService.isForbiddenWave())) {
                                                WaveformExtractor.extractWaveform((int) selectedMusic.srcOffset, (int) selectedMusic.length, selectedMusic.filePath, new WaveformCallback(timelineView3, selectedMusic));
                                            }
                                        } else {
                                            timelineView3.getMusicApi().refreshMusic(selectedMusic);
                                        }
                                    }
                                } else {
                                    // Pop items are patched according to their concrete class
                                    // before being resized.
                                    TimelineItem popItem = timelineView3.getPopApi().getPop(effectDataModel.getUniqueId());
                                    if (popItem != null) {
                                        if (popItem instanceof SubtitleBean) {
                                            ((SubtitleBean) popItem).text = effectDataModel.getScaleRotateViewState().getTextBubbleText();
                                        } else if (popItem instanceof GifEffectItem) {
                                            // isGif is true only for a non-empty path ending in
                                            // gif, such as clip.gif; endsWith is case-sensitive,
                                            // so CLIP.GIF gives false.
                                            if (TextUtils.isEmpty(effectDataModel.getEffectPath()) || !effectDataModel.getEffectPath().endsWith("gif")) {
                                                popItem.isGif = false;
                                            } else {
                                                popItem.isGif = true;
                                            }
                                        } else if (popItem instanceof PipBean) {
                                            // fileType 1 needs both the raw dest range and the src
                                            // range; if either is null, none of the type, offset
                                            // or mute fields change.
                                            if (effectDataModel.fileType == 1 && effectDataModel.getRawDestRange() != null && effectDataModel.getSrcRange() != null) {
                                                PipBean pipBean = (PipBean) popItem;
                                                pipBean.rawLength = effectDataModel.getRawDestRange().getmTimeLength();
                                                popItem.type = TimelineItem.ItemType.Video_pip;
                                                // The offset is the source position minus the raw
                                                // destination position: a source at 5000 with the
                                                // raw destination at 2000 gives 3000.
                                                pipBean.srcOffset = effectDataModel.getSrcRange().getmPosition() - effectDataModel.getRawDestRange().getmPosition();
                                                // Muted exactly when the volume is 0; any other
                                                // value, negative included, unmutes.
                                                boolean muted = effectDataModel.audioVolume == 0;
                                                pipBean.isMute = muted;
                                            } else if (effectDataModel.fileType == 0) {
                                                popItem.type = TimelineItem.ItemType.Pic_pip;
                                            } else if (effectDataModel.fileType == 2 && effectDataModel.getRawDestRange() != null) {
                                                popItem.type = TimelineItem.ItemType.Gif_pip;
                                                ((PipBean) popItem).rawLength = effectDataModel.getRawDestRange().getmTimeLength();
                                            }
                                        }
                                        // Position and length come from the dest range, and the
                                        // layer index is floor(effectLayerId) minus LAYER_ID_INIT,
                                        // so a moved, trimmed or re-layered effect is redrawn in
                                        // place.
                                        VeRange destRange = effectDataModel.getDestRange();
                                        timelineView3.getPopApi().resizePop(popItem, destRange.getmPosition(), destRange.getmTimeLength(), ((int) Math.floor((double) effectDataModel.effectLayerId)) - EffectRangeUtils.LAYER_ID_INIT);
                                        // The path is copied for every pop type, but the content
                                        // redraw below runs only for path updates and text bubble
                                        // edits.
                                        popItem.filePath = effectDataModel.getEffectPath();
                                        if ((task instanceof EffectPathUpdateOperate) || (task instanceof TextBubbleEditAction)) {
                                            timelineView3.getPopApi().updatePopContent(popItem);
                                        }
                                        // Keyframe markers are replaced as a whole from the model,
                                        // exactly as in the add branches.
                                        List<EffectKeyFrameRange> keyFrameRanges = effectDataModel.keyFrameRanges;
                                        List keyFrameItems = new ArrayList();
                                        if (keyFrameRanges != null) {
                                            for (EffectKeyFrameRange effectKeyFrameRange : keyFrameRanges) {
                                                KeyFrameItem keyFrameItem = new KeyFrameItem(effectKeyFrameRange.curTime);
                                                keyFrameItem.selected = effectKeyFrameRange.select;
                                                keyFrameItems.add(keyFrameItem);
                                            }
                                        }
                                        timelineView3.getPopApi().setSegments(popItem, keyFrameItems);
                                        // refreshPop is called only for EffectPathUpdateOperate
                                        // and LegacyEffectOperation; for other tasks the item is
                                        // left after the resize and segment update.
                                        if (task instanceof EffectPathUpdateOperate) {
                                            timelineView3.getPopApi().refreshPop(popItem);
                                        } else if (task instanceof LegacyEffectOperation) {
                                            timelineView3.getPopApi().refreshPop(popItem);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (effectModifyData.type == BaseTask.ModifyType.MODIFY_TYPE_DEL_MULTI) {
                // Multi delete behaves exactly like the single delete branch: matching by
                // uniqueId, music through the music API and everything else through the pop API.
                List<EffectDataModel> effects = effectModifyData.effects;
                if (effects != null) {
                    for (EffectDataModel effectDataModel : effects) {
                        if (!TextUtils.isEmpty(effectDataModel.getUniqueId())) {
                            if (isMusicEffect(effectDataModel)) {
                                musicItem = timelineView3.getMusicApi().getMusic(effectDataModel.getUniqueId());
                                if (musicItem != null) {
                                    timelineView3.getMusicApi().removeMusic(musicItem);
                                }
                            } else {
                                TimelineItem popItem = timelineView3.getPopApi().getPop(effectDataModel.getUniqueId());
                                if (popItem != null) {
                                    timelineView3.getPopApi().removePop(popItem);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A null model counts as not music. The groups accepted here decide both which factory builds
     * the item and whether the music or the pop API holds it.
     */
    private static boolean isMusicEffect(EffectDataModel effectDataModel) {
        if (effectDataModel == null) {
            return false;
        }
        return effectDataModel.groupId == 1 || effectDataModel.groupId == 11 || effectDataModel.groupId == 4;
    }
}
