/*
 * Turns finished engine clip tasks into edits of the SuperTimelineView clip track, then moves the
 * player. handleClipOperate dispatches ClipAddTask results by operate type, and updateClipTimeline
 * dispatches a ClipChangeEvent by modify type (reload, add, delete, sort). Both read the current
 * clip list from the engine project's ClipQuery and find timeline ClipBeans by unique id, so the
 * engine must already hold the post-edit state when they run. The private helpers share this
 * lookup-then-update pattern, and addClipsToTimeline also starts waveform extraction for inserted
 * video clips.
 */
package com.selvanex.teldedex.editorx.board.clip;

import teldedex.engine.base.QUtils;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.editorx.controller.WaveformCallback;
import com.selvanex.teldedex.editorx.controller.timeline.EffectClipFactory;
import com.selvanex.teldedex.router.app.IAppService;
import com.selvanex.teldedex.sdk.edit.action.ClipBackgroundCheck;
import com.selvanex.teldedex.sdk.edit.action.ClipInsertOperation;
import com.selvanex.teldedex.sdk.edit.action.ClipMoveAction;
import com.selvanex.teldedex.sdk.edit.action.ClipPropertyOperation;
import com.selvanex.teldedex.sdk.edit.action.ClipRestoreOperate;
import com.selvanex.teldedex.sdk.edit.action.ClipSpeedOperation;
import com.selvanex.teldedex.sdk.edit.action.ClipTrimOperation;
import com.selvanex.teldedex.sdk.edit.action.SplitClipOp;
import com.selvanex.teldedex.sdk.edit.action.TrimClipsAction;
import com.selvanex.teldedex.sdk.clipops.TrimmedClipListOperation;
import com.selvanex.teldedex.supertimeline.bean.ClipBean;
import com.selvanex.teldedex.supertimeline.view.SuperTimelineView;
import com.selvanex.mobile.engine.geometry.WaveformExtractor;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.model.clip.CrossInfo;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.clip.ClipQuery;
import com.selvanex.mobile.engine.project.playback.PlayerCallback.SeekSource;
import com.selvanex.mobile.engine.project.timeline.ProjectTimeline;
import com.selvanex.mobile.engine.work.BaseTask;
import com.selvanex.mobile.engine.work.task.ClipAddTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AppStringIds;

/**
 * Mirrors engine clip-task results onto SuperTimelineView. Clips are matched by unique id, and the
 * player is then usually seeked so playback follows the edit.
 */
public class ClipTimelineSync {

    /**
     * Copies engine trim start and length onto the matching timeline clips. With isApplyAll set it
     * covers every clip in the operation's list, otherwise only the one at getClipIndex. Clips
     * that have no timeline counterpart are skipped silently.
     */
    private static void applyTrimFromOperate(ClipTrimOperation operation, SuperTimelineView timelineView3) {
        List<ClipModelV2> clipModelList = operation.getClips();
        if (operation.isApplyAll()) {
            for (ClipModelV2 clipModel : clipModelList) {
                ClipBean originClip = timelineView3.getClipApi().getClipByUniqueId(clipModel.getUniqueId());
                if (originClip != null) {
                    timelineView3.getClipApi().updateTrimRange(originClip, clipModel.getClipTrimStart(), clipModel.getClipTrimLength());
                }
            }
        } else {
            // Assumes getClipIndex is a valid index into the operation's own clip list; an index
            // out of range throws IndexOutOfBoundsException.
            ClipModelV2 clipModel = clipModelList.get(operation.getClipIndex());
            ClipBean originClip = timelineView3.getClipApi().getClipByUniqueId(clipModel.getUniqueId());
            if (originClip != null) {
                timelineView3.getClipApi().updateTrimRange(originClip, clipModel.getClipTrimStart(), clipModel.getClipTrimLength());
            }
        }
    }

    /**
     * Pushes transition overlap durations onto timeline clips, keyed by clip unique id. Any null
     * argument or an empty map makes this a no-op. Entries whose id has no timeline clip, or whose
     * CrossInfo is null, are skipped, so a partial map updates only the clips it names.
     */
    public static void applyCrossInfos(SuperTimelineView timelineView3, ClipQuery clipSource, HashMap<String, CrossInfo> crossInfos) {
        if (crossInfos == null || crossInfos.size() == 0 || timelineView3 == null || clipSource == null) {
            return;
        }
        for (String clipUniId : crossInfos.keySet()) {
            ClipBean originClip = timelineView3.getClipApi().getClipByUniqueId(clipUniId);
            CrossInfo crossInfo = crossInfos.get(clipUniId);
            if (originClip == null || crossInfo == null) {
                continue;
            }
            // The engine durations are passed to updateCrossInfo as they are, with no unit
            // conversion here.
            long leftDuration = crossInfo.engineLeftDuration;
            long rightDuration = crossInfo.engineRightDuration;
            // the default transition asset counts as no transition
            boolean hasTransitionEffect = !TextUtils.isEmpty(crossInfo.crossPath) && !crossInfo.crossPath
                    .equals("assets_android://teldedex/transition/0300000000000000.xyt");
            // The flag is also false when crossPath is null or empty.
            timelineView3.getClipApi().updateCrossInfo(originClip, leftDuration, rightDuration, hasTransitionEffect);
        }
    }

    /**
     * Single-clip form of the trim copy; a clip that is not on the timeline is ignored.
     */
    private static void applyClipTrim(ClipModelV2 clipModel, SuperTimelineView timelineView3) {
        ClipBean originClip = timelineView3.getClipApi().getClipByUniqueId(clipModel.getUniqueId());
        if (originClip != null) {
            timelineView3.getClipApi().updateTrimRange(originClip, clipModel.getClipTrimStart(), clipModel.getClipTrimLength());
        }
    }

    /**
     * Converts each engine clip to a ClipBean and inserts it at consecutive positions from
     * startIndex, so the clips keep their list order. For example, startIndex 3 with two clips
     * puts them at positions 3 and 4.
     */
    private static void addClipsToTimeline(List<ClipModelV2> clipModels, int startIndex, SuperTimelineView timelineView3) {

        int i = 0;
        for (ClipModelV2 clipModel1 : clipModels) {
            ClipBean clip = EffectClipFactory.toClipBean(clipModel1);
            timelineView3.getClipApi().addClip(startIndex + i, clip);
            // The app service is looked up through ARouter on each iteration, and when none is
            // registered, waveform extraction is skipped.
            IAppService appService = ARouter.getInstance().navigation(IAppService.class);
            // Only video clips get a waveform, and only when the app service does not forbid it.
            // Extraction starts at the clip's source start and spans srcLength truncated to int,
            // and WaveformCallback delivers the result to this timeline clip.
            if (clip.mediaType == ClipBean.ClipType2.Video && appService != null && !appService.isForbiddenWave()) {
                WaveformExtractor.extractWaveform(
                        clipModel1.getSrcStart(),
                        (int) clip.srcLength,
                        clip.filePath, new WaveformCallback(timelineView3, clip));
            }
            i++;
        }
    }

    /**
     * Returns true for the handled types 12, 11, 13, 7, 9 and 17. Ignored tasks, type 34 and any
     * unlisted type return false. Types 12, 11 and 13 fall through to a seek to the edited clip's
     * start time, while the other handled types return before any seek.
     */
    public static boolean handleClipOperate(EngineProject engineProject, ClipAddTask clipOperate, SuperTimelineView mTimeLineView) {
        // Read before the ignore check, so the log line reports the post-edit clip count even for
        // ignored tasks.
        List<ClipModelV2> clipModelList = engineProject.getClipQuery().getClips();
        AppLog.log("ClipObserver clipList.size = " + clipModelList.size() + ",clipOperate operateType = " + clipOperate.getOperateType());

        if (clipOperate.isIgnored()) {
            return false;
        }

        // Holds a clip start time from getClipStartTime, not a list index, and becomes the seek
        // position at the end of the method.
        int targetIndex = -1;

        // Type 12 is handled as a ClipTrimOperation. After the trims are copied, the edited clip
        // is attached to the track view, and playback later seeks to its start.
        if (clipOperate.getOperateType() == 12) {
            ClipTrimOperation clipTrimOp = (ClipTrimOperation) clipOperate;
            applyTrimFromOperate(clipTrimOp, mTimeLineView);
            ClipModelV2 clipModelV2 = clipTrimOp.getClips().get(clipTrimOp.getClipIndex());
            ClipBean originTrackClip = mTimeLineView.getClipApi().getClipByUniqueId(clipModelV2.getUniqueId());
            if (originTrackClip != null) {
                mTimeLineView.getOtherApi().attachTrack(originTrackClip);
            }
            // The start time is read from the project's current list at the same index, not from
            // the operation's own clip list.
            ClipModelV2 targetClip = clipModelList.get(clipTrimOp.getClipIndex());
            targetIndex = engineProject.getClipQuery().getClipStartTime(targetClip.getUniqueId());
        } else if (clipOperate.getOperateType() == 11) {
            // Type 11 is a split at splitIndex, so the engine list holds the first part at
            // splitIndex and the second at splitIndex + 1. The existing timeline clip keeps its
            // unique id and is shrunk to the first part, and the second part is inserted right
            // after it.
            SplitClipOp splitClipOp = (SplitClipOp) clipOperate;
            int splitIndex = splitClipOp.getSplitIndex();
            ClipModelV2 clip = clipModelList.get(splitIndex);
            ClipBean originTrackClip = mTimeLineView.getClipApi().getClipByUniqueId(clip.getUniqueId());

            if (originTrackClip != null) {
                originTrackClip.trimStart = clip.getClipTrimStart();
                originTrackClip.trimLength = clip.getClipTrimLength();
                // The engine source length is converted with the clip's time scale through
                // QUtils.convertPosition before refreshClipLength is called.
                originTrackClip.srcLength = QUtils.convertPosition(clip.getSrcLength(), clip.getTimeScale(), false);
                mTimeLineView.getClipApi().refreshClipLength(originTrackClip);
            }

            Log.i("ClipSplit", "split 第一段 src ==> [" + clip.getSrcStart() + ", " + clip.getSrcLength() + "]");
            Log.i("ClipSplit", "split 第一段 trim ==> [" + clip.getClipTrimStart() + ", " + clip.getClipTrimLength() + "]");

            List<ClipModelV2> clipModels = new ArrayList<>();
            ClipModelV2 clipModel = clipModelList.get(splitIndex + 1);
            clipModels.add(clipModel);
            // Going through addClipsToTimeline means the second part also gets waveform extraction
            // when it is a video.
            addClipsToTimeline(clipModels, splitIndex + 1, mTimeLineView);

            Log.i("ClipSplit", "split 第二段 src ==> [" + clipModel.getSrcStart() + ", " + clipModel.getSrcLength() + "]");
            Log.i("ClipSplit",
                    "split 第二段 trim ==> [" + clipModel.getClipTrimStart() + ", " + clipModel.getClipTrimLength() + "]");

            // Seeks to the start of the second part, which is the split point.
            targetIndex = engineProject.getClipQuery().getClipStartTime(clipModel.getUniqueId());
        } else if (clipOperate.getOperateType() == 13) {
            // Type 13 covers getTotalCount clips starting at getTrackIndex. The first is the
            // existing clip, which is re-trimmed, and the other count - 1 clips are new and are
            // inserted after it.
            TrimClipsAction clipAddOp = (TrimClipsAction) clipOperate;

            int clipIndex = clipAddOp.getTrackIndex();
            int count = clipAddOp.getTotalCount();
            ClipModelV2 clip = clipModelList.get(clipIndex);
            applyClipTrim(clip, mTimeLineView);
            ClipBean originTrackClip = mTimeLineView.getClipApi().getClipByUniqueId(clip.getUniqueId());
            mTimeLineView.getOtherApi().attachTrack(originTrackClip);

            if (count > 1) {
                // The subList end is exclusive. For example, clipIndex 2 with count 3 takes engine
                // clips 3 and 4 and inserts them at timeline positions 3 and 4.
                List<ClipModelV2> clipModels = clipModelList.subList(clipIndex + 1, clipIndex + count);
                addClipsToTimeline(clipModels, clipIndex + 1, mTimeLineView);
            }
            targetIndex = engineProject.getClipQuery().getClipStartTime(clipModelList.get(clipIndex).getUniqueId());

        } else if (clipOperate.getOperateType() == 7) {
            // Type 7 is a ClipSpeedOperation. Each affected timeline clip is replaced by a freshly
            // converted ClipBean rather than patched, and no seek follows.
            ClipSpeedOperation clipSpeedOperation = (ClipSpeedOperation) clipOperate;
            ClipModelV2 clip = clipModelList.get(clipSpeedOperation.getClipIndex());
            if (clipSpeedOperation.isApplyToAll()) {
                // With apply-to-all, every clip in the project list is rebuilt, not only the one
                // at the operation's index.
                for (ClipModelV2 clipIter : clipModelList) {
                    applyClipCross(clipIter, mTimeLineView);
                }
            } else {
                applyClipCross(clip, mTimeLineView);
            }
            ClipBean originTrackClip = mTimeLineView.getClipApi().getClipByUniqueId(clip.getUniqueId());
            if (originTrackClip != null) {
                mTimeLineView.getOtherApi().attachTrack(originTrackClip);
            }

            return true;
        } else if (clipOperate.getOperateType() == 9) {
            // Type 9 only shows a toast chosen by isChanged and leaves the timeline untouched.
            ClipBackgroundCheck clipBackgroundCheck = (ClipBackgroundCheck) clipOperate;
            if (clipBackgroundCheck.isChanged()) {
                ToastUtils.show(VideoMasterBaseApplication.getBaseApplication(), AppStringIds.strVeMsgBasicAnimationOnTip);
            } else {
                ToastUtils.show(VideoMasterBaseApplication.getBaseApplication(), AppStringIds.strVeMsgBasicAnimationOffTip);
            }
            return true;
        } else if (clipOperate.getOperateType() == 17) {
            // Type 17 copies the file path and reversed flag before the trim update and
            // refreshClipSource, so the refresh sees the new source.
            ClipPropertyOperation clipPropertyOperation = (ClipPropertyOperation) clipOperate;
            ClipModelV2 clip = clipModelList.get(clipPropertyOperation.getClipIndex());
            ClipBean originClip = mTimeLineView.getClipApi().getClipByUniqueId(clip.getUniqueId());
            if (originClip != null) {
                originClip.filePath = clip.getClipFilePath();
                originClip.isReversed = clip.isReversed();
                mTimeLineView.getClipApi().updateTrimRange(originClip, clip.getClipTrimStart(), clip.getClipTrimLength());
                mTimeLineView.getClipApi().refreshClipSource(originClip);
            }
            return true;
        } else if (clipOperate.getOperateType() == 34) {
            // Type 34 walks every project clip. Reversed clips take mClipSourceFilePath as their
            // timeline path and the others take getClipFilePath, then trim and source are
            // refreshed. The method still returns false.
            for (ClipModelV2 iClip : clipModelList) {
                ClipBean originClip = mTimeLineView.getClipApi().getClipByUniqueId(iClip.getUniqueId());
                if (originClip != null) {
                    originClip.filePath = (iClip.isReversed() ? iClip.mClipSourceFilePath : iClip.getClipFilePath());
                    mTimeLineView.getClipApi().updateTrimRange(originClip, iClip.getClipTrimStart(), iClip.getClipTrimLength());
                    mTimeLineView.getClipApi().refreshClipSource(originClip);
                }
            }
            return false;
        } else {
            clipOperate.getOperateType();
            // Unlisted types leave the timeline unchanged and report false.
            return false;
        }

        // Reached only by types 12, 11 and 13, with the seek tagged as coming from the clip board.
        engineProject.getPlayerApi().getPlayerController().seek(targetIndex, SeekSource.CLIP_BOARD);
        return true;
    }

    /**
     * Applies a successful task's ClipChangeEvent to the timeline. Any null argument or a failed
     * task returns false with no change. A reload returns true after rebuilding, while add,
     * delete, sort and unmatched types all end with false, even when the timeline was changed and
     * the player seeked.
     */
    public static boolean updateClipTimeline(EngineProject mEngineProjectService, BaseTask baseTask,
                                             BaseTask.ClipChangeEvent changeInfo, SuperTimelineView timelineView3) {
        if (mEngineProjectService != null && changeInfo != null && timelineView3 != null && baseTask != null
                && baseTask.success()) {
            // Set and used only by the add branch, as the start time to seek to.
            int targetIndex = -1;
            if (changeInfo.type == BaseTask.ModifyType.MODIFY_TYPE_NEED_RELOAD) {
                // The boolean passed to removeAllClips differs only for TrimmedClipListOperation
                // tasks, and the whole track is then rebuilt from the engine list.
                if (baseTask instanceof TrimmedClipListOperation) {
                    timelineView3.getClipApi().removeAllClips(true);
                } else {
                    timelineView3.getClipApi().removeAllClips(false);
                }
                List<ClipModelV2> clipList = mEngineProjectService.getClipQuery().getClips();
                // index counts every engine clip, including end-clip films that become the end
                // clip instead of being added, so later clips are inserted at their engine-list
                // position.
                int index = 0;
                if (null != clipList) {
                    for (ClipModelV2 templateModel : clipList) {
                        if (templateModel.isEndClipFilm()) {
                            removeClipFromTimeline(templateModel, timelineView3);
                        } else {
                            ClipBean clip = EffectClipFactory.toClipBean(templateModel);
                            timelineView3.getClipApi().addClip(index, clip);
                            if (clip.mediaType == ClipBean.ClipType2.Video) {
                                // A reload uses provideDefaultSpectrum instead of real extraction
                                // and does not consult the app service's forbid setting.
                                WaveformExtractor.provideDefaultSpectrum((int) clip.srcLength, new WaveformCallback(timelineView3, clip));
                            }
                        }
                        index++;
                    }
                }
                ProjectTimeline projectTimeline = mEngineProjectService.getTimeline();
                // The start clip is reset from the project timeline before the empty check, so an
                // empty track still gets it.
                ClipBean leaderClip = EffectClipFactory.toClipBean(projectTimeline.getStartClip());
                timelineView3.getClipApi().setStartClip(leaderClip);
                ClipModelV2 templateModel = projectTimeline.getEndClip();
                List<ClipBean> clipBeans = timelineView3.getClipApi().getClipList();
                // An empty track returns true here, skipping the end-clip handling and the seek.
                if (clipBeans.isEmpty()) {
                    return true;
                }
                ClipBean lastClip = clipBeans.get(clipBeans.size() - 1);
                ClipBean endClip = EffectClipFactory.toClipBean(templateModel);
                // When toClipBean yields null for the project's end clip, the end clip is cleared
                // only if the last track clip has type THEME_END.
                if (endClip != null) {
                    timelineView3.getClipApi().setEndClip(endClip);
                } else if (lastClip.clipType == ClipBean.ClipType.THEME_END) {
                    timelineView3.getClipApi().setEndClip(null);
                }

                // Re-seeks to the current time so the playhead stays where it was after the
                // rebuild.
                int iCurrentTime = mEngineProjectService.getPlayerApi().getPlayerController().getCurrentTime();
                mEngineProjectService.getPlayerApi().getPlayerController().seek(iCurrentTime, SeekSource.CLIP_BOARD);
                return true;

            } else if (changeInfo.type == BaseTask.ModifyType.MODIFY_TYPE_ADD) {
                // Only the first clip is checked. If it is an end-clip film, only that clip
                // becomes the end clip, and the rest of the list is not inserted.
                if (null == changeInfo.clips || changeInfo.clips.isEmpty()) {
                    return false;
                }
                if (changeInfo.clips.get(0).isEndClipFilm()) {
                    removeClipFromTimeline(changeInfo.clips.get(0), timelineView3);
                } else {
                    addClipsToTimeline(changeInfo.clips, changeInfo.index, timelineView3);
                    // Copy inserts also show a success toast.
                    if (baseTask instanceof ClipInsertOperation
                            && ((ClipInsertOperation) baseTask).isCopy()) {
                        ToastUtils.show(VideoMasterBaseApplication.getBaseApplication(), AppStringIds.strVeMsgBasicClipCopySucTip);
                    }
                }
                // Playback jumps to the start of the first clip in the event, whichever branch
                // handled it.
                targetIndex = mEngineProjectService.getClipQuery().getClipStartTime(changeInfo.clips.get(0).getUniqueId());
                mEngineProjectService.getPlayerApi().getPlayerController().seek(targetIndex, SeekSource.CLIP_BOARD);
            } else if (changeInfo.type == BaseTask.ModifyType.MODIFY_TYPE_DEL) {
                AppLog.log("updateClipTimeline : clip delete");

                if (null == changeInfo.clips || changeInfo.clips.isEmpty()) {
                    return false;
                }
                String uniId = null;
                // Each deleted clip is removed by unique id, except that an end-clip film clears
                // the end clip instead. Ids no longer on the timeline are skipped.
                for (ClipModelV2 clipModelV2 : changeInfo.clips) {
                    if (TextUtils.isEmpty(uniId)) {
                        uniId = clipModelV2.getUniqueId();
                    }
                    if (clipModelV2.isEndClipFilm()) {
                        timelineView3.getClipApi().setEndClip(null);
                    } else {
                        ClipBean clipBean = timelineView3.getClipApi().getClipByUniqueId(clipModelV2.getUniqueId());
                        if (clipBean != null) {
                            timelineView3.getClipApi().removeClip(clipBean);
                        }
                    }
                }

                // A ClipRestoreOperate seeks to the start of the clip now at its index, or to the
                // storyboard duration when that index is past the end; a negative index returns
                // without seeking. For example, with 4 clips left, index 4 becomes 3 with isEnd
                // true, and playback goes to the total duration.
                if (baseTask instanceof ClipRestoreOperate) {
                    ClipRestoreOperate restoreOperate = (ClipRestoreOperate) baseTask;
                    int index = restoreOperate.getIndex();
                    if (index < 0) {
                        return false;
                    }
                    boolean isEnd = false;
                    List<ClipModelV2> clipList = mEngineProjectService.getClipQuery().getClips();
                    if (index >= clipList.size()) {
                        index = clipList.size() - 1;
                        isEnd = true;
                    }
                    int duration = mEngineProjectService.getStoryboard().getDuration();
                    if (!isEnd) {
                        ClipModelV2 clipModelV2 = clipList.get(index);
                        duration = mEngineProjectService.getClipQuery().getClipStartTime(clipModelV2.getUniqueId());
                    }
                    mEngineProjectService.getPlayerApi().getPlayerController().seek(duration, SeekSource.CLIP_BOARD);
                    return false;
                }

                // Any other delete sends the playhead back to 0.
                mEngineProjectService.getPlayerApi().getPlayerController().seek(0, SeekSource.CLIP_BOARD);


            } else if (changeInfo.type == BaseTask.ModifyType.MODIFY_TYPE_SORT && baseTask instanceof ClipMoveAction) {
                ClipMoveAction clipReverseOrder = (ClipMoveAction) baseTask;

                // Only a reverse-order move that is not being restored changes the track here,
                // through moveClip with the event's index and mode.
                boolean isReverse = clipReverseOrder.isReverseOrder() && !clipReverseOrder.isRestored();

                if (isReverse) {
                    timelineView3.getClipApi().moveClip(changeInfo.index, changeInfo.mode, true);
                }

                // Finds the engine clip under the timeline's current progress so it can be
                // selected; a null location ends the method with false.
                ClipLocator.ClipLocation clipLocation =
                        ClipLocator.locate(mEngineProjectService, timelineView3.getCurProgress());

                if (clipLocation == null) {
                    return false;
                }

                ClipBean clip = timelineView3.getClipApi().getClipByUniqueId(clipLocation.clip.getUniqueId());

                timelineView3.selectClip(clip, false);

                int iCurrentTime = timelineView3.getCurProgress();

                // This seek is tagged CLIP_CLICK rather than CLIP_BOARD.
                mEngineProjectService.getPlayerApi().getPlayerController().seek(iCurrentTime, SeekSource.CLIP_CLICK);
            }
        }
        return false;
    }


    /**
     * Replaces the timeline clip with a new ClipBean built from the engine model, so every display
     * field is taken fresh. Nothing happens if either the timeline clip or the converted bean is
     * null.
     */
    private static void applyClipCross(ClipModelV2 clipModel, SuperTimelineView mTimeLineView) {
        ClipBean trackClip = mTimeLineView.getClipApi().getClipByUniqueId(clipModel.getUniqueId());

        ClipBean clipBean = EffectClipFactory.toClipBean(clipModel);

        if (trackClip != null && clipBean != null) {

            mTimeLineView.getClipApi().replaceClip(trackClip, clipBean);
        }
    }

    /**
     * End-clip films are not inserted as track clips; the converted bean is set as the timeline's
     * end clip instead.
     */
    private static void removeClipFromTimeline(ClipModelV2 clipModel, SuperTimelineView timelineView3) {
        timelineView3.getClipApi().setEndClip(EffectClipFactory.toClipBean(clipModel));
    }
}
