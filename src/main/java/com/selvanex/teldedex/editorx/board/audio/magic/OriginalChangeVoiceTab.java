/*
 * Runs a board that changes the pitch of the clip under the playhead and restricts playback to
 * that clip. bindProject stores the project, registers the playback and task listeners, snapshots
 * the clip list, registers an engine backup under pageKey and fills the view through
 * updateVoiceView. The view's callbacks apply pitch, seek within the clip and gate confirmation
 * behind a purchase check. Every clip lookup goes through getCurrentTimelineItem, which resolves
 * the clip from the player position, so the board seeks to its clip's start before relying on it.
 * Leaving through the title dismiss or back press compares tones with the snapshot and offers to
 * undo to the backup, and release restores the full play range and unregisters the listeners.
 */
package com.selvanex.teldedex.editorx.board.audio.magic;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.editorx.board.BaseBoard;
import com.selvanex.teldedex.editorx.board.audio.base.AudioBoardUtils;
import com.selvanex.teldedex.editorx.board.behavior.EditorXBehaviour;
import com.selvanex.teldedex.editorx.controller.title.HoverCallback;
import com.selvanex.teldedex.editorx.controller.vip.VipController;
import com.selvanex.teldedex.editorx.iap.dialog.VipPurchaseDialog;
import com.selvanex.teldedex.editorx.e.ConfirmDialogHelper;
import com.selvanex.teldedex.module.iap.IapProduct;
import com.selvanex.teldedex.module.iap.TemplateCategory;
import com.selvanex.teldedex.router.editor.studio.BoardType;
import com.selvanex.teldedex.sdk.edit.action.SoundToneAction;
import com.selvanex.teldedex.supertimeline.bean.ClipBean;
import com.selvanex.teldedex.supertimeline.bean.TimelineItem2;
import com.selvanex.mobile.engine.model.ClipModelV2;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.event.ProjectEventListener;
import com.selvanex.mobile.engine.project.playback.PlayerCallback;
import com.selvanex.mobile.engine.project.playback.PlaybackListener;
import com.selvanex.mobile.engine.work.BaseTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OriginalChangeVoiceTab extends BaseBoard {
    /**
     * Key for the engine backup: registered in bindProject, rolled back to in tryExit,
     * unregistered in release.
     */
    private final String pageKey = "Original_Change_Voice";
    private OriginalChangeVoiceView changeVoiceView;
    /**
     * Snapshot taken in bindProject; tryExit compares the live clip list against it to decide
     * whether to ask before leaving.
     */
    private List<ClipModelV2> originalClips;
    /**
     * Only value 1 makes the board reopen the clip board on exit; onRestore sets it and falls back
     * to 0 when the data is not an int.
     */
    private int entryType = 0; // 0默认 1：镜头剪辑进入，2：时间轴进入
    private EngineProject project;
    /**
     * Set by updateVoiceView and seekToCurrentClip; the seek callbacks use its start time to
     * convert between absolute and clip-relative times and do nothing while it is null.
     */
    private ClipModelV2 currentClip;
    private ProjectEventListener projectEventListener;

    public OriginalChangeVoiceTab(HashMap<Class, Object> map) {
        super(map);
        // Created here but only attached in bindProject and onResume; onDataChanged and release
        // detach it.
        projectEventListener = new TabEventListener(this);
        // Only seek progress updates the view; the other events only log.
        playbackListener = new PlaybackListener() {
            @Override
            public void onSeekStart(int progress, PlayerCallback.SeekSource source) {
                AppLog.log("OriginalChangeVoiceTab RecordPlayerEvent : onPlayerReady");
            }

            @Override
            public void onSeekProgress(int progress, PlayerCallback.SeekSource source) {
                if (currentClip == null || changeVoiceView == null) {
                    return;
                }
                int startPos = project.getClipApi().getClipStartTime(currentClip.getUniqueId());
                // Converts the absolute player time to clip-relative time, e.g. a clip starting at
                // 5000 with progress 6200 gives 1200 for the view.
                int abProgress = progress - startPos;
                AppLog.log("OriginalChangeVoiceTab RecordPlayerEvent : onPlayerPlaying progress = " + progress + " , startPos = " + startPos + " , progress - startPos = " + abProgress);
                changeVoiceView.setCurrentTime(abProgress);
            }

            @Override
            public void onSeekEnd(int progress, PlayerCallback.SeekSource source) {
                AppLog.log("OriginalChangeVoiceTab RecordPlayerEvent : onPlayerPause progress = " + progress);
            }

            @Override
            public void onSeekCancel(int progress, PlayerCallback.SeekSource source) {
                AppLog.log("OriginalChangeVoiceTab RecordPlayerEvent : onPlayerStop");
            }
        };
        changeVoiceView = new OriginalChangeVoiceView(context, vipController);
        changeVoiceView.setCallback(new OriginalChangeVoiceView.ChangeVoiceListener() {
            @Override
            public int getDefaultValue() {
                // Falls back to 0 when there is no stage controller or no clip under the playhead;
                // otherwise the clip's current sound tone.
                if (stageController == null) {
                    return 0;
                }

                TimelineItem2 timelineItem = getCurrentTimelineItem();
                if (!(timelineItem instanceof ClipBean)) {
                    return 0;
                }

                return AudioBoardUtils.getClipSoundTone(project, timelineItem);
            }

            @Override
            public void onVoiceChanged(int voiceMode, int progress, int min) {
                applyPitch(voiceMode, progress, min);
            }

            @Override
            public void onSeek(long progress) {
                // Converts clip-relative progress back to absolute time, e.g. start 5000 plus
                // progress 1200 seeks to 6200; skipped when the start is negative or the target is
                // past the project duration.
                if (project == null || currentClip == null) {
                    return;
                }
                int startPos = project.getClipApi().getClipStartTime(currentClip.getUniqueId());
                if (startPos < 0) {
                    return;
                }
                long duration = startPos + progress;
                if (duration <= project.getEngine().getDuration()) {
                    project.getPlayerApi().getController().seekTo((int) duration, PlayerCallback.SeekSource.MAGIC_VOICE);
                }
            }

            @Override
            public boolean onConfirm(boolean backToClip) {
                // When checkPurchase returns true, onConfirm returns true and the board stays
                // open; a not-purchased result opens the purchase dialog, whose confirm switches
                // the view back to its first tab.
                if (vipController.checkPurchase(getActivity(), new VipController.ResultListener() {
                    @Override
                    public void onResult(boolean isPurchased, ArrayList<IapProduct> purchases) {
                        if (!isPurchased) {
                            new VipPurchaseDialog(getActivity(), TemplateCategory.voiceChanger.getFrom(),
                                    TemplateCategory.voiceChanger.getProductInfo().getId(), vipController,
                                    new VipDialogCallback(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (changeVoiceView != null) {
                                                changeVoiceView.clickFirstTab();
                                            }
                                        }
                                    })).buildDialog().showWhenReady();
                        }
                    }
                }, IapProduct.VIP_MAGIC_SOUND)) {
                    return true;
                }
                // With no purchase block, the board closes only when the caller asks to go back to
                // the clip.
                if (backToClip) {
                    backToClipBoard();
                }
                return false;
            }
        });

        // dismissCallback is a field initializer, so it is already set here: instance initializers
        // run after super(map) and before this constructor body. Any previous title callback is
        // replaced so dismissing the title runs tryExit.
        titleController.setVisible(true);
        titleController.detachCallback();
        titleController.attachCallback(dismissCallback);
    }

    @Override
    public View createView() {
        return changeVoiceView;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void release() {
        // Title is reset and the play range widened to the whole project, then the player is
        // re-seeked to its current position, with a negative position clamped to 0, before the
        // backup and both listeners are removed.
        if (titleController != null) {
            titleController.setVisible(true);
            titleController.detachCallback();
        }
        if (project != null) {
            project.getPlayerApi().getController().setPlayRange(0, project.getEngine().getDuration());
            int currPos = project.getPlayerApi().getController().getCurrentPosition();
            AppLog.log("OriginalChangeVoiceTab : currPos = " + currPos);
            int currentTime = currPos >= 0 ? currPos : 0;
            project.getPlayerApi().getController().seekTo(currentTime, PlayerCallback.SeekSource.MAGIC_VOICE);
            project.getEngineController().unregisterBackup(pageKey);
            project.removeEventListener(projectEventListener);
            project.getPlayerApi().getGroupListeners().unregister(playbackListener);
        }
    }

    /**
     * Does nothing when no clip is under the playhead; otherwise pitch is applied to that clip by
     * mode, progress and minimum.
     */
    private void applyPitch(int voiceMode, int progress, int min) {
        TimelineItem2 timelineItem = getCurrentTimelineItem();
        if (timelineItem == null) {
            return;
        }
        AudioBoardUtils.applyPitchByType(project, timelineItem, voiceMode, progress, min);
    }

    /**
     * Runs after a tone action finishes: re-resolves the clip under the playhead, limits playback
     * to it, seeks to its start and resets the view's time to 0.
     */
    private void seekToCurrentClip(BaseTask task) {
        if (project == null || !(stageController != null && changeVoiceView != null)) {
            return;
        }
        TimelineItem2 timelineItem = getCurrentTimelineItem();
        if (!(timelineItem instanceof ClipBean)) {
            return;
        }
        ClipBean clipBean = (ClipBean) timelineItem;
        currentClip = project.getClipApi().getClipByUniqueId(clipBean.uniqueId);
        if (currentClip == null) {
            return;
        }
        int startPos = project.getClipApi().getClipStartTime(currentClip.getUniqueId());
        // Range is passed as the clip's start and its trim length minus one, e.g. start 5000 and
        // length 3000 give (5000, 2999).
        project.getPlayerApi().getController().setPlayRange(startPos, currentClip.getClipTrimLength() - 1);
        // Seeking to the clip's start keeps the player inside this clip, so later
        // getCurrentTimelineItem calls resolve the same clip.
        project.getPlayerApi().getController().seekTo(startPos, PlayerCallback.SeekSource.MAGIC_VOICE);
        changeVoiceView.setCurrentTime(0);
    }

    /**
     * Always closes this board; the clip board is reopened only when the board was entered from
     * clip editing.
     */
    private void backToClipBoard() {
        commandHub.close(BoardType.AUDIO_ORIGINAL_CHANGE_VOICE);
        if (1 == entryType) {
            commandHub.dispatch(BoardType.CLIP, BoardType.AUDIO_ORIGINAL_CHANGE_VOICE, null);
        }
    }

    /**
     * Same reopen rule as backToClipBoard but without closing, and guarded against a missing
     * command hub.
     */
    private void returnToClip() {
        if (commandHub != null && 1 == entryType) {
            commandHub.dispatch(BoardType.CLIP, BoardType.AUDIO_ORIGINAL_CHANGE_VOICE, null);
        }
    }

    /**
     * Loads the pitch code, sound tone, file path, id, trim length, project duration and pip flag
     * of the clip under the playhead into the view, then limits playback to that clip and seeks to
     * its start. Returns early if the project, stage controller, view or clip is missing.
     */
    private void updateVoiceView() {
        if (project == null || !(stageController != null && changeVoiceView != null)) {
            return;
        }
        TimelineItem2 timelineItem = getCurrentTimelineItem();
        if (!(timelineItem instanceof ClipBean)) {
            return;
        }
        int voiceMode = AudioBoardUtils.getClipPitchCode(project, timelineItem);
        ClipBean clipBean = (ClipBean) timelineItem;
        currentClip = project.getClipApi().getClipByUniqueId(clipBean.uniqueId);
        if (currentClip == null) {
            return;
        }

        int clipSoundTone = AudioBoardUtils.getClipSoundTone(project, timelineItem);
        changeVoiceView.setData(clipBean.filePath, clipBean.uniqueId, voiceMode, clipSoundTone, currentClip.getClipTrimLength(),
                project.getEngine().getDuration(), currentClip.isPipScene());

        int startPos = project.getClipApi().getClipStartTime(currentClip.getUniqueId());
        project.getPlayerApi().getController().setPlayRange(startPos, currentClip.getClipTrimLength() - 1);
        project.getPlayerApi().getController().seekTo(startPos, PlayerCallback.SeekSource.MAGIC_VOICE);
    }

    /**
     * Returns true only when the confirm dialog is shown; it returns false both when it closes
     * directly and when the project, title controller or view is missing.
     */
    private boolean tryExit() {
        if (project == null || !(titleController != null && changeVoiceView != null)) {
            return false;
        }
        EditorXBehaviour.reportClickExitSecondPage("变声");

        List<ClipModelV2> curClips = project.getClipApi().getClipList();
        boolean isClipToneChange = ClipModelV2.isClipToneChange(originalClips, curClips);
        // No tone differs from the snapshot, so the board closes without touching the backup.
        if (!isClipToneChange) {
            commandHub.close(BoardType.AUDIO_ORIGINAL_CHANGE_VOICE);
            titleController.detachCallback();
            returnToClip();
            return false;
        }

        // Tone was changed: ask the user before leaving the board
        ConfirmDialogHelper.showConfirmDialog(changeVoiceView.getContext(), new ConfirmDialogHelper.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Discards every edit made on this board by rolling the engine back to the backup
                // registered in bindProject.
                project.getEngineController().undoToBackup(pageKey);
                titleController.detachCallback();
                commandHub.close(BoardType.AUDIO_ORIGINAL_CHANGE_VOICE);
                returnToClip();
            }

            @Override
            public void onCancel() {
                // Cancel keeps the edits; the board closes the same way.
                commandHub.close(BoardType.AUDIO_ORIGINAL_CHANGE_VOICE);
                titleController.detachCallback();
                returnToClip();
            }
        });
        return true;
    }

    /**
     * Maps the player position to the engine clip there, then to its timeline item by unique id.
     * Returns null for a negative position, no clip, an empty id or a non-clip item; project must
     * already be bound because it is used unchecked.
     */
    private TimelineItem2 getCurrentTimelineItem() {
        long currPlayerPos = project.getPlayerApi().getController().getCurrentPosition();
        if (currPlayerPos < 0) {
            AppLog.log("OriginalChangeVoiceTab : currPlayerPos < 0, currPlayerPos = " + currPlayerPos);
            return null;
        }

        // The board seeks to its clip's start, so the clip is the one the player position is in.
        ClipModelV2 clipModelV2 = project.getClipApi().getClipAt(currPlayerPos);
        if (clipModelV2 == null || TextUtils.isEmpty(clipModelV2.getUniqueId())) {
            AppLog.log("OriginalChangeVoiceTab : currPlayerPos = " + currPlayerPos + " , clipModelV2 == null ? "
                    + (clipModelV2 == null ? "null" : " , uniqueId = " + clipModelV2.getUniqueId()));
            return null;
        }
        TimelineItem2 timelineItem = stageController.getClipApiHolder().findClip(clipModelV2.getUniqueId());
        if (!(timelineItem instanceof ClipBean)) {
            return null;
        }

        return timelineItem;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    @Override
    public boolean needsRefresh() {
        // If the view consumes the back press, false is returned and the board stays; otherwise
        // tryExit runs and true is returned whether or not a dialog was shown.
        boolean b = changeVoiceView != null && changeVoiceView.onBackPressed();
        if (b) {
            return false;
        }
        tryExit();
        return true;
    }

    @Override
    public void onRestore(Object data) {
        super.onRestore(data);
        // Null data leaves entryType unchanged.
        if (data == null) {
            return;
        }
        try {
            // Non-Integer data throws ClassCastException here, which resets entryType to 0 and
            // skips the entry report.
            int intData = (int) data;
            entryType = intData;
            // Entry source label: 2 means timeline, 1 means clip editing, anything else an empty
            // label.
            EditorXBehaviour.reportVoiceChangerPageEnter(2 == intData ? "时间轴" : (1 == intData ? "镜头剪辑功能" : ""));
        } catch (Exception e) {
            entryType = 0;
        }
    }

    @Override
    public void onResume() {
        // Refreshes the view and re-adds the task listener that onDataChanged removed.
        updateVoiceView();
        if (project != null) {
            project.addEventListener(projectEventListener);
        }
    }

    @Override
    public void onDataChanged(Object data) {
        // Detaching means finished tone actions no longer re-seek until onResume adds the listener
        // back.
        if (project != null) {
            project.removeEventListener(projectEventListener);
        }
    }

    void handleTask(BaseTask task) {
        if (!(stageController != null)) {
            return;
        }
        if (task == null) {
            return;
        }
        // Only tone actions trigger the re-seek; other finished tasks are ignored.
        if (task instanceof SoundToneAction) {
            seekToCurrentClip(task);
        }
    }

    @Override
    public void bindProject(EngineProject engineProject) {
        // Order matters: the snapshot and backup are taken before updateVoiceView and before any
        // pitch edit, so tryExit compares against, and undoes to, the state at entry.
        super.bindProject(engineProject);
        project = engineProject;
        if (engineProject != null) {
            engineProject.getPlayerApi().getGroupListeners().register(playbackListener);
        }
        if (changeVoiceView != null) {
            changeVoiceView.setWorkSpace(engineProject);
        }
        if (engineProject != null) {
            engineProject.addEventListener(projectEventListener);
            // This snapshot is what tryExit later compares tones against.
            originalClips = ClipModelV2.cloneClipModelLists(engineProject.getClipApi().getClipList());
            engineProject.getEngineController().registerBackup(pageKey);
        }
        updateVoiceView();
    }

    /**
     * Runs tryExit when the title's hover panel is dismissed.
     */
    private final HoverCallback.DismissCallback dismissCallback = new HoverCallback.DismissCallback() {
        @Override
        public void onDismiss() {
            tryExit();
        }
    };

    /**
     * Assigned in the constructor, registered in bindProject and unregistered in release.
     */
    private PlaybackListener playbackListener;
}
