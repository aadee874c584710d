/*
 * Runs the voice recording panel of the editor. On bind it takes a snapshot of the recording
 * effects (group 11). While the storyboard plays it records new clips and turns each finished clip
 * into an effect. When the user leaves and the list has changed, it asks whether to undo back to
 * the snapshot. A recording starts in onRecordSaved, which mutes playback and plays from the
 * playhead; it usually ends when the player pauses, where onSeekCancel calls syncRecordProgress to
 * measure the clip and add its effect. recordState and pendingStop are shared by the view
 * callbacks, the player listener and the interrupt callback, so each checks them before acting,
 * and engine task results come back through RecordProjectListener into dispatchEvent.
 */
package com.selvanex.teldedex.editorx.board.audio.record;

import teldedex.utils.LogUtils;

import android.view.View;

import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.editorx.board.BaseBoard;
import com.selvanex.teldedex.editorx.board.BoardController2;
import com.selvanex.teldedex.editorx.board.audio.base.AudioBoardUtils;
import com.selvanex.teldedex.editorx.board.mode.BoardModeHolder;
import com.selvanex.teldedex.editorx.board.stat.BoardStatistics;
import com.selvanex.teldedex.editorx.board.timeline.TimelineApi;
import com.selvanex.teldedex.editorx.board.timeline.TimelineListener;
import com.selvanex.teldedex.editorx.controller.timeline.EffectClipFactory;
import com.selvanex.teldedex.editorx.controller.record.RecordController;
import com.selvanex.teldedex.editorx.controller.title.HoverCallback;
import com.selvanex.teldedex.editorx.e.ConfirmDialogHelper;
import com.selvanex.teldedex.router.editor.studio.BoardType;
import com.selvanex.teldedex.sdk.effect.EffectAddAction;
import com.selvanex.teldedex.sdk.effect.EffectDeleteAction;
import com.selvanex.teldedex.sdk.effect.EffectRangeOperate;
import com.selvanex.teldedex.supertimeline.PlayState;
import com.selvanex.teldedex.supertimeline.bean.MusicTimelineItem;
import com.selvanex.teldedex.supertimeline.bean.ClipBean;
import com.selvanex.teldedex.supertimeline.callback.ViewConfigurator;
import com.selvanex.teldedex.supertimeline.listener.MusicListener;
import com.selvanex.teldedex.supertimeline.view.TimelineView;
import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.effect.utils.EffectRangeUtils;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.event.ProjectEventListener;
import com.selvanex.mobile.engine.project.playback.PlaybackListener;
import com.selvanex.mobile.engine.project.playback.PlayerCallback;
import com.selvanex.mobile.engine.work.BaseTask;

import java.util.HashMap;
import java.util.List;

import unnamed.AppStringIds;

/**
 * AudioRecordBoard manages the audio record board.
 *
 * <p>It controls the following key functions:
 * <ul>
 *   <li>Record audio to track</li>
 *   <li>Handle recording progress and playback</li>
 * </ul>
 */
public class AudioRecordBoard extends BaseBoard {

    /**
     * Project set in bindProject; most handlers return early while it is null.
     */
    private EngineProject project;
    /**
     * Insertable range last computed by refreshMusicRange for a clip.
     */
    private VeRange musicRange;

    private final String tabKey = "Audio_Record";
    /**
     * Copy of the group 11 effect list taken in bindProject; checkAndStartRecord compares the
     * current list against it to decide whether leaving needs a confirmation dialog.
     */
    private List<EffectDataModel> originalEffects;
    /**
     * Timeline item of the recording in progress: created in onRecordSaved with its start at the
     * playhead, given its length and file in syncRecordProgress, refilled from the engine model in
     * onEffectAdded and set to null when stopRecording discards it.
     */
    private MusicTimelineItem recordClip;
    /**
     * Clip treated as selected; set when applySelectedClip is asked to keep it or from
     * onEffectAdded, and cleared on deletion.
     */
    private MusicTimelineItem selectedClip;
    /**
     * Range from the playhead to the storyboard end, recomputed in canRecord and onRecordSaved;
     * playback during recording is limited to it.
     */
    private VeRange pendingRange;
    /**
     * Set by the interrupt callback just before it pauses, so the pause handler takes the
     * reset-button path for that pause and clears the flag again.
     */
    private boolean pendingStop = false;
    private boolean defaultEnabled = true;
    /**
     * Last value from onRecordingToggled; onEffectAdded restores the record button when it is
     * true.
     */
    private boolean pendingPlay = false;
    // 1 = idle, 2 = recording
    private int recordState = 1;
    /**
     * Attached to the title bar in onResume; on dismiss it resets the button of a running
     * recording, otherwise it leaves the board through checkAndStartRecord.
     */
    private HoverCallback.DismissCallback titleCallback;
    private TimelineListener timelineListener;
    private ProjectEventListener projectListener;
    private PlaybackListener playerListener;
    /**
     * Given to recordController only while recording (onRecordSaved) and cleared when the
     * recording ends or is discarded.
     */
    private RecordController.InterruptCallback recordCallback;
    private RecordController recordController;
    private AudioRecordView recordView;

    /**
     * Initializes the audio record tab.
     * @param hub Controller hub for board communication
     */
    public AudioRecordBoard(HashMap<Class, Object> hub) {
        super(hub);
        recordController = new RecordController(context);
        titleCallback = new HoverCallback.DismissCallback() {
            @Override
            public void onDismiss() {
                // While recording, dismissing only resets the record button and the board stays
                // open.
                if (2 == recordState) {
                    recordView.resetRecordButton();
                } else {
                    // Idle: leave the board, with a confirmation when the recordings changed.
                    checkAndStartRecord();
                }
            }
        };
        timelineListener = new TimelineListener() {
            @Override
            public void onMusicLongPress() {}

            @Override
            public void onClipClick(ClipBean item) {}

            @Override
            public void onMusicClick(MusicTimelineItem item) {
                // Clicking an existing clip hands it over to the audio board: the clip is
                // selected, the AUDIO board gets a select_music command from AUDIO_RECORD, and
                // this board closes.
                if (recordView != null && commandHub != null && item != null) {
                    applySelectedClip(item, true, true);
                    BoardController2 controller = commandHub;
                    BoardType type = BoardType.AUDIO;
                    BoardType recordType = BoardType.AUDIO_RECORD;
                    controller.dispatch(type, recordType, "select_music");
                    commandHub.close(recordType);
                }
            }

            @Override
            public void onMusicMove(MusicTimelineItem item, long oldValue, long newValue, int start, int length,
                    PlayState action, MusicListener.LocationType location) {}

            @Override
            public void onMusicDrag(MusicTimelineItem item, MusicListener.LocationType location, float x, float y) {}

            @Override
            public void onOutsideClick(boolean scrolling) {}

            @Override
            public void onMusicLongPressEnd() {}

            @Override
            public void onAddMusicClick() {}
        };
        // Forwards finished engine tasks to dispatchEvent; it is added to the project in onResume
        // and removed in onDataChanged.
        projectListener = new RecordProjectListener(this);
        playerListener = new PlaybackListener() {
            @Override
            public void onSeekStart(int progress, PlayerCallback.SeekSource seekState) {
                AppLog.debug("AudioRecordTab RecordPlayerEvent : onPlayerReady");
            }

            @Override
            public void onSeekProgress(int progress, PlayerCallback.SeekSource seekState) {
                AppLog.debug("AudioRecordTab RecordPlayerEvent : onPlayerPlaying");
                // Each seek step re-checks the time left; updateRecordButton does nothing while
                // recording.
                updateRecordButton(progress);
            }

            @Override
            public void onSeekCancel(int progress, PlayerCallback.SeekSource seekState) {
                AppLog.debug("AudioRecordTab RecordPlayerEvent : onPlayerPause progress = " + progress
                        + " , state = " + recordState + " , seekBoy = "
                        + (seekState == null ? "null" : seekState));
                // Handles a pause. Volume goes back to 100 first because onRecordSaved muted
                // playback to 0 for the recording.
                if (project != null && recordView != null && recordView.getContext() != null) {
                    project.getPlayerApi().getController().setVolume(100);
                    if (1 == recordState) {
                        updateRecordButton(progress);
                    }
                    if (2 == recordState) {
                        // This pause came from the interrupt callback: clear the flag and reset
                        // the button.
                        if (pendingStop) {
                            pendingStop = false;
                            recordView.resetRecordButton();
                        } else {
                            // Any other pause while recording ends the clip at the pause position.
                            syncRecordProgress(progress);
                            // A pause the record button did not make (the end of the storyboard,
                            // the player's own button) leaves it showing Stop: it goes idle too.
                            if (2 == recordView.getRecordBtnState()) {
                                recordView.resetRecordButton();
                            }
                        }
                    }
                }
            }

            @Override
            public void onSeekEnd(int progress, PlayerCallback.SeekSource seekState) {
                AppLog.debug("AudioRecordTab RecordPlayerEvent : onPlayerStop");
                // On stop, a running recording only gets its button reset; this handler does not
                // measure the clip.
                if (project != null && recordView != null && recordView.getContext() != null) {
                    project.getPlayerApi().getController().setVolume(100);
                    if (2 == recordState && recordView != null) {
                        recordView.resetRecordButton();
                    }
                }
            }
        };
        recordCallback = new RecordController.InterruptCallback() {
            @Override
            public void onInterrupt() {
                // Acts only while recording; pendingStop is set before the pause so the pause
                // handler can tell this stop apart from the others.
                if (recordView != null && recordView.getRecordButtonView() != null && stageController != null
                        && 2 == recordState) {
                    pendingStop = true;
                    project.getPlayerApi().getController().pause();
                }
            }
        };
        // Built once here and returned by createView each time.
        recordView = new AudioRecordView(context);
        recordView.setCallback(new AudioRecordView.RecordCallback() {
            @Override
            public void onRecordReset() {
                // Ending a recording: if the player is still playing, pausing hands the finish to
                // the pause handler; if it is already paused, the clip is finished here at the
                // current position.
                if (recordClip == null || project == null) {
                    return;
                }
                if (project.getPlayerApi().getController().isPlaying()) {
                    project.getPlayerApi().getController().pause();
                } else {
                    syncRecordProgress(project.getPlayerApi().getController().getCurrentPosition());
                }
            }

            @Override
            public void onPanelStateChanged(boolean visible) {
                if (titleController != null) {
                    titleController.setVisible(visible);
                }
            }

            @Override
            public void onRecordSaved(String projectId) {
                // Starts a recording: the timeline enters recording mode with a 500 ms minimum
                // length, nothing stays selected, the interrupt callback is armed and the board
                // switches to LOCATION mode.
                stageController.getMusicTimelineApi().setMinLength(500);
                applySelectedClip(null, false, false);
                stageController.getMusicTimelineApi().setRecording(true);

                recordController.setInterruptCallback(recordCallback);

                dataController.setMode(BoardModeHolder.BoardMode.LOCATION);
                project.getPlayerApi().getController().pause();
                // Playback is muted so the storyboard audio is not heard during recording; volume
                // returns to 100 on pause, stop and release.
                project.getPlayerApi().getController().setVolume(0);
                recordState = 2;
                recordClip = new MusicTimelineItem();
                recordClip.recording = true;
                recordClip.title = projectId;
                recordClip.musicType = MusicTimelineItem.ClipType.RECORD;
                recordClip.uniqueId = "def_engine_id";
                // Layer is the next free effect layer id, made relative to the initial layer id.
                recordClip.layerIndex = AudioBoardUtils.getNewEffectLayerId(project)
                        - EffectRangeUtils.getLayerIdInit(true);

                AppLog.debug("AudioBoardTab RecordPlayerEvent : timeLineLevel = " + recordClip.layerIndex);
                // Start is the player position; the length is set only when the recording ends.
                recordClip.startPosition = project.getPlayerApi().getController().getCurrentPosition();
                stageController.getMusicTimelineApi().addMusic(recordClip);
                stageController.getMusicTimelineApi().refresh();
                applySelectedClip(null, false, false);
                int currentTime = project.getPlayerApi().getController().getDisplayPosition();
                // Example: display position 4000 in a 10000 ms storyboard gives position 4000 with
                // length 6000. Under 500 ms left only a toast is shown and playback does not
                // start; otherwise playback is limited to that range and started.
                pendingRange = new VeRange(currentTime, project.getStoryboardApi().getDuration() - currentTime);
                if (pendingRange == null || pendingRange.getmTimeLength() < 500) {
                    ToastUtils.show(recordView.getContext(), AppStringIds.ve_editor_no_enough_time_hint);
                } else {
                    project.getPlayerApi().getController().setPlayRange(pendingRange.getmPosition(),
                            pendingRange.getmTimeLength());
                    project.getPlayerApi().getController().play();
                }
            }

            @Override
            public boolean canRecord() {
                if (project == null || stageController == null || recordView == null
                        || recordView.getContext() == null) {
                    return false;
                }
                // A playing or scrolling timeline refuses the tap and pauses playback, so a later
                // tap can start.
                if (project.getPlayerApi().getController().isPlaying()
                        || stageController.getMusicTimelineApi().isScrolling()) {
                    project.getPlayerApi().getController().pause();
                    return false;
                }

                AppLog.debug("AudioRecordTab : isCanAdd = " + stageController.getMusicTimelineApi().isScrolling());
                if (stageController.getMusicTimelineApi().isScrolling()) {
                    ToastUtils.show(recordView.getContext(),
                            AppStringIds.ve_editor_scrolling_not_allow_add_text_new);
                    return false;
                }

                stageController.commit();
                int currentTime = project.getPlayerApi().getController().getDisplayPosition();
                pendingRange = new VeRange(currentTime, project.getStoryboardApi().getDuration() - currentTime);
                // Same 500 ms rule as onRecordSaved: at display position 9700 of a 10000 ms
                // storyboard only 300 ms remain, so the tap is refused with a toast.
                boolean canRecord =
                        pendingRange != null && pendingRange.getmTimeLength() >= 500;
                if (!canRecord) {
                    ToastUtils.show(recordView.getContext(), AppStringIds.ve_editor_no_enough_time_hint);
                }
                return canRecord;
            }

            @Override
            public void onRecordingToggled(boolean isRecording) {
                pendingPlay = isRecording;
            }

            @Override
            public void onRecordCompleted() {
                // Finishing the session leaves recording mode, clears the timeline selection and
                // closes the board.
                stageController.getMusicTimelineApi().setRecording(false);
                stageController.selectItem(null, false);
                if (commandHub != null) {
                    commandHub.close(BoardType.AUDIO_RECORD);
                }
            }
        });
    }

    @Override
    public View createView() {
        return recordView;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    /**
     * Leaves the board, asking for confirmation first when the recordings changed.
     *
     * @return true if the confirmation dialog was shown, false otherwise
     */
    private boolean checkAndStartRecord() {
        if (project == null || titleController == null || recordView == null) {
            return false;
        }
        BoardStatistics.onBoardExit("\u5f55\u97f3");
        // Group 11 holds the recording effects. When they still match the snapshot from
        // bindProject, the board closes without a dialog and false is returned.
        List<EffectDataModel> latestList = project.getEffectApi().getEffectList(11);
        boolean needRecord = EffectDataModel.isRecordListChange(originalEffects, latestList);
        if (!needRecord) {
            commandHub.close(BoardType.AUDIO_RECORD);
            titleController.detachCallback();
            return false;
        }
        // Changed list: confirming undoes the engine to the Audio_Record backup registered in
        // bindProject and then closes. Cancelling closes and keeps the new recordings. True is
        // returned at once, before the user answers.
        ConfirmDialogHelper.showConfirmDialog(recordView.getContext(),
                new ConfirmDialogHelper.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        project.getEngineController().undoToBackup("Audio_Record");
                        titleController.detachCallback();
                        commandHub.close(BoardType.AUDIO_RECORD);
                    }

                    @Override
                    public void onCancel() {
                        commandHub.close(BoardType.AUDIO_RECORD);
                        titleController.detachCallback();
                    }
                });

        return true;
    }

    /**
     * Updates the record button based on available recording time.
     * 
     * @param currentTime Current playback time
     */
    private void updateRecordButton(int currentTime) {
        // Ignored while recording, so the button keeps its Stop role.
        if (project == null
                || project.getPlayerApi() == null
                || project.getPlayerApi().getController() == null
                || 2 == recordState) {
            return;
        }
        // Example: duration 10000 and time 9600 leave 400 ms, under 500, so the button is
        // disabled; at 9500 exactly 500 remain and it is enabled.
        boolean enable = (project.getStoryboardApi().getDuration() - currentTime)
                >= 500;
        recordView.setRecordBtnEnable(enable);
    }

    /**
     * Updates the time text and record button state based on current playback time.
     * 
     * @param currentTime Current playback time
     */
    private void updateTimeText(int currentTime) {
        if (project == null
                || project.getPlayerApi() == null
                || project.getPlayerApi().getController() == null) {
            return;
        }
        // Recording is allowed when group 11 has room at the player's current position. That
        // position can differ from the currentTime argument, which is used for the clip lookup
        // below.
        boolean enableRecord = AudioBoardUtils.hasRoomForEffect(
                project, project.getPlayerApi().getController().getCurrentPosition(),
                11);
        EffectDataModel targetEffect = AudioBoardUtils.findEffectAt(
                project, 11, currentTime);
        boolean hasTime = targetEffect != null && targetEffect.getDestRange() != null;
        recordView.setRecordBtnEnable(enableRecord);
        // Shows the length of the recording under currentTime, or -1 when there is none.
        recordView.setTimeText(hasTime ? targetEffect.getDestRange().getmTimeLength() : -1L);
    }

    /**
     * Finishes the running recording at the current playback time.
     * 
     * @param currentTime Current playback time
     */
    private void syncRecordProgress(int currentTime) {
        // Ends the running recording. The clip length is the playhead minus the start, for example
        // 5000 - 2000 = 3000. A playhead before the start is ignored, and so is a recording that
        // has already ended (a later Stop or done must not add it twice).
        if (project == null
                || recordClip == null || recordView == null || 2 != recordState) {
            return;
        }
        long startTime = recordClip.startPosition;
        if (startTime < 0 || currentTime < 0 || startTime > currentTime) {
            return;
        }
        recordClip.length = currentTime - startTime;
        // The recorder stops here and its file becomes the clip's source; the board then returns
        // to idle, leaves recording mode and switches to FINE_TUNE mode.
        recordClip.filePath = recordView.stopRecordingAndGetPath();
        recordState = 1;
        pendingStop = false;

        stageController.getMusicTimelineApi().setRecording(false);
        recordController.setInterruptCallback(null);
        dataController.setMode(BoardModeHolder.BoardMode.FINE_TUNE);
        boolean added = AudioBoardUtils.addRecordEffect(project, recordClip);
        // If the engine refuses the new effect, the placeholder clip is taken off the timeline and
        // the time text is cleared.
        if (!added) {
            stageController.getMusicTimelineApi().removeMusic(recordClip);
            recordView.setTimeText(null);
        }
    }

    /**
     * Refreshes the music range based on the audio timeline item.
     * 
     * @param item The audio timeline item
     */
    private void refreshMusicRange(MusicTimelineItem item) {
        if (project == null || item == null) {
            return;
        }
        int groupId = AudioBoardUtils.beanToGroupId(item);
        // A clip that maps to no group (-1) leaves musicRange unchanged.
        if (-1 == groupId) {
            return;
        }
        // Range comes from the effects of the clip's group and the storyboard duration.
        musicRange = AudioBoardUtils.computeInsertableRange(
                project.getEffectApi().getEffectList(groupId), item,
                project.getStoryboardApi().getDuration());
    }

    /**
     * Selects the audio clip on the timeline.
     * 
     * @param clip The selected audio timeline item
     * @param toTimeline Whether to keep the clip as the selected one
     * @param state Passed on to the timeline selection
     */
    private void applySelectedClip(MusicTimelineItem clip, boolean toTimeline, boolean state) {
        // With toTimeline false the field is cleared even when a clip is passed; the timeline
        // still receives clip and state.
        selectedClip = toTimeline ? clip : null;
        TimelineApi timeline = stageController;
        if (timeline != null) {
            timeline.selectItem(clip, state);
        }
    }

    /**
     * Dispatches a task event to the appropriate handler.
     * 
     * @param task The task to dispatch
     */
    void dispatchEvent(BaseTask task) {
        // Called by RecordProjectListener for each finished engine task. Only add, delete and
        // range tasks are routed; any other task is dropped.
        if (stageController == null || task == null) {
            return;
        }
        if (task instanceof EffectAddAction) {
            onEffectAdded(task);
        } else if (task instanceof EffectDeleteAction) {
            onEffectDeleted(task);
        } else if (task instanceof EffectRangeOperate) {
            onOperateRangeComplete(task);
        }
    }

    /**
     * Handles the completion of an effect range operation.
     * 
     * @param task The completed task
     */
    private void onOperateRangeComplete(BaseTask task) {
        if (project == null || stageController == null) {
            return;
        }
        // Only logs; a range task changes no board state.
        LogUtils.d("RangeUtils : ", " operateRangeComplete");
    }

    /**
     * Handles the addition of an effect.
     * 
     * @param task The completed task
     */
    private void onEffectAdded(BaseTask task) {
        if (project == null || stageController == null) {
            return;
        }
        EffectAddAction effectAddAction = (EffectAddAction) task;
        if (effectAddAction == null) {
            return;
        }
        // Only group 11, the recording effects, is handled.
        if (effectAddAction.getGroupId() != 11) {
            return;
        }

        EffectDataModel model = effectAddAction.getEffectDataModel();
        // The engine model is copied into recordClip, reusing it when present, and the result
        // becomes the selected clip marked as a finished record.
        if (recordClip == null) {
            recordClip = new MusicTimelineItem();
        }
        selectedClip = EffectClipFactory.fillMusicItem(
                model, recordClip, project.getStoryboardApi().getDuration());
        selectedClip.musicType = MusicTimelineItem.ClipType.RECORD;
        selectedClip.recording = false;
        refreshMusicRange(selectedClip);

        // Restores the full storyboard play range that onRecordSaved narrowed to pendingRange.
        project.getPlayerApi().getController().setPlayRange(0, project.getStoryboardApi().getDuration());
        updateTimeText(project.getPlayerApi().getController().getCurrentPosition());
        // Brings the record button back when the view last reported recording toggled on.
        if (recordView != null && pendingPlay) {
            recordView.restoreRecordButton();
        }
    }

    /**
     * Handles the deletion of an effect.
     * 
     * @param task The completed task
     */
    private void onEffectDeleted(BaseTask task) {
        if (stageController == null || project == null) {
            return;
        }
        EffectDeleteAction deleteAction = (EffectDeleteAction) task;
        if (deleteAction == null) {
            return;
        }
        if (deleteAction.getGroupId() != 11) {
            return;
        }
        // A deleted recording clears the selection and refreshes the button and time text at the
        // player position.
        selectedClip = null;
        updateTimeText(project.getPlayerApi().getController().getCurrentPosition());
    }

    @Override
    public void onDataChanged(Object message) {
        if (project != null) {
            // Undoes the registrations made in onResume and switches the stage to layout mode
            // L122; onResume sets L137.
            project.removeEventListener(projectListener);
        }
        if (project != null) {
            project.getPlayerApi().getGroupListeners().unregister(playerListener);
        }

        stageController.setOtherListener(ViewConfigurator.LayoutMode.L122);
    }

    /**
     * Handles the back action.
     * @return always true
     */
    @Override
    public boolean needsRefresh() {
        // Back while recording only resets the record button and keeps the board open.
        if (2 == recordState) {
            recordView.resetRecordButton();
            return true;
        }
        // When the dialog is shown, it handles the exit itself.
        if (checkAndStartRecord()) {
            return true;
        }
        // Otherwise recording mode, the interrupt callback and the selection are cleared and the
        // timeline returns to Music editing; true is returned on every path.
        stageController.getMusicTimelineApi().setRecording(false);
        recordController.setInterruptCallback(null);
        applySelectedClip(null, false, false);
        stageController.setEditMode(TimelineView.EditMode.Music);
        return true;
    }

    @Override
    public void bindProject(EngineProject project) {
        super.bindProject(project);
        this.project = project;
        if (recordView != null) {
            recordView.setQEWorkSpace(project);
        }
        if (project != null) {
            project.getPlayerApi().getGroupListeners().register(playerListener);
            // Snapshot and backup are taken on bind, so leaving can compare against, and undo back
            // to, the state before any recording.
            originalEffects = EffectDataModel.cloneEffectDataLists(
                    project.getEffectApi().getEffectList(11));
            project.getEngineController().registerBackup("Audio_Record");
        }
    }

    @Override
    public void onResume() {
        // Takes over the title bar callback and the Music edit mode while the board is shown.
        if (titleController != null) {
            titleController.setVisible(true);
            titleController.attachCallback(titleCallback);
            stageController.setEditMode(TimelineView.EditMode.Music);
        }
        if (project != null) {
            project.addEventListener(projectListener);
        }
        stageController.getMusicTimelineApi().setListener(timelineListener);
        if (project != null) {
            project.getPlayerApi().getGroupListeners().register(playerListener);
            // Button state is set from the display position, the same value canRecord and
            // onRecordSaved use.
            updateRecordButton(project.getPlayerApi().getController().getDisplayPosition());
        }
        stageController.setOtherListener(ViewConfigurator.LayoutMode.L137);
    }

    @Override
    public void onPause() {
        // Pausing the board drops any recording in progress before the base pause runs.
        stopRecording();
        super.onPause();
    }

    private void stopRecording() {
        if (recordView == null) {
            return;
        }
        // Checks the view's button state, not recordState. The clip is discarded: it is removed
        // from the timeline and no effect is added, unlike in syncRecordProgress.
        if (2 == recordView.getRecordBtnState()) {
            project.getPlayerApi().getController().pause();
            recordState = 1;
            pendingStop = false;

            stageController.getMusicTimelineApi().setRecording(false);
            recordController.setInterruptCallback(null);
            dataController.setMode(BoardModeHolder.BoardMode.FINE_TUNE);

            stageController.getMusicTimelineApi().removeMusic(recordClip);
            recordView.setTimeText(null);
            recordClip = null;
            recordView.resetRecordButton();
        }
    }

    @Override
    public void release() {
        super.release();
        if (titleController != null) {
            // Hands the title bar back, undoes the mute from onRecordSaved and drops the
            // Audio_Record backup registered in bindProject.
            titleController.setVisible(true);
            titleController.detachCallback();
        }
        if (project != null) {
            project.getPlayerApi().getController().setVolume(100);
            project.getEngineController().unregisterBackup("Audio_Record");
        }
    }

}
