/*
 * Lets the user trim a music effect on the timeline and set its volume, previewing the result
 * through a music player driven by EventBus messages. The constructor builds the view and player
 * and wires the view's callbacks. bindProject, onRestore and onShow each call loadEffect, which
 * does its work only once the project, the view and the restored data are all present. loadEffect
 * keeps an untouched clone of the engine's effect as a baseline and a second clone for editing.
 * When the title bar is dismissed, the two clones are compared and, if they differ, a dialog
 * decides whether to roll the project back to the backup registered at bind time. Finished engine
 * tasks come back through AudioTrimEngineListener to close the board or refresh the timeline.
 */
package com.selvanex.teldedex.editorx.board.audio.trim;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.common.FileUtils;
import com.selvanex.teldedex.editorx.board.BaseBoard;
import com.selvanex.teldedex.editorx.board.audio.base.AudioBoardUtils;
import com.selvanex.teldedex.editorx.board.behavior.EditorXBehaviour;
import com.selvanex.teldedex.editorx.controller.timeline.EffectClipFactory;
import com.selvanex.teldedex.editorx.controller.title.HoverCallback;
import com.selvanex.teldedex.editorx.e.ConfirmDialogHelper;
import com.selvanex.teldedex.explorer.music.MusicController;
import com.selvanex.teldedex.explorer.music.event.IapModuleHost;
import com.selvanex.teldedex.explorer.music.event.MusicPlayInfo;
import com.selvanex.teldedex.explorer.music.event.MusicStateEvent;
import com.selvanex.teldedex.router.editor.studio.BoardType;
import com.selvanex.teldedex.sdk.effect.EffectPathUpdateOperate;
import com.selvanex.teldedex.supertimeline.bean.MusicTimelineItem;
import com.selvanex.teldedex.supertimeline.bean.TimelineItem2;
import com.selvanex.teldedex.timeline.fixed.DragSide;
import com.selvanex.teldedex.timeline.fixed.music.MusicBean;
import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.effect.EffectAudioInfo;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.event.ProjectEventListener;
import com.selvanex.mobile.engine.work.BaseTask;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudioTrimBoard extends BaseBoard {
    private AudioTrimView trimView;
    private EngineProject project3;
    //当前编辑的音效
    private EffectDataModel workingModel;
    /**
     * Baseline clone of the engine's effect, taken when the effect is loaded; it is not edited
     * afterwards, so it still holds the values from before editing.
     */
    private EffectDataModel sourceModel;
    //播放器
    private MusicController playerManager;
    /**
     * Latest data from onRestore, kept because bindProject and onShow may run before or after it
     * and each retries loadEffect with it.
     */
    private Object pendingData;
    /**
     * Key for the engine backup: registered in bindProject, restored by undoToBackup in the
     * dialog, and unregistered in release.
     */
    private final String boardTag = "Audio_Trim";

    private HoverCallback.DismissCallback titleCallback = new HoverCallback.DismissCallback() {
        @Override
        public void onDismiss() {
            trySaveTrim();
        }
    };

    /**
     * Added in onResume and removed in onDataChanged and release, so engine events reach
     * onEngineEvent only while the board is active.
     */
    private ProjectEventListener projectListener = new AudioTrimEngineListener(AudioTrimBoard.this);

    @Override
    public void onResume() {
        if (titleController != null) {
            titleController.setVisible(true);
            titleController.attachCallback(titleCallback);
        }
        if (project3 != null) {
            project3.addEventListener(projectListener);
        }
        if (playerManager != null) {
            playerManager.resume();
        }

    }

    @Override
    public void bindProject(EngineProject engineProject) {
        super.bindProject(engineProject);
        this.project3 = engineProject;
        loadEffect(pendingData);
        // Registered after the effect is loaded, so undoToBackup later returns the project to its
        // state before any trim or volume edit.
        engineProject.getEngineController().registerBackup(boardTag);

    }

    @Override
    public void onRestore(Object data) {
        super.onRestore(data);
        pendingData = data;
        loadEffect(pendingData);
    }

    /**
     * Returns silently until project, view and data all exist, and ignores data that is not a
     * MusicTimelineItem or whose group id is negative.
     */
    private void loadEffect(Object bean) {
        if (project3 == null || trimView == null || bean == null) {
            return;
        }
        if (!(bean instanceof MusicTimelineItem)) {
            return;
        }
        MusicTimelineItem musicBean = (MusicTimelineItem) bean;
        int groupId = AudioBoardUtils.beanToGroupId(musicBean);
        if (groupId < 0) {
            return;
        }
        if (project3 != null) {
            sourceModel = project3.getEffectApi().getEffect(musicBean.uniqueId, groupId);
        }
        if (sourceModel == null) {
            return;
        }
        try {
            // Clones the engine's model so that edits never touch the object the engine holds.
            sourceModel = sourceModel.clone();
        } catch (final CloneNotSupportedException e) {
            e.printStackTrace();
            return;
        }
        if (sourceModel.mAudioInfo == null) {
            sourceModel.mAudioInfo = new EffectAudioInfo();
        }
        // Fills an empty title from the file name before the second clone, so baseline and working
        // copy carry the same title.
        if (TextUtils.isEmpty(sourceModel.mAudioInfo.musicTitle)) {
            sourceModel.mAudioInfo.musicTitle = FileUtils.getFileName(musicBean.filePath);
        }
        try {
            // A second independent clone, so that hasTrimChanges can compare the edited values
            // against the untouched baseline.
            workingModel = sourceModel.clone();
        } catch (final CloneNotSupportedException e) {
            e.printStackTrace();
            return;
        }
        trimView.bindEffectModel(workingModel, project3.getEngine().getDuration());
        trimView.setVolume(sourceModel.audioVolume);
    }


    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void onDataChanged(Object data) {
        // Detaches the engine listener and releases the player; onResume adds the listener back
        // and resumes the player.
        if (project3 != null) {
            project3.removeEventListener(projectListener);
        }
        if (playerManager != null) {
            AppLog.log("AudioTrimAbc release : onPause mPlayerManager release");
            playerManager.release();
        }
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    @Override
    public View createView() {
        return trimView;
    }

    @Override
    public boolean needsRefresh() {
        return false;
    }

    @Override
    public void onShow() {
        super.onShow();
        loadEffect(pendingData);

    }

    @Override
    public void release() {
        // Undoes the setup done by the constructor and onResume: shows the title again, restores
        // clip touch, leaves EventBus, stops playback and drops the listener and backup.
        if (titleController != null) {
            titleController.setVisible(true);
        }
        clipController.setTouchHidden(false);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (playerManager != null) {
            playerManager.stop();
        }
        if (project3 != null) {
            project3.removeEventListener(projectListener);
            project3.getEngineController().unregisterBackup(boardTag);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (playerManager != null) {
            AppLog.log("AudioTrimAbc release : onActivityPause mPlayerManager release");
            playerManager.release();
        }
    }

    public AudioTrimBoard(HashMap<Class, Object> paramMap) {
        super(paramMap);

        // Hides clip touch while the board is open; release restores it.
        clipController.setTouchHidden(true);
        trimView = new AudioTrimView(context);
        playerManager = new MusicController(getActivity());
        // Required for onEventMainThread to receive player state events; release unregisters it.
        EventBus.getDefault().register(this);
        trimView.setCallback(new AudioTrimView.TrimListener() {
            @Override
            public void onVolumeChanged(int volume) {
                // Applies the volume to the engine model and also sends it to the preview player,
                // so both stay in step.
                applyVolume(volume);
                postVolumeChange(volume);
            }

            @Override
            public void onTrimChanged(int eventType, long startMills, long endMills, DragSide dragSide) {
                startOrTrimPlayer(eventType, startMills, endMills, dragSide);
            }

            @Override
            public void onRangeChanged(long startMills, long endMills) {
                startPlayerAt(startMills, endMills);
            }

            @Override
            public void onConfirm(String beanStr, MusicBean filePathBean) {
                // Only closes the board; changes already reach the project through onBeanUpdated
                // and volume edits.
                commandHub.close(BoardType.AUDIO_TRIM);
            }

            @Override
            public void onBeanUpdated(String beans, MusicBean bean) {
                // Writes the trim from the view into the project, using both the working and the
                // baseline model.
                AudioBoardUtils.applyMusicTrim(project3, workingModel, sourceModel, bean);
            }
        });
    }

    /**
     * Returns true only when the confirm dialog is shown; every other path returns false.
     */
    private boolean trySaveTrim() {
        if (project3 == null || titleController == null || trimView == null) {
            return false;
        }
        EditorXBehaviour.reportClickExitSecondPage("修剪");
        // With nothing changed, the board closes at once and the title callback is detached, with
        // no dialog.
        if (!hasTrimChanges()) {
            commandHub.close(BoardType.AUDIO_TRIM);

            titleController.detachCallback();
            return false;
        }

        ConfirmDialogHelper.showConfirmDialog(trimView.getContext(), new ConfirmDialogHelper.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Rolls the project back to the snapshot taken in bindProject, dropping all edits
                // made in this board.
                project3.getEngineController().undoToBackup(boardTag);
                titleController.detachCallback();
                commandHub.close(BoardType.AUDIO_TRIM);

            }

            @Override
            public void onCancel() {
                commandHub.close(BoardType.AUDIO_TRIM);

                titleController.detachCallback();
            }
        });
        return true;
    }

    /**
     * Null models or ranges count as unchanged; otherwise any difference in start position, length
     * or volume counts as a change.
     */
    public boolean hasTrimChanges() {
        if (sourceModel == null || sourceModel.getSrcRange() == null || workingModel == null || workingModel.getSrcRange() == null) {
            return false;
        }
        VeRange src = sourceModel.getSrcRange();
        VeRange work = workingModel.getSrcRange();
        return src.getmPosition() != work.getmPosition() || src.getmTimeLength() != work.getmTimeLength() || sourceModel.audioVolume != workingModel.audioVolume;
    }

    /**
     * Negative volumes are ignored; a valid value is stored on the working model first, so
     * hasTrimChanges sees it, then sent to the engine.
     */
    private void applyVolume(int volume) {
        if (project == null) {
            return;
        }
        if (workingModel == null) {
            return;
        }
        if (volume < 0) {
            return;
        }
        workingModel.audioVolume = volume;
        AudioBoardUtils.setEffectVolume(project3,
                EffectClipFactory.toMusicItem(workingModel, project3.getClipApi().getDuration()), 1, volume, true);
    }

    /**
     * progress is the range start and duration its length, both in milliseconds; the end is their
     * sum.
     */
    private void startOrTrimPlayer(int commandId, long progress, long duration, DragSide trimSide) {
        if (workingModel == null) {
            return;
        }
        if (TextUtils.isEmpty(workingModel.getEffectPath())) {
            return;
        }
        String filePath = workingModel.getEffectPath();
        IapModuleHost iapModuleHost = new IapModuleHost();
        iapModuleHost.setEventType(commandId);
        MusicPlayInfo musicPlayInfo = new MusicPlayInfo();
        musicPlayInfo.trimMode = true;
        musicPlayInfo.offset = 0;
        // dragging the right edge previews only the last 3 seconds of the range
        if (trimSide != null && DragSide.DragLeft != trimSide) {
            musicPlayInfo.startMillis = Math.max((int) (progress + duration) - 3000, (int) progress);
        } else {
            musicPlayInfo.startMillis = (int) progress;
        }
        musicPlayInfo.endMillis = (int) (progress + duration);
        musicPlayInfo.currentPosition = (int) trimView.getTimleineCurrPos();
        musicPlayInfo.filePath = filePath;
        musicPlayInfo.musicPath = filePath;
        musicPlayInfo.localPath = filePath;
        // Only event type 1, the type startPlayerAt uses, also sends the raw destination range
        // length.
        if (1 == commandId) {
            musicPlayInfo.rangeLength = workingModel.getRawDestRange().getmTimeLength();
        }

        musicPlayInfo.autoPlay = false;
        iapModuleHost.setPlayInfo(musicPlayInfo);
        AppLog.log("AudioTrimAbc : startOrTrimMusicPlayer eventType = " + commandId + " , startMills = " + musicPlayInfo.startMillis + " , endMills = " + musicPlayInfo.endMillis);
        // Playback is not started directly; the request goes out on EventBus as an IapModuleHost.
        EventBus.getDefault().post(iapModuleHost);
    }

    private void startPlayerAt(long progress, long duration) {
        // Negative start or length values are dropped before reaching the player.
        if (workingModel == null || progress < 0 || duration < 0) {
            return;
        }
        startOrTrimPlayer(1, progress, duration, null);
    }


    /**
     * Runs after the player reports state 3 and replays the working range from its start 200 ms
     * later, as event type 4.
     */
    private void replayFromSourceStart() {
        if (workingModel == null) {
            return;
        }
        if (workingModel.getSrcRange() == null) {
            return;
        }
        // The range object is captured now but its position and length are read when the delayed
        // task runs.
        VeRange workRange = workingModel.getSrcRange();
        trimView.postDelayed(new Runnable() {
            @Override
            public void run() {
                startOrTrimPlayer(4, workRange.getmPosition(), workRange.getmTimeLength(), null);
            }
        }, 200);
    }

    public void postVolumeChange(int volume) {
        if (volume < 0) {
            return;
        }
        MusicPlayInfo musicPlayInfo = new MusicPlayInfo();
        // Scales the view's volume by 200, so 100 becomes 0.5 and 200 becomes 1.0.
        musicPlayInfo.volume = volume / 200.0f;
        IapModuleHost iapModuleHost = new IapModuleHost();
        iapModuleHost.setEventType(7);
        iapModuleHost.setPlayInfo(musicPlayInfo);
        EventBus.getDefault().post(iapModuleHost);
    }

    /**
     * Runs on the main thread because it touches trimView; state 2 moves the view to the reported
     * position, state 3 replays the range, and every other state is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicStateEvent event) {
        if (event == null || trimView == null) {
            return;
        }
        AppLog.log("AudioTrimAbc : onEventMainThread eventType = " + event.getState() + " , progress = " + event.getProgress());
        switch (event.getState()) {
            case 1:
                break;
            case 2:
                trimView.seekTo(event.getProgress());
                break;
            case 3:
                replayFromSourceStart();
                break;
            default:
                break;
        }
    }

    /**
     * Called by AudioTrimEngineListener; the two checks are independent, so one task may both
     * close the board and refresh the timeline.
     */
    void onEngineEvent(BaseTask task) {
        if (stageController == null || task == null) {
            return;
        }
        // A restored task closes the board, since its loaded models no longer match the project.
        if (task.isRestored()) {
            commandHub.close(BoardType.AUDIO_TRIM);
        }
        if (task instanceof EffectPathUpdateOperate) {
            applyEffectToTimeline(task);
        }
    }

    /**
     * Refreshes the timeline only when the selected item is a music item, filling it from the
     * engine's updated effect.
     */
    private void applyEffectToTimeline(BaseTask task) {
        if (trimView == null || stageController == null) {
            return;
        }
        EffectDataModel effectDataModel = ((EffectPathUpdateOperate) task).getEffectDataModel();
        TimelineItem2 focusTimelineItem = stageController.getSelectedItem();
        if (focusTimelineItem == null) {
            return;
        }
        if (focusTimelineItem instanceof MusicTimelineItem) {
            MusicTimelineItem musicClip = EffectClipFactory.fillMusicItem(effectDataModel, (MusicTimelineItem) focusTimelineItem, project3.getClipApi().getDuration());
            stageController.getMusicTimelineApi().refreshMusic(musicClip);
        }
    }
}
