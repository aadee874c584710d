/*
 * Hosts the audio recording panel: it inflates its layout, wires the record button to
 * recordListener and the confirm button to onClick, and drives an AudioRecorder that writes each
 * take to a new path under the project directory. The button asks recordListener for permission
 * and whether a start is allowed, then reports start, tick and stop, which toggle the timer text
 * and the top recording bar and notify the owner's RecordCallback. setQEWorkSpace and setCallback
 * should come before recording, since the output directory comes from the project and several
 * panel updates return early without a callback. The recorder is created on the first start and
 * released when the view detaches.
 */
package com.selvanex.teldedex.editorx.board.audio.record;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvanex.teldedex.common.LorvovioPathConfig;
import com.selvanex.teldedex.editorx.board.audio.base.AudioBoardUtils;
import com.selvanex.teldedex.editorx.board.audio.base.RecordButtonView;
import com.selvanex.teldedex.xyui.TimeFormatUtils;
import com.selvanex.teldedex.permission.PermissionConfig;
import com.selvanex.teldedex.permission.PermissionUtil;
import com.selvanex.teldedex.sdk.util.PathUtils;
import com.selvanex.teldedex.sdk.effect.util.CoverPathUtils;
import com.selvanex.mobile.engine.project.EngineProject;

import unnamed.ColorResources;
import androidx.core.content.ContextCompat;
import unnamed.EditorDrawableIds;
import unnamed.ImageLoader;
import unnamed.LayoutIds2;
import unnamed.PermissionHelper;
import unnamed.ViewIds;

/**
 * 录音面板
 */
public class AudioRecordView extends ConstraintLayout implements View.OnClickListener {

    private View recordContainer;       // 录音按钮容器
    private RecordButtonView recordButton; // 录音按钮
    private TextView timeText;          // 录音计时时间点
    private TextView placeholderText;   // 录音按钮底部文案提示

    private View completeContainer;     // 录音中顶部背景
    private TextView completeText;      // 录音中顶部提示文案
    private LinearLayout completeActions;  // 录音中顶部提示布局
    private ImageView iconImage;           //icon图片
    private View confirmButton;            // 录音确认按钮
    private ImageView confirmIcon;         //icon图片

    private EngineProject workSpace;
    private AudioRecorder recorder;

    /**
     * setRecordingVisible, complete and restoreRecordButton do nothing while this is null.
     */
    private RecordCallback callback;
    /**
     * Holds the latest take's path; it stays null until the first start, and
     * stopRecordingAndGetPath returns it.
     */
    private String recordPath;
    /**
     * Rises by one after each start that succeeds while a callback is set.
     */
    private int segmentCount = 1;  // 录音片段计数
    /**
     * Set on each start; onTick shows the current time minus this value.
     */
    private long startTime = 0;
    /**
     * Copied from the project in setQEWorkSpace; each new record path is created in this
     * directory.
     */
    private String workspacePath;

    public AudioRecordView(Context context) {
        super(context);
        init();
    }

    public AudioRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AudioRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // With attachToRoot true, this view is the parent, so the lookups below find children
        // inside this layout.
        View rootView = LayoutInflater.from(getContext()).inflate(LayoutIds2.editorxAudioRecordView, this, true);
        recordContainer = rootView.findViewById(ViewIds.recordBgView);
        timeText = (TextView) rootView.findViewById(ViewIds.recordTimeText);
        placeholderText = (TextView) rootView.findViewById(ViewIds.recordLabelText);
        completeContainer = rootView.findViewById(ViewIds.recordTopBg);
        completeText = (TextView) rootView.findViewById(ViewIds.recordTopRecordingTextId);
        completeActions = (LinearLayout) rootView.findViewById(ViewIds.recordTopRecordingTextLayoutId);
        iconImage = (ImageView) rootView.findViewById(ViewIds.recordTopRecordingImg);
        confirmButton = rootView.findViewById(ViewIds.recordCompleteBtn);
        confirmIcon = (ImageView)rootView.findViewById(ViewIds.recordCompleteImg);
        recordButton = (RecordButtonView) rootView.findViewById(ViewIds.recordButtonView);
        // Clicks on the container and the confirm button both go to onClick, which acts only on
        // the confirm button.
        recordButton.setCallback(recordListener);
        recordContainer.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        // Starts idle: placeholder hint shown, timer hidden.
        setTimeTextVisible(false);
        ImageLoader.with(getContext()).load(EditorDrawableIds.editorxAudioTopRecordingIcon).into(iconImage);
        setBackgroundColor(ContextCompat.getColor(getContext(), ColorResources.transparent));

    }

    /**
     * 切换录音计时文本与提示文案的显示
     */
    private void setTimeTextVisible(boolean visible) {
        if (timeText == null || placeholderText == null) {
            return;
        }
        // The timer and the placeholder are exclusive: one is VISIBLE, the other GONE.
        timeText.setVisibility(visible ? VISIBLE : GONE);
        placeholderText.setVisibility(visible ? GONE : VISIBLE);
    }

    /**
     * 显示录音面板
     */
    private void setRecordingVisible(boolean visible) {
        if (callback == null || completeContainer == null || completeText == null) {
            return;
        }

        completeContainer.setVisibility(visible ? VISIBLE : GONE);
        completeActions.setVisibility(visible ? VISIBLE : GONE);
        // The owner receives the negation, so showing the recording bar reports false and hiding
        // it reports true.
        callback.onPanelStateChanged(!visible);
    }

    /**
     * 点击录音完成按钮
     */
    private void complete() {
        if (callback == null) {
            return;
        }
        // Nothing is done once the hosting Activity is finishing.
        if(recordButton == null || recordButton.getContext() == null || ((Activity) recordButton.getContext()).isFinishing()){
            return;
        }
        // When the button's draw state is 2, the owner is told to reset and then receives
        // onRecordingToggled(true); any other state goes to restoreRecordButton, which reports
        // completion and re-enables the button.
        if (2 == recordButton.getDrawTypeState()) {
            callback.onRecordReset();
            callback.onRecordingToggled(true);
        } else {
            restoreRecordButton();
        }
    }

    /**
     * 录音按钮状态变化监听
     */
    private RecordButtonView.RecordCallback recordListener = new RecordButtonView.RecordCallback() {
        // 检查录音权限，没有权限时发起申请
        @Override
        public boolean isRecording() {
            // Without permission the request is sent and false is returned at once, so this press
            // does not record.
            if (!PermissionHelper.hasPermissions(getContext().getApplicationContext(), PermissionConfig.RECORD_PERMISSIONS)) {
                PermissionUtil.requestPermission((Activity) getContext());
                return false;
            }
            return true;
        }

        @Override
        public boolean canStart() {
            return callback.canRecord();
        }

        @Override
        public void onStart() {
            // The timer and top bar are shown before the recorder starts, so they appear even when
            // startRecording returns false.
            setTimeTextVisible(true);
            setRecordingVisible(true);
            boolean started = startRecording();
            // Taken after the recorder starts, so recorder setup is not counted in the displayed
            // time.
            startTime = System.currentTimeMillis();
            // Only a successful start names the new take and advances segmentCount.
            if (callback != null && started) {
                callback.onRecordSaved(AudioBoardUtils.buildNextAudioTitle(getContext(), workSpace));
                segmentCount++;
            }
        }


        @Override
        public void onTick() {
            if(null != timeText){
                timeText.setText(TimeFormatUtils.formatDuration(System.currentTimeMillis() - startTime));
            }
        }

        @Override
        public void onStop() {
            // The recorder keeps running here; stopping it is left to stopRecordingAndGetPath.
            if (callback != null) {
                callback.onRecordReset();
            }
            setTimeTextVisible(false);
            setRecordingVisible(false);
        }

    };




    private boolean startRecording() {
        // A new path is created on every start, so each take gets its own file.
        recordPath = CoverPathUtils.createRecordPathInDir(workspacePath);

        // The first start sets the base path and prepares a recorder; later starts stop the
        // current one before starting again.
        if (recorder == null) {
            LorvovioPathConfig.basePath = PathUtils.getBasePath(true);
            recorder = new AudioRecorder();
            recorder.prepare();
        } else {
            recorder.stop();
        }

        // A path ending in tmp.3gp is reported as a failed start without starting the recorder.
        if(recordPath.endsWith("tmp.3gp")){
            return false;
        }
        // A result of 0 from the recorder counts as success; any other value is a failure.
        return recorder.start(recordPath) == 0;
    }


    public String stopRecordingAndGetPath() {
        if (recorder != null) {
            recorder.stop();
        }

        // The confirm button appears only once a take path exists; the path is returned even when
        // null or empty.
        if(confirmButton != null && confirmIcon != null && !TextUtils.isEmpty(recordPath)){
            confirmButton.setVisibility(VISIBLE);
            confirmIcon.setVisibility(VISIBLE);
        }
        return recordPath;
    }

    public int getRecordBtnState() {
        if (recordButton != null) {
            return recordButton.getDrawTypeState();
        }
        // With no button, 1 is returned as the state.
        return 1;
    }

    public RecordButtonView getRecordButtonView() {
        return recordButton;
    }

    /**
     * 获取录音计时时间
     */
    public String getTimeText() {
        // Null is returned when the view or its text is missing.
        if (timeText != null && timeText.getText() != null) {
            return timeText.getText().toString();
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        if (v == confirmButton) {
            complete();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releasing and clearing the recorder means a re-attached view builds a fresh one on its
        // next start.
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    public void setQEWorkSpace(EngineProject workSpace) {
        this.workSpace = workSpace;
        if (workSpace != null) {
            // Passing null clears workSpace but leaves the previous workspacePath in place.
            workspacePath = workSpace.getProjectDir();
        }
    }

    public void setCallback(RecordCallback callback) {
        this.callback = callback;
    }

    public void resetRecordButton() {
        if (recordButton != null) {
            recordButton.toggleRecord();
        }
    }

    public void restoreRecordButton() {
        if (callback == null) {
            return;
        }
        // Nothing is done once the hosting Activity is finishing.
        if(recordButton == null || recordButton.getContext() == null || ((Activity) recordButton.getContext()).isFinishing()){
            return;
        }
        // The owner hears of completion before the button is re-enabled.
        callback.onRecordCompleted();
        recordButton.setEnable(true);
    }
    public void setRecordBtnEnable(boolean enable) {
        if (recordButton != null) {
            recordButton.setEnable(enable);
        }
    }

    public void setTimeText(long time) {
        if(null == timeText){
            return;
        }
        // Negative times are ignored and leave the old text; unlike the String overload, this
        // never changes visibility.
        if (time >= 0) {
            timeText.setText(TimeFormatUtils.formatDuration(time));
        }
    }

    public void setTimeText(String timeText) {
        // A null or empty string hides the timer and shows the placeholder; any other text is
        // shown and replaces the timer text.
        if (TextUtils.isEmpty(timeText)) {
            setTimeTextVisible(false);
        } else {
            setTimeTextVisible(true);
            this.timeText.setText(timeText);
        }
    }

    /**
     * onRecordReset is called both when recording stops and when complete finds draw state 2;
     * onPanelStateChanged receives the negation of the recording bar's visibility.
     */
    public interface RecordCallback {
        boolean canRecord();   // 检查是否允许开启录音按钮

        void onRecordSaved(String title); // 开始录音，传入新录音的标题

        void onRecordingToggled(boolean isPlaying); // 录音状态变化

        void onRecordCompleted(); // 录音完成

        void onPanelStateChanged(boolean visible); // 录音面板的打开/关闭状态

        void onRecordReset();  // 停止录音
    }
}
