/*
 * Runs the editor's dubbing panel, where a voice recording or a picked music track is added as an
 * audio effect at the playhead and drawn as a range on the timeline. The screen state lives in
 * currentState: 0 when the playhead is on no effect, 1 when it is on an existing effect, and 2
 * while recording. updateStateForTime chooses between 0 and 1, and setState redraws the controls
 * for each state. A touch on the record control goes to startRecording, which starts
 * DubAudioRecorder and plays the free span. Release, a second tap, an activity pause or
 * onPauseRecording ends in stopRecordingAndSave or cancelRecording, and both restore free playback
 * over the whole storyboard. The music picker fragment is created once, then shown and hidden, and
 * it is removed when the activity is destroyed.
 */
package com.selvanex.teldedex.editor.effects.dub;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import com.selvanex.teldedex.common.Analytics;
import com.selvanex.teldedex.common.FileUtils;
import com.selvanex.teldedex.common.LorvovioPathConfig;
import com.selvanex.teldedex.common.ScreenMetrics;
import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.common.model.Range;
import com.selvanex.teldedex.editor.effects.dub.choose.ChooseModeView;
import com.selvanex.teldedex.editor.effects.dub.recordview.RecordView;
import com.selvanex.teldedex.editor.effects.music.AudioEditBaseView;
import com.selvanex.teldedex.explorer.listener.MusicSelectListener;
import com.selvanex.teldedex.explorer.music.MusicTabFragment;
import com.selvanex.teldedex.permission.PermissionConfig;
import com.selvanex.teldedex.permission.PermissionUtil;
import com.selvanex.teldedex.router.PassThoughUrlGenerator;
import com.selvanex.teldedex.router.editor.EditorIntentInfo2;
import com.selvanex.teldedex.router.explorer.MusicDataItem;
import com.selvanex.teldedex.sdk.model.editor.DataItemProject;
import com.selvanex.teldedex.sdk.model.editor.ProjectItem;
import com.selvanex.teldedex.sdk.effect.util.CoverPathUtils;
import com.selvanex.teldedex.utils.ClickGuard;
import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.mobile.engine.EngineHolder;
import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.model.EffectDataModel;

import java.io.File;
import java.util.HashMap;

import unnamed.AnimRes;
import unnamed.AppStringIds;
import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.PermissionHelper;
import unnamed.ViewIds;

public class DubOperationView extends AudioEditBaseView<DubEffectController> {

    protected ImageView cancelButton;
    protected TextView actionText;
    protected LinearLayout touchLayout;
    protected RecordView recordView;
    protected FrameLayout contentFrame;

    /**
     * True only while the picker fragment is visible, so closeMusicFragment consumes back presses
     * and outside touches only when there is a panel to hide.
     */
    protected boolean musicFragmentShown = false;
    protected MusicTabFragment musicFragment;
    private DubAudioRecorder audioRecorder;
    /**
     * Absolute timeline end allowed for the current recording, set on touch-down as start plus
     * free duration, e.g. playhead 2000 with 3000 free gives 5000; stopRecordingAndSave clamps the
     * stop position to it.
     */
    private int recordLimit = 0;
    /**
     * Set when the launch bundle carries a non-empty "dub_choose" value; it makes initListeners
     * switch to music mode and is cleared by the first switch to that mode.
     */
    private boolean autoChooseMode;

    private ChooseModeView chooseModeView;
    /**
     * Empty until startRecording builds an output path; stopRecordingAndSave treats an empty path
     * as nothing recorded and adds no clip.
     */
    private String recordingPath = "";

    public DubOperationView(Activity activity) {
        super(activity, DubEffectController.class);
    }

    @Override
    public int getOperationViewLayout() {
        return LayoutIds2.editorEffectAudioDubOptionLayout;
    }

    @Override
    public void initViews() {
        cancelButton = findViewById(ViewIds.ivEditorAudioOperationCancelId);
        actionText = findViewById(ViewIds.tvEditorAudioOperation);
        touchLayout = findViewById(ViewIds.llEditorAudioRecordTouch);
        recordView = findViewById(ViewIds.viewEditorAudioRecord);
        contentFrame = findViewById(ViewIds.flContainerId);
        // Leaves a 44dp bottom margin on the container that openMusicPicker later adds the music
        // picker fragment into.
        RelativeLayout.LayoutParams contentFrameLayoutParams = (RelativeLayout.LayoutParams) contentFrame.getLayoutParams();
        contentFrameLayoutParams.setMargins(0, 0, 0, DimenUtils.dpToPx(getContext(), 44));
        contentFrame.setLayoutParams(contentFrameLayoutParams);

        // Only whether "dub_choose" is present and non-empty matters here; its value is not read.
        EditorIntentInfo2 dataInfo = PassThoughUrlGenerator.getInfoFromBundle(getBundle(), EditorIntentInfo2.class);
        if (dataInfo != null && !TextUtils.isEmpty(dataInfo.paramMap.get("dub_choose"))) {
            autoChooseMode = true;
        }
    }

    @Override
    public void initChooseMode() {
        chooseModeView = new ChooseModeView(getContext());
        chooseModeView.setOnChooseModeChangeListener(new ChooseModeView.OnChooseModeChangeListener() {
            @Override
            public void onChooseModeChanged(int index) {
                // Index 0 is record mode and hides the picker, and index 1 is music mode and opens
                // it; any other index still falls through to the refresh below.
                switch (index) {
                    case 0:
                        onRecordToggle(false);
                        break;
                    case 1:
                        onRecordToggle(true);
                        break;
                }
            }
        });
        titleBar.setTitleContentLayout(chooseModeView);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        actionText.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);
        touchLayout.setOnTouchListener(touchListener);
        // Relies on initChooseMode having already built chooseModeView, because this dereferences
        // it.
        if (autoChooseMode) {
            chooseModeView.selectMusicMode();
        }
    }

    private void onRecordToggle(boolean isRecord) {
        if (isRecord) {
            // On the automatic first switch the picker opens only if categoryId is set; clearing
            // the flag makes every later switch open it unconditionally.
            if (!autoChooseMode || !TextUtils.isEmpty(categoryId)) {
                openMusicPicker();
            }
            autoChooseMode = false;
        } else {
            closeMusicFragment();
        }
        // The mode change alters what state 0 shows without changing currentState, so forceRefresh
        // makes the next setState redraw anyway.
        getEditor().forceRefresh = true;
        updateStateForTime(getEditor().getCurrentTime());
    }

    @Override
    public void onFineTuning(boolean isSuccess) {
        DubBehaviorLog.logFineTuning(getContext().getApplicationContext(), isSuccess);
    }

    @Override
    public void onDirectionTuning(boolean isLeft) {
        DubBehaviorLog.logDirectionTuning(getContext().getApplicationContext(), isLeft);
    }

    @Override
    public boolean handleBackPressed() {

        // Returns true, consuming the back press, only when an open picker was hidden.
        return closeMusicFragment();
    }

    @Override
    public boolean handleOutsideTouch() {
        return closeMusicFragment();
    }

    @Override
    public void finish() {
        super.finish();
        if (editorPresenter != null) {
            ((DubEffectController) editorPresenter).release();
        }
    }

    /**
     * 关闭选择音乐面板，面板未显示时返回 false
     */
    private boolean closeMusicFragment() {
        // commitAllowingStateLoss lets the hide run even after the activity has saved its state.
        if (musicFragment != null && musicFragmentShown) {
            ((FragmentActivity) getActivity()).getSupportFragmentManager()
                    .beginTransaction().hide(musicFragment).commitAllowingStateLoss();
            musicFragmentShown = false;
            return true;
        }
        return false;
    }

    @Override
    public final void setState(int state) {
        // Redundant calls are skipped unless forceRefresh is set, and the flag is reset so that it
        // forces only one redraw.
        if (currentState == state && !getEditor().forceRefresh) {
            return;
        }
        currentState = state;
        getEditor().forceRefresh = false;
        switch (currentState) {
            // In state 0 the mode switch is enabled; record mode shows the record control, and
            // music mode shows an add button that opens the picker.
            case 0:
                chooseModeView.setSwitchEnabled(true);
                editPanel.setVisibility(View.GONE);
                cancelButton.setVisibility(View.GONE);

                if (chooseModeView.getCurrentChooseMode() == 0) {
                    actionText.setVisibility(View.GONE);
                    recordView.setVisibility(View.VISIBLE);
                    recordView.setBegin(true);
                } else {
                    actionText.setText(AppStringIds.strEditorStickerAddNew);
                    actionText.setVisibility(View.VISIBLE);
                    recordView.setVisibility(View.GONE);
                    recordView.setAnimMode(0);
                }
                timelineView.clearFocus();
                break;
            // In state 1 the focused effect is bound to the edit panel, the action text becomes
            // delete, and mode switching is locked.
            case 1:
                chooseModeView.setSwitchEnabled(false);
                editPanel.bindData(getEditor().focusEffectInfo);
                editPanel.setVisibility(View.VISIBLE);
                cancelButton.setVisibility(View.GONE);
                actionText.setText(AppStringIds.strPersonVideoDelete);
                actionText.setVisibility(View.VISIBLE);
                recordView.setVisibility(View.GONE);
                recordView.setAnimMode(0);
                timelineView.setFocusIndex(getEditor().focusIndex);
                break;
            // In state 2 only the cancel button stays visible, and free playback is turned off so
            // the player follows the recording range.
            case 2:
                getEditor().setFreePlayback(false);
                chooseModeView.setSwitchEnabled(false);
                editPanel.setVisibility(View.GONE);
                actionText.setVisibility(View.GONE);
                cancelButton.setVisibility(View.VISIBLE);
                recordView.setBegin(false);
                break;
        }
    }

    /**
     * The player is paused first; the action text means add in state 0 and delete in state 1, and
     * it is hidden in state 2.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getEditor().pausePlayer();
            if (v.equals(actionText)) {
                if (currentState == 0) {
                    openMusicPicker();
                } else if (currentState == 1) {
                    DubBehaviorLog.logDelete(getContext());
                    deleteCurrentEffect();
                }
            } else if (v.equals(cancelButton)) {
                cancelRecording();
            }
        }
    };
    private View.OnTouchListener touchListener = new View.OnTouchListener() {

        // Time of the last touch-down inside the record control, used on release to measure how
        // long it was held.
        private long lastTouchTime = 0;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // 仅在录音模式且处于空闲或录音状态时处理触摸
            boolean playState = (chooseModeView.getCurrentChooseMode() == 0 && (currentState == 0 || currentState == 2));
            if (!playState) {
                return false;
            }

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The touch-down counts only inside the record control's rectangle, widened
                    // 10px above and below.
                    if (isInRecordView(v, (int) event.getX(), (int) event.getY())) {
                        lastTouchTime = System.currentTimeMillis();
                        getEditor().pausePlayer();
                        getEditor().setFreePlayback(true);
                        // Playback is reset to the whole storyboard before the state checks; in
                        // state 0 a successful startRecording then replaces this range with the
                        // recording span.
                        getEditor().setPlayRange(0, getEditor().getStoryboard().getDuration(), false);
                        if (currentState == 0) {
                            // Without record permission the listener asks for it and returns
                            // false, so the gesture is not taken.
                            if (!PermissionHelper.hasPermissions(getContext().getApplicationContext(), PermissionConfig.RECORD_PERMISSIONS)) {
                                PermissionUtil.requestPermission(getActivity());
                                return false;
                            }
                            recordLimit = 0;
                            int curPos = getEditor().getCurrentTime();
                            int availableRecordTime = getEditor().getAvailableDuration(curPos);
                            // Recording needs more than 500ms of free time at the playhead, e.g.
                            // playhead 2000 with 3000 free gives recordStartPos 2000 and
                            // recordLimit 5000.
                            if (availableRecordTime > 500) {
                                recordLimit = curPos + availableRecordTime;
                                recordStartPos = curPos;
                                startRecording();
                            } else {
                                ToastUtils.show(getContext().getApplicationContext(), AppStringIds.strVeMsgVeDubAvailEmptyDurationTooShort, 0);
                            }
                            return true;
                        } else if (currentState != 2) {
                            return true;
                        }
                        // A touch-down on the control while already recording stops and saves, so
                        // tap-to-start, tap-to-stop also works.
                        stopRecordingAndSave();
                        return true;
                    }
                    // Returning false on a down outside the control means this listener gets none
                    // of the rest of that gesture.
                    return false;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Any release clears the focused look the cancel icon may have taken during
                    // the move.
                    cancelButton.setImageResource(EditorDrawableIds.dubCancelNormal);
                    if (currentState == 2) {
                        // Press length, e.g. a 300ms tap released off the cancel button leaves
                        // recording running, while a 1200ms hold saves it.
                        long spendTime = System.currentTimeMillis() - lastTouchTime;
                        // Releasing over the cancel button discards the recording, however long it
                        // lasted.
                        if (isInCancelView(v, (int) event.getX(), (int) event.getY())) {
                            cancelRecording();
                        } else { // 按压不足 500ms 时忽略
                            if (spendTime >= 500) {
                                stopRecordingAndSave();
                            }
                        }
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (currentState == 2) {
                        // Highlights the cancel icon while the finger is over it, hinting that a
                        // release there will discard.
                        if (isInCancelView(v, (int) event.getX(), (int) event.getY())) {
                            cancelButton.setImageResource(EditorDrawableIds.dubCancelFocused);
                        } else {
                            cancelButton.setImageResource(EditorDrawableIds.dubCancelNormal);
                        }
                    }
                    break;
            }
            // Every other event in an allowed mode is consumed.
            return true;
        }
    };

    /**
     * Opens the picker only if at least 500ms is free at the playhead, then marks it shown and
     * sends an entry event with an empty parameter map.
     */
    public final void openMusicPicker() {

        getEditor().pausePlayer();
        int curPos = getEditor().getCurrentTime();
        int availableRecordTime = getEditor().getAvailableDuration(curPos);

        if (availableRecordTime < 500) {
            ToastUtils.show(getContext().getApplicationContext(), AppStringIds.strVeMsgDurationNotLongEnough, 0);
            return;
        }
        // The fragment is built through the router only on first open, so categoryId is read only
        // at that time; later opens just show the same instance.
        if (musicFragment == null) {
            musicFragment = (MusicTabFragment) ARouter.getInstance()
                    .build("/Explorer/MusicEffect").withString("extra_category_id", categoryId).navigation();
            musicFragment.setOnMusicSelectListener(new MusicSelectListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onRefresh(boolean isRefresh) {

                }

                @Override
                public void onMusicSelected(MusicDataItem dataItem) {
                    closeMusicFragment();
                    // The panel is closed first, and a selection is added only when its file path
                    // is non-empty and the file exists.
                    if (dataItem != null && !TextUtils.isEmpty(dataItem.filePath) && new File(dataItem.filePath).exists()) {
                        DubBehaviorLog.logMusicAdded(getContext(), dataItem.title);
                        addMusicItem(dataItem);
                    }
                }
            });
            ((FragmentActivity) getActivity()).getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(AnimRes.musicPanelIn, AnimRes.musicPanelOut)
                    .add(ViewIds.flContainerId, musicFragment).commitAllowingStateLoss();
        } else {
            ((FragmentActivity) getActivity()).getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(AnimRes.musicPanelIn, AnimRes.musicPanelOut)
                    .show(musicFragment).commitAllowingStateLoss();
        }

        HashMap<String, String> eventParamMap = new HashMap<>();
        Analytics.onEvent(getActivity(), "VE_Sound_Enter", eventParamMap);
        musicFragmentShown = true;
    }

    @Override
    public boolean addMusicItem(MusicDataItem dataItem) {

        int curPos = getEditor().getCurrentTime();
        int availableRecordTime = getEditor().getAvailableDuration(curPos);
        int srcPosition = dataItem.startTimeStamp;
        int nDuration = dataItem.getSrcLen();
        int maxDuration = availableRecordTime > nDuration ? nDuration : availableRecordTime;

        if (maxDuration < 500) {
            ToastUtils.show(getContext(), AppStringIds.strVeMsgDurationNotLongEnough, 0);
            return false;
        }

        EffectDataModel newDataModel = getEditor().addAudioEffect(dataItem.filePath, curPos, maxDuration, srcPosition, maxDuration, 50);

        if (newDataModel != null) {
            VeRange destVeRange = newDataModel.getDestRange();
            // The timeline range stays null when the new effect has no destination range.
            Range range = null;
            if (destVeRange != null) {
                range = new Range(destVeRange.getmPosition(), destVeRange.getmTimeLength());
            }
            timelineView.addRange(range);
            updateStateForTime(getEditor().getCurrentTime());
            getEditor().setFreePlayback(false);
            // The player then plays the added span from curPos, one millisecond short when
            // isEndTime reports maxDuration as an end time.
            int seekTime = getEditor().isEndTime(maxDuration) ? maxDuration - 1 : maxDuration;
            getEditor().setPlayRange(curPos, seekTime, true);
            return true;
        }
        return false;
    }

    /**
     * Acts only in state 0 and needs a current project with a data item, since the output path is
     * built from the project URL.
     */
    private void startRecording() {
        if (currentState == 0) {
            if (audioRecorder != null) {
                audioRecorder.stop();
            }
            ProjectItem mSurfaceEngineService2 = getEditor().getEngineService().getCurrentProject();
            if (mSurfaceEngineService2 != null) {
                DataItemProject mProjectDataItem = mSurfaceEngineService2.mProjectDataItem;
                if (mProjectDataItem != null) {
                    recordingPath = CoverPathUtils.createRecordPath(mProjectDataItem.strPrjURL);
                    int curPos = getEditor().getCurrentTime();
                    int availableRecordTime = getEditor().getAvailableDuration(curPos);
                    boolean result = startAudioRecorder(recordingPath);
                    // On success the panel enters state 2, locks the controls, plays from the
                    // playhead over the free span and marks that span on the timeline.
                    if (result) {
                        setState(2);
                        getEditor().setFreePlayback(false);
                        setOnRecordingState(true);
                        getEditor().setPlayRange(curPos, availableRecordTime, true, curPos);
                        timelineView.setRecordingRange(curPos, curPos + availableRecordTime, false);
                        recordView.setAnimMode(1);
                    } else {
                        // If the recorder fails to start, free playback over the whole storyboard
                        // is restored and the state stays 0.
                        getEditor().setFreePlayback(true);
                        getEditor().setPlayRange(0, getEditor().getStoryboard().getDuration(), false);
                    }
                }
            }
        }
    }

    /**
     * Builds the recorder on first use, after setting LorvovioPathConfig.engine from EngineHolder,
     * and otherwise stops and reuses the existing one; a start result of 0 means success.
     */
    private boolean startAudioRecorder(String savePath) {
        //启动Audio录制
        boolean result = true;
        if (audioRecorder == null) {
            LorvovioPathConfig.engine = EngineHolder.getEngine();
            audioRecorder = new DubAudioRecorder();
            audioRecorder.init();
        } else {
            audioRecorder.stop();
        }

        // A path ending in "tmp.3gp" is rejected without starting the recorder.
        if (!savePath.endsWith("tmp.3gp")) {
            result = audioRecorder.start(savePath) == 0;
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public void stopRecordingAndSave() {

        // Acts only in state 2, so repeated calls from release, the activity pause or
        // onPauseRecording have no further effect once the state has changed.
        if (currentState == 2) {
            getEditor().pausePlayer();
            recordView.setAnimMode(2);
            setOnRecordingState(false);
            int curPos = getEditor().getCurrentTime();
            timelineView.clearFocus();
            // Drops any focused effect, so the following updateStateForTime decides focus afresh.
            getEditor().focusIndex = -1;
            if (!TextUtils.isEmpty(recordingPath)) {
                if (audioRecorder != null) {
                    audioRecorder.stop();
                }
                // The playhead may run past the limit, e.g. start 2000, limit 5000 and playhead
                // 5200 give curPos 5000 and recordTime 3000, added from source offset 0.
                curPos = Math.min(recordLimit, curPos);
                int recordTime = curPos - recordStartPos;
                if (recordTime < 500) { // the recording time is less than 500ms
                    cancelRecording();
                    ToastUtils.show(getContext(), AppStringIds.strVeMsgDurationNotLongEnough, 0);
                } else {
                    DubBehaviorLog.logRecordDone(getContext());
                    EngineHolder.setAudioChanged(true);
                    EffectDataModel newDataModel = getEditor().addAudioEffect(recordingPath, recordStartPos, recordTime, 0, recordTime, 50);
                    if (newDataModel != null) {
                        VeRange destVeRange = newDataModel.getDestRange();
                        Range range = null;
                        if (destVeRange != null) {
                            range = new Range(destVeRange.getmPosition(), destVeRange.getmTimeLength());
                        }
                        timelineView.addRange(new Range(range));
                    }
                    // Seeks one millisecond earlier when the stop position is an end time, then
                    // refreshes the state at that spot.
                    int seekTime = getEditor().isEndTime(curPos) ? curPos - 1 : curPos;
                    getEditor().setFreePlayback(true);
                    getEditor().setPlayRange(0, getEditor().getStoryboard().getDuration(), false, seekTime);
                    getEditor().seekTo(seekTime, false);
                    updateStateForTime(seekTime);
                }
            } else {
                // With no output path nothing is added; playback is simply restored and the state
                // is refreshed at the playhead.
                getEditor().setFreePlayback(true);
                getEditor().setPlayRange(0, getEditor().getStoryboard().getDuration(), false, curPos);
                updateStateForTime(curPos);
            }

            // The recorder is released after each session, so the next startAudioRecorder builds
            // and initialises a new one.
            if (audioRecorder != null) {
                audioRecorder.release();
                audioRecorder = null;
            }
        }
    }

    @Override
    public void cancelRecording() {
        getEditor().pausePlayer();
        recordView.setAnimMode(2);
        setOnRecordingState(false);
        if (currentState == 2) {
            audioRecorder.stop();
        }
        FileUtils.deleteFile(recordingPath);
        getEditor().setFreePlayback(true);
        getEditor().setPlayRange(0, getEditor().getStoryboard().getDuration(), false, recordStartPos);
        getEditor().seekTo(recordStartPos, false);
        updateStateForTime(recordStartPos);
        recordStartPos = 0;
    }

    @Override
    public final void updateStateForTime(int curPos) {

        // A valid effect index at the given time selects state 1 and anything else selects state
        // 0; setState ignores calls that change nothing.
        if (getEditor().isValidEffectIndex(timelineView.getFocusIndex(curPos))) {
            setState(1);
        } else {
            setState(0);
        }
    }

    @Override
    public void releaseAll() {

        if (audioRecorder != null) {
            audioRecorder.release();
            audioRecorder = null;
        }
    }

    /**
     * While recording, editor touch, title bar buttons, fine tuning, the pause button and player
     * controls are all disabled; false turns each of them back on.
     */
    private void setOnRecordingState(boolean isRecording) {

        if (isRecording) {
            getEditor().setTouchEnabled(false);
            titleBar.setBtnVisibility(false);
            timelineView.setFineTuningEnable(false);
            timelineView.setDisablePauseBtn(true);
            getEditor().setPlayerControlEnabled(false);
        } else {
            getEditor().setTouchEnabled(true);
            titleBar.setBtnVisibility(true);
            timelineView.setFineTuningEnable(true);
            timelineView.setDisablePauseBtn(false);
            getEditor().setPlayerControlEnabled(true);
        }
    }

    @Override
    public void onResumeView() {

        super.onResumeView();
        // The mode switch is locked on resume; onStartView unlocks it again only in state 0.
        chooseModeView.setSwitchEnabled(false);
    }

    @Override
    public void onStartView() {
        super.onStartView();
        if (currentState == 0) {
            chooseModeView.setSwitchEnabled(true);
        }
    }

    @Override
    public void showHelp() {

        DubBehaviorLog.logHelpClicked(getContext());
    }

    @Override
    public void onActivityPause() {

        super.onActivityPause();
        // Leaving the activity mid-recording keeps what was recorded instead of discarding it.
        if (currentState == 2) {
            stopRecordingAndSave();
        }
    }

    @Override
    public void onPauseRecording() {

        // Keeps player controls disabled here, although stopRecordingAndSave turns them back on
        // while in state 2.
        getEditor().setFreePlayback(true);
        getEditor().setPlayerControlEnabled(false);
        stopRecordingAndSave();
    }

    @Override
    public void onActivityDestroy() {

        super.onActivityDestroy();
        if (musicFragment != null) {
            // If the remove transaction throws, the exception is ignored and the listener and
            // fragment reference are left as they were.
            try {
                ((FragmentActivity) getActivity()).getSupportFragmentManager()
                        .beginTransaction().remove(musicFragment).commitAllowingStateLoss();
                musicFragment.setOnMusicSelectListener((MusicSelectListener) null);
                musicFragment = null;
                musicFragmentShown = false;
            } catch (Exception e) {
            }
        }
    }

    /**
     * Shifts recordView's hit rectangle by its parent's position, so it is compared in the space
     * of the parent's container, and grows it 10px up and down.
     */
    private boolean isInRecordView(View parent, int x, int y) {

        Rect rect = new Rect();
        int left = ((ViewGroup) recordView.getParent()).getLeft();
        int top = ((ViewGroup) recordView.getParent()).getTop();
        recordView.getHitRect(rect);
        rect.offset(left, top);
        rect.inset(0, -10);
        return rect.contains(x, y);

    }

    private boolean isInCancelView(View parent, int x, int y) {

        Rect rect = new Rect();
        int left = ((ViewGroup) cancelButton.getParent()).getLeft();
        int top = ((ViewGroup) cancelButton.getParent()).getTop();
        cancelButton.getHitRect(rect);
        // mirror the hit rect horizontally in RTL layouts
        if (ClickGuard.isRtlLayout()) {
            int mWidth = ScreenMetrics.getInstance().screenWidth;
            int temp = rect.left;
            rect.left = mWidth - temp - cancelButton.getWidth();
            rect.right = rect.left + cancelButton.getWidth();
        }
        rect.offset(left, top);
        rect.inset(0, -10);
        return rect.contains(x, y);
    }
}
