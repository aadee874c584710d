/*
 * Runs a board that changes the voice of a recorded clip. onRestore takes the clip's
 * MusicTimelineItem, looks up its effect model in the bound project, fills the view and starts a
 * preview QAudioPlayer on the clip's source range. Picking a voice converts type and progress to a
 * pitch, sets it on the player at once and writes it to the clip through AudioBoardUtils when it
 * differs from the previous pitch or the AI studio flag is set. Player state callbacks are posted
 * through PlayerHandler to update the view's time. bindProject registers an undo backup, so
 * leaving with a changed tone can roll back via undoToBackup; release unregisters it.
 */
package com.selvanex.teldedex.editorx.board.audio.magic;

import teldedex.engine.audioplayer.QAudioPlayer;
import teldedex.engine.base.IQSessionStateListener;
import teldedex.engine.base.QRange;
import teldedex.engine.base.QSessionState;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.editorx.board.BaseBoard;
import com.selvanex.teldedex.editorx.board.BoardController2;
import com.selvanex.teldedex.editorx.board.audio.base.AudioBoardUtils;
import com.selvanex.teldedex.editorx.board.behavior.EditorXBehaviour;
import com.selvanex.teldedex.editorx.board.timeline.TimelineApi;
import com.selvanex.teldedex.editorx.controller.title.HoverCallback;
import com.selvanex.teldedex.editorx.controller.vip.VipController;
import com.selvanex.teldedex.editorx.e.ConfirmDialogHelper;
import com.selvanex.teldedex.module.iap.IapProduct;
import com.selvanex.teldedex.router.editor.studio.BoardType;
import com.selvanex.teldedex.sdk.effect.AudioToneCommand;
import com.selvanex.teldedex.supertimeline.bean.MusicTimelineItem;
import com.selvanex.teldedex.supertimeline.bean.TimelineItem2;
import com.selvanex.mobile.engine.EngineHolder;
import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.event.ProjectEventListener;
import com.selvanex.mobile.engine.work.BaseTask;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class RecordChangeVoiceBoard extends BaseBoard {

    private final String recordTag = "Record_Change_Voice";
    private String extraInfo;

    private RecordChangeVoiceView recordView;

    private QAudioPlayer audioPlayer;
    private EngineProject project2;
    private EffectDataModel effectModel;
    /**
     * Tone before and after the latest pick: applyRecordData sets both to the effect's stored
     * soundTone, applyTone moves new into old before storing the new pitch, and isToneChanged
     * compares the two.
     */
    private float oldSoundTone;
    private float newSoundTone;
    private PlayerHandler playerHandler;
    private String sourceName;
    private String filePath;
    private TimelineItem2 timelineItem;
    // 标题栏回调（触发确认流程）
    private HoverCallback.DismissCallback titleCallback = new HoverCallback.DismissCallback() {
        @Override
        public void onDismiss() {
            triggerConfirm(RecordChangeVoiceBoard.this);
        }
    };
    // 音频播放期监听器
    private IQSessionStateListener sessionListener = new IQSessionStateListener() {
        @Override
        public int onSessionStatus(QSessionState qSessionState) {
            // States are dropped while the player, the state or the view is missing; the listener
            // returns 0 in every case.
            if (getAudioPlayer(RecordChangeVoiceBoard.this) == null || qSessionState == null || getRecordView(RecordChangeVoiceBoard.this) == null) {
                return 0;
            }
            AppLog.log("RecordChangeVoiceTab time : stateListener progress = " + qSessionState.getCurrentTime());
            // The session status becomes the message's what and the state its obj, which is the
            // shape PlayerHandler.handleMessage checks for.
            Message message = getPlayerHandler(RecordChangeVoiceBoard.this).obtainMessage(qSessionState.getStatus(), qSessionState);
            getPlayerHandler(RecordChangeVoiceBoard.this).sendMessage(message);
            return 0;
        }
    };
    // 工程事件监听器，负责转发给处理方法
    private ProjectEventListener projectListener = new EngineEventForwarder(this);

    public RecordChangeVoiceBoard(HashMap<Class, Object> creator) {
        super(creator);
        this.recordView = new RecordChangeVoiceView(this.context);
        this.recordView.setCallback(new RecordChangeVoiceView.Callback() {
            @Override
            public void onConfirm() {
                // A true result from the purchase check stops here, so the tone is neither written
                // to the clip nor is the board closed.
                if (checkVipAccess(RecordChangeVoiceBoard.this)) {
                    return;
                }
                // 应用当前变声参数
                applyControlState(RecordChangeVoiceBoard.this, true, false);
                getBoardController(RecordChangeVoiceBoard.this).close(BoardType.AUDIO_RECORD_CHANGE_VOICE);
            }

            @Override
            public void onVoiceSelected(int type, int progress, boolean fromAiStudio) {
                applyToneFromView(RecordChangeVoiceBoard.this, type, progress, fromAiStudio);
            }

            @Override
            public void onSeek(long currentTime) {
                if (getAudioPlayer(RecordChangeVoiceBoard.this) != null && getEffectModel(RecordChangeVoiceBoard.this) != null
                        && getEffectModel(RecordChangeVoiceBoard.this).getSrcRange() != null) {
                    // Seeks outside 0 to the source length are ignored; with a length of 5000,
                    // 2500 seeks to 2500 while -1 or 6000 do nothing.
                    if (currentTime >= 0 && currentTime <= getEffectModel(RecordChangeVoiceBoard.this).getSrcRange().getmTimeLength()) {
                        getAudioPlayer(RecordChangeVoiceBoard.this).seekTo((int) currentTime);
                    }
                }
            }

            @Override
            public int getDefaultProgress() {
                // Without a timeline API or a clip the view's default progress is 0; otherwise it
                // is the tone currently stored on the clip in the project.
                if (getBoardHost(RecordChangeVoiceBoard.this) == null || getTimelineItem(RecordChangeVoiceBoard.this) == null) {
                    return 0;
                }
                return AudioBoardUtils
                        .getClipSoundTone(getProject(RecordChangeVoiceBoard.this), getTimelineItem(RecordChangeVoiceBoard.this));
            }
        });
        // The no-argument Handler binds to the constructing thread's looper, so player states are
        // handled on that thread.
        this.playerHandler = new PlayerHandler(this);
        this.audioPlayer = new QAudioPlayer();
        // The clip controller stays hidden and untouchable while this board is open; release shows
        // it again.
        this.clipController.setTouchHidden(true);
        this.clipController.setVisible(false);
    }

    /**
     * Holds the board weakly, so a queued message does not keep the board reachable; messages
     * arriving after it is collected are dropped.
     */
    public static class PlayerHandler extends Handler {

        private WeakReference<RecordChangeVoiceBoard> boardRef;

        public PlayerHandler(RecordChangeVoiceBoard recordChangeVoiceTab) {
            boardRef = new WeakReference<>(recordChangeVoiceTab);
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (boardRef == null || boardRef.get() == null || message == null) {
                return;
            }
            Object obj = message.obj;
            if (obj instanceof QSessionState) {
                QSessionState qSessionState = (QSessionState) obj;
                // Every state, whatever its status, first moves the view's time display.
                getRecordView(boardRef.get()).setCurrentTime(qSessionState.getCurrentTime());
                AppLog.log("RecordChangeVoiceTab player : what = " + message.what);
                switch (message.what) {
                    // Statuses 2 and 3 only update the time; values not listed do the same.
                    case 2:
                    case 3:
                        break;
                    // On status 1 properties 3 and 4 are cleared again, as in startPlayback, and
                    // the stream is refreshed.
                    case 1:
                        getAudioPlayer(boardRef.get()).setProperty(3, false);
                        getAudioPlayer(boardRef.get()).setProperty(4, false);
                        getAudioPlayer(boardRef.get()).refreshStream();
                        break;
                    case 4:
                        // Status 4 seeks to the start and plays again, so the preview repeats.
                        getAudioPlayer(boardRef.get()).seekTo(0);
                        getAudioPlayer(boardRef.get()).play();
                        break;
                }
            }
        }
    }

    // 启动播放源音频
    private void startPlayback() {
        // Without an effect model or its source range there is nothing to play, so the player
        // stays uninitialised.
        if (effectModel == null || effectModel.getSrcRange() == null) {
            return;
        }
        VeRange srcRange = effectModel.getSrcRange();
        // The player covers only the clip's source range, from its position for its length.
        QRange qRange = new QRange(srcRange.getmPosition(), srcRange.getmTimeLength());
        this.audioPlayer.Init(EngineHolder.getEngine(), this.sourceName, qRange, this.sessionListener);
        // Property 6 carries the tone here; starting with oldSoundTone makes the preview sound
        // like the clip's stored tone until a voice is picked.
        this.audioPlayer.setProperty(6, this.oldSoundTone);
        this.audioPlayer.setProperty(3, false);
        this.audioPlayer.setProperty(4, false);
        this.audioPlayer.play();
    }

    // 应用变声类型/强度参数到录音片段
    private void renderVoice(boolean isSubControlEffect, boolean isShowTipDialog) {
        // Needs the view, the project and the clip; without any of them nothing is written.
        if (recordView == null || project2 == null || timelineItem == null) {
            return;
        }
        boolean isChanged = isToneChanged();
        // The tip flag forces a write even when the tone is unchanged, as applyTone does for the
        // AI studio path.
        if (isChanged || isShowTipDialog) {
            int voiceType = recordView.getVoiceType();
            int customProgress = recordView.getCustomProgress();
            int recordType = recordView.getRecordType();
            // Type, custom progress and record type are read from the view at call time, and 11 is
            // the same effect group onRestore uses to look up the effect.
            AudioBoardUtils.applyVolumeByType(project2, timelineItem, voiceType, customProgress, recordType,
                    11, isSubControlEffect);
        }
    }

    // 处理引擎事件
    private void onTaskEvent(BaseTask baseTask) {
        // Tasks are ignored until a timeline API is set; only AudioToneCommand tasks go on to
        // onEngineEvent.
        if (this.stageController == null || baseTask == null) {
            return;
        }
        if (baseTask instanceof AudioToneCommand) {
            onEngineEvent(baseTask);
        }
    }

    // 绑定工程
    @Override
    public void bindProject(EngineProject engineProject) {
        super.bindProject(engineProject);
        this.project2 = engineProject;
        if (engineProject != null) {
            // The backup key must match the one used by undoToBackup in confirmChange and
            // unregisterBackup in release.
            engineProject.getEngineController().registerBackup("Record_Change_Voice");
        }
    }

    @Override
    public void onRestore(Object obj) {
        super.onRestore(obj);
        if (obj instanceof TimelineItem2) {
            this.timelineItem = (TimelineItem2) obj;
        }
        if (this.timelineItem != null) {
            // The restored item must be a MusicTimelineItem; its file path serves as both file
            // path and source name, and its title as extra info.
            this.filePath = ((MusicTimelineItem) this.timelineItem).filePath;
            this.extraInfo = ((MusicTimelineItem) this.timelineItem).title;
            this.sourceName = ((MusicTimelineItem) this.timelineItem).filePath;
        }
        EditorXBehaviour.reportVoiceChangerPageEnter("录音");
        // Loading and playback need a project and a non-empty path; otherwise the view stays empty
        // and no player starts.
        if (this.project2 != null && !TextUtils.isEmpty(this.filePath) && !TextUtils.isEmpty(this.sourceName)) {
            // The effect is looked up by the clip's file path within group 11.
            this.effectModel = this.project2.getEffectApi().getEffect(this.filePath, 11);
            applyRecordData();
            startPlayback();
        }
    }

    private void applyRecordData() {
        // Any missing piece leaves the view and both tone fields untouched.
        if (this.project2 == null || this.recordView == null || TextUtils.isEmpty(this.filePath)
                || this.effectModel == null || this.effectModel.mAudioInfo == null || this.effectModel.getSrcRange() == null) {
            return;
        }
        // The pitch code shown in the view comes from the effect, while both tone fields come from
        // its soundTone.
        int effectPitchCode = AudioBoardUtils.getEffectPitchCode(this.project2, this.effectModel);
        AppLog.log("RecordChangeVoiceTab time : src length = " + this.effectModel.getSrcRange().getmTimeLength());
        this.recordView.setData(this.sourceName, this.extraInfo, this.filePath, effectPitchCode,
                this.effectModel.getSrcRange().getmTimeLength(), this.effectModel.mAudioInfo.soundTone);
        this.newSoundTone = this.effectModel.mAudioInfo.soundTone;
        // Setting old equal to new means the tone counts as unchanged until the next pick.
        this.oldSoundTone = this.effectModel.mAudioInfo.soundTone;
        this.recordView.setCurrentTime(0);
    }

    private void applyTone(int type, int progress, boolean fromAiStudio) {
        // Without a player the pick is ignored entirely, including the write to the clip.
        if (this.audioPlayer == null) {
            return;
        }
        // The pitch derived from type and progress is heard at once through property 6 and
        // refreshStream, then passed to renderVoice.
        float codeToPitch = AudioBoardUtils.codeToPitch(type, progress);
        this.oldSoundTone = this.newSoundTone;
        this.newSoundTone = codeToPitch;
        this.audioPlayer.setProperty(6, codeToPitch);
        this.audioPlayer.refreshStream();
        renderVoice(false, fromAiStudio);
    }

    private void onEngineEvent(BaseTask baseTask) {
    }

    // 是否变声参数已修改
    private boolean isToneChanged() {
        AppLog.log("RecordChangeVoiceTab other : isChanged mOldSoundTone = " + this.oldSoundTone
                + " , mNewSoundTone = " + this.newSoundTone);
        // Only the last pick is compared: from 0, picking pitch 2 gives old 0 and new 2, so
        // changed; picking 2 again gives old 2 and new 2, so unchanged.
        return this.newSoundTone != this.oldSoundTone;
    }

    @Override
    public void onShow() {
        super.onShow();
        // 显示时恢复播放
        if (this.audioPlayer != null && this.audioPlayer.getState() != null && 3 == this.audioPlayer.getState().status) {
            this.audioPlayer.play();
        }
    }

    @Override
    public void onResume() {
        if (this.audioPlayer != null && this.audioPlayer.getState() != null && 3 == this.audioPlayer.getState().status) {
            this.audioPlayer.play();
        }
        if (this.project2 != null) {
            // Paired with removeEventListener in onDataChanged.
            this.project2.addEventListener(this.projectListener);
        }
        if (this.titleController != null) {
            this.titleController.setVisible(true);
            this.titleController.attachCallback(this.titleCallback);
        }
        // Reloads the view and resets both tone fields to the effect's stored soundTone.
        applyRecordData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // 暂停音频
        if (this.audioPlayer != null) {
            this.audioPlayer.pause();
        }
    }

    // 释放播放器并恢复控制器状态
    @Override
    public void release() {
        if (this.audioPlayer != null) {
            // UnInit releases the player started in startPlayback; the controllers are restored
            // and the backup key dropped.
            this.audioPlayer.UnInit();
        }
        if (this.clipController != null) {
            this.clipController.setTouchHidden(false);
            this.clipController.setVisible(true);
        }
        if (this.titleController != null) {
            this.titleController.setVisible(true);
        }
        if (this.project2 != null) {
            this.project2.getEngineController().unregisterBackup("Record_Change_Voice");
        }
    }

    @Override
    public void onDataChanged(Object obj) {
        if (this.audioPlayer != null) {
            // Pauses the preview and detaches the project listener added in onResume.
            this.audioPlayer.pause();
        }
        if (this.project2 != null) {
            this.project2.removeEventListener(this.projectListener);
        }
    }

    // 确认变声：变更未保存 → 提示；未变更 → 直接退出
    private boolean confirmChange() {
        if (this.project2 == null || this.titleController == null || this.project2 == null) {
            return false;
        }
        if (this.audioPlayer != null) {
            // The preview is paused before either branch closes or prompts.
            this.audioPlayer.pause();
        }
        EditorXBehaviour.reportClickExitSecondPage("录音变声");
        // With an unchanged tone the board closes at once, no backup is restored, and false is
        // returned.
        if (!isToneChanged()) {
            this.commandHub.close(BoardType.AUDIO_RECORD_CHANGE_VOICE);
            this.titleController.detachCallback();
            return false;
        }
        RecordChangeVoiceBoard recordChangeVoiceBoard = this;
        // With a changed tone a dialog decides the outcome and true is returned at once; closing
        // happens in its callbacks.
        ConfirmDialogHelper.showConfirmDialog(this.recordView.getContext(), new ConfirmDialogHelper.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Confirming rolls the project back to the backup taken in bindProject, detaches
                // the title callback and closes the board.
                getProject(recordChangeVoiceBoard).getEngineController().undoToBackup("Record_Change_Voice");
                getTitleBoard(recordChangeVoiceBoard).detachCallback();
                getMainBoardHost(recordChangeVoiceBoard).close(BoardType.AUDIO_RECORD_CHANGE_VOICE);
            }

            @Override
            public void onCancel() {
                // Cancelling keeps the change by writing the current view state to the clip before
                // closing.
                applyControlState(recordChangeVoiceBoard, true, false);
                getMainBoard(recordChangeVoiceBoard).close(BoardType.AUDIO_RECORD_CHANGE_VOICE);
                getTitleController(recordChangeVoiceBoard).detachCallback();
            }
        });
        return true;
    }

    // 返回主视图
    @Override
    public View createView() {
        return this.recordView;
    }

    @Override
    public boolean onActivityResult(int i, int i2, Intent intent) {
        return false;
    }

    @Override
    public boolean needsRefresh() {
        // The confirm flow runs inside this log call for its side effects, so dropping the line
        // would drop the flow; true is returned whatever it does.
        AppLog.log("RecordChangeVoiceTab other : result = " + confirmChange());
        return true;
    }

    private boolean checkVipPermission() {
        // Returns whatever checkPurchase returns; VipGuardListener handles the later result and
        // opens the purchase dialog when the user is not active.
        if (this.vipController.checkPurchase(getActivity(), new VipGuardListener(this), IapProduct.VIP_RECORD_MAGIC_SOUND)) {
            return true;
        }
        return false;
    }

    /**
     * These static accessors let the anonymous callbacks, PlayerHandler and the package's listener
     * classes reach private state; several return the same field under different names.
     */
    public static RecordChangeVoiceView getRecordView(RecordChangeVoiceBoard board) {
        return board.recordView;
    }

    public static QAudioPlayer getAudioPlayer(RecordChangeVoiceBoard board) {
        return board.audioPlayer;
    }

    public static boolean checkVipAccess(RecordChangeVoiceBoard board) {
        return board.checkVipPermission();
    }

    public static BoardController2 getBoardController(RecordChangeVoiceBoard board) {
        return board.commandHub;
    }

    public static TimelineApi getBoardHost(RecordChangeVoiceBoard board) {
        return board.stageController;
    }

    public static TimelineItem2 getTimelineItem(RecordChangeVoiceBoard board) {
        return board.timelineItem;
    }

    public static EngineProject getProject(RecordChangeVoiceBoard board) {
        return board.project2;
    }

    public static EffectDataModel getEffectModel(RecordChangeVoiceBoard board) {
        return board.effectModel;
    }

    public static VipController getVipController(RecordChangeVoiceBoard board) {
        return board.vipController;
    }

    /**
     * Entry point for the title callback into the private confirm flow.
     */
    public static boolean triggerConfirm(RecordChangeVoiceBoard board) {
        return board.confirmChange();
    }

    public static HoverCallback getTitleBoard(RecordChangeVoiceBoard board) {
        return board.titleController;
    }

    public static BoardController2 getMainBoardHost(RecordChangeVoiceBoard board) {
        return board.commandHub;
    }

    public static BoardController2 getMainBoard(RecordChangeVoiceBoard board) {
        return board.commandHub;
    }

    public static HoverCallback getTitleController(RecordChangeVoiceBoard board) {
        return board.titleController;
    }

    public static PlayerHandler getPlayerHandler(RecordChangeVoiceBoard board) {
        return board.playerHandler;
    }

    public static void applyToneFromView(RecordChangeVoiceBoard board, int type, int progress, boolean fromAiStudio) {
        board.applyTone(type, progress, fromAiStudio);
    }

    /**
     * Entry point for EngineEventForwarder into the private task filter.
     */
    public static void applyEngineEvent(RecordChangeVoiceBoard board, BaseTask baseTask) {
        board.onTaskEvent(baseTask);
    }

    public static void applyControlState(RecordChangeVoiceBoard board, boolean isSubControlEffect, boolean isShowTipDialog) {
        board.renderVoice(isSubControlEffect, isShowTipDialog);
    }

}
