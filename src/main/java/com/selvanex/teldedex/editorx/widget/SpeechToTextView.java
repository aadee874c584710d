/*
 * Runs speech recognition on a storyboard filled from the project's storyboard and shows progress
 * as one of four status panels. startRecognition checks the network, stores its arguments for
 * retries, sets the copy's volumes for either the clips' own sound or the added audio, shows
 * status 1 with a spinning icon and starts the recognizer. The recognizer callback turns any
 * returned items into speech effects and switches panels through setStatus, which posts to the UI
 * thread; the success and failure panels hide the whole view after two seconds. Cancel, retry and
 * close texts reach private handlers through static dispatch methods.
 */
package com.selvanex.teldedex.editorx.widget;

import teldedex.engine.storyboard.QStoryboard;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selvanex.teldedex.app.config.AppConfig;
import com.selvanex.teldedex.editorx.board.effect.EditorEventRecorder;
import com.selvanex.teldedex.editorx.board.effect.speech.SpeechBubbleApplier;
import com.selvanex.teldedex.editorx.board.effect.speech.SpeechConfigStore;
import com.selvanex.teldedex.editorx.controller.title.HoverCallback;
import com.selvanex.teldedex.editorx.controller.vip.VipController;
import com.selvanex.teldedex.stt.speech.SpeechSttController;
import com.selvanex.teldedex.stt.speech.model.SttModel;
import com.selvanex.teldedex.helper.NetworkUtils;
import com.selvanex.mobile.engine.EngineHolder;
import com.selvanex.mobile.engine.clip.ClipEditor;
import com.selvanex.mobile.engine.clip.util.EffectUtils;
import com.selvanex.mobile.engine.clip.util.EngineConfig;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.ProjectManager;
import com.selvanex.mobile.engine.project.db.entity.DBProject;

import java.util.List;

import unnamed.AppStringIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class SpeechToTextView extends FrameLayout {
    /**
     * Status codes for setStatus, which compares against the literals 1 to 4; being instance
     * fields, they need an instance to be read.
     */
    public final int STATUS_IDLE = 1;
    public final int STATUS_PROCESSING = 2;
    public final int STATUS_SUCCESS = 3;
    public final int STATUS_FAILED = 4;
    private FrameLayout rootLayout;
    private TextView cancelText;
    private TextView retryText;
    private TextView closeText;
    private ImageView spinnerIcon;
    private LinearLayout idlePanel;
    private LinearLayout processingPanel;
    private LinearLayout successPanel;
    private LinearLayout failurePanel;
    /**
     * language, enableSubtitles and originalAudio hold the latest startRecognition arguments so
     * onRetryClick can replay the same request.
     */
    private String language = "zh_cn";
    private boolean enableSubtitles = true;
    private boolean originalAudio;
    /**
     * Kept so a new start cancels the running rotation before replacing it, and so a stop can
     * cancel it.
     */
    private ObjectAnimator spinnerAnimator;
    private SpeechSttController speechRecognizer;
    private EngineProject project;
    private VipController vipController;
    private SpeechBubbleApplier effectController;
    private HoverCallback titleController;

    public SpeechToTextView(Context context, EngineProject project,
                            VipController vipController,
                            HoverCallback titleController) {
        super(context);
        this.project = project;
        this.vipController = vipController;
        this.titleController = titleController;
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(LayoutIds2.editorxLayoutSpeechStatus, this, true);
        rootLayout = (FrameLayout) findViewById(ViewIds.layoutStatus);
        cancelText = (TextView) findViewById(ViewIds.tvCancelButton);
        retryText = (TextView) findViewById(ViewIds.tvRetry);
        closeText = (TextView) findViewById(ViewIds.tvCancelSecond);
        idlePanel = (LinearLayout) findViewById(ViewIds.layoutSpeechIngId);
        processingPanel = (LinearLayout) findViewById(ViewIds.layoutSpeechFailureId);
        successPanel = (LinearLayout) findViewById(ViewIds.layoutSpeechSuccess);
        failurePanel = (LinearLayout) findViewById(ViewIds.layoutSpeechNoSound);
        spinnerIcon = (ImageView) findViewById(ViewIds.ivAnimOut);
        cancelText.setOnClickListener(new CancelClickListener(this));
        retryText.setOnClickListener(new RetryClickListener(this));
        closeText.setOnClickListener(new CloseClickListener(this));
        // The recognizer and effect applier are created once per view; every retry and cancel uses
        // these same instances.
        if (speechRecognizer == null) {
            speechRecognizer = new SpeechSttController(EngineHolder.getEngine(), getContext());
        }
        if (effectController == null) {
            effectController = new SpeechBubbleApplier(project);
        }
    }

    // Entry points used by the click listeners of this package.
    public static void dispatchCancelClick(SpeechToTextView owner, View view) {
        owner.onCancelClick(view);
    }

    public static void dispatchRetryClick(SpeechToTextView owner, View view) {
        owner.onRetryClick(view);
    }

    public static void dispatchCloseClick(SpeechToTextView owner, View view) {
        owner.onCloseClick(view);
    }

    public static void startSpinnerFor(SpeechToTextView owner) {
        owner.startSpinnerAnimation();
    }

    public static void stopSpinnerFor(SpeechToTextView owner) {
        owner.stopSpinnerAnimation();
    }

    private void onRetryClick(View view) {
        // Passes the stored fields back into startRecognition, which stores them again, so a retry
        // repeats the last successful start's settings.
        startRecognition(originalAudio, language, enableSubtitles);
    }

    private void onCancelClick(View view) {
        // Stops the recognizer before hiding; onCloseClick only hides and leaves any running
        // recognition alone.
        speechRecognizer.stopRecognition();
        setVisibility(GONE);
    }

    private void onCloseClick(View view) {
        setVisibility(GONE);
    }

    private void setStatus(int status) {
        // post queues the panel switch on the view's UI thread, so setStatus can be called from
        // the recognizer callback whatever thread that uses.
        post(new Runnable() {
            @Override
            public void run() {
                if (status == 1) {
                    idlePanel.setVisibility(VISIBLE);
                    processingPanel.setVisibility(GONE);
                    successPanel.setVisibility(GONE);
                    failurePanel.setVisibility(GONE);
                    // Status 1 is the only one that starts the spinner; every other status cancels
                    // it.
                    startSpinnerFor(SpeechToTextView.this);
                } else if (status == 2) {
                    idlePanel.setVisibility(GONE);
                    processingPanel.setVisibility(VISIBLE);
                    successPanel.setVisibility(GONE);
                    failurePanel.setVisibility(GONE);
                    stopSpinnerFor(SpeechToTextView.this);
                } else if (status == 3) {
                    idlePanel.setVisibility(GONE);
                    processingPanel.setVisibility(GONE);
                    successPanel.setVisibility(VISIBLE);
                    failurePanel.setVisibility(GONE);
                    stopSpinnerFor(SpeechToTextView.this);
                    // Hides the whole view 2000 ms after the success panel appears.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setVisibility(GONE);
                        }
                    }, 2000);
                } else if (status == 4) {
                    // Same as status 3 apart from which panel shows: the failure panel, then
                    // hiding after 2000 ms.
                    failurePanel.setVisibility(VISIBLE);
                    idlePanel.setVisibility(GONE);
                    processingPanel.setVisibility(GONE);
                    successPanel.setVisibility(GONE);
                    stopSpinnerFor(SpeechToTextView.this);
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setVisibility(GONE);
                        }
                    }, 2000);
                }
            }
        });
    }

    private void startSpinnerAnimation() {
        if (spinnerAnimator != null) {
            spinnerAnimator.cancel();
        }
        // One full turn, 0 to 360 degrees, every 1000 ms, restarting forever until cancelled.
        spinnerAnimator = ObjectAnimator.ofFloat(this.spinnerIcon, "rotation", 0.0f, 360.0f);
        spinnerAnimator.setDuration(1000);
        spinnerAnimator.setRepeatCount(ValueAnimator.INFINITE);
        spinnerAnimator.setRepeatMode(ValueAnimator.RESTART);
        spinnerAnimator.start();
    }

    private void stopSpinnerAnimation() {
        if (spinnerAnimator != null) {
            spinnerAnimator.cancel();
        }
    }

    public void startRecognition(boolean originalAudio, String language, boolean enableSubtitles) {
        // With no network this shows a long toast and returns before any field changes, so a later
        // retry still uses the previous arguments.
        if (!NetworkUtils.isNetworkAvailable(getContext(), true)) {
            Toast.makeText(getContext(), getContext().getString(AppStringIds.xiaoying_str_speech_to_text_no_network), Toast.LENGTH_LONG).show();
            return;
        }
        this.originalAudio = originalAudio;
        this.enableSubtitles = enableSubtitles;
        this.language = language;
        // When no project row matches the URL, a default VeMSize is used for the stream size
        // passed to the recognizer.
        DBProject dbProject = ProjectManager.getInstance().queryProject(this.project.getProjectUrl());
        VeMSize streamSize;
        if (dbProject == null) {
            streamSize = new VeMSize();
        } else {
            streamSize = new VeMSize(dbProject.streamHeight, dbProject.streamWidth);
        }
        // prepareStoryboard changes volumes on this new storyboard object, filled by duplicate,
        // rather than on the project's own storyboard object.
        QStoryboard storyboard = new QStoryboard();
        this.project.getStoryboard().duplicate(storyboard);
        prepareStoryboard(storyboard);
        // setStatus only queues its panel switch, so the view becomes visible now and the idle
        // panel and spinner follow on the UI thread.
        setStatus(STATUS_IDLE);
        setVisibility(VISIBLE);
        // Captured before start so the success path can report how long recognition took.
        final long startTime = System.currentTimeMillis();
        this.speechRecognizer.start(EngineHolder.getEngine(), storyboard, EngineConfig.getDecodeType(), streamSize.width, streamSize.height, null, new SpeechSttController.SpeechCallback() {
            @Override
            public void onError(String errorCode, List<SttModel> list) {
                // An error that still returns items applies them as effects, shows status 2 and
                // records the error code; unlike the other paths it does not increment the prompt
                // count.
                if (list != null && list.size() != 0) {
                    effectController.addSpeechEffects(list, SpeechToTextView.this.enableSubtitles);
                    setStatus(STATUS_PROCESSING);
                    EditorEventRecorder.recordSpeechResult("失败", errorCode);
                } else {
                    setStatus(STATUS_FAILED);
                    SpeechConfigStore.incrementPromptCount();
                }
            }

            @Override
            public void onResult(List<SttModel> list) {
                // Only a non-empty result counts as success: effects are added with the subtitle
                // flag stored at start, then the result and the elapsed time are recorded.
                if (list != null && list.size() != 0) {
                    effectController.addSpeechEffects(list, SpeechToTextView.this.enableSubtitles);
                    setStatus(STATUS_SUCCESS);
                    SpeechConfigStore.incrementPromptCount();
                    EditorEventRecorder.recordSpeechResult("成功", "");
                    long endTime = System.currentTimeMillis();
                    EditorEventRecorder.recordSpeechDuration(formatElapsed(startTime, endTime));
                } else {
                    // A null or empty result is handled as a failure, the same way as an error
                    // with no items.
                    setStatus(STATUS_FAILED);
                    SpeechConfigStore.incrementPromptCount();
                }
            }
        }, AppConfig.getInstance().getSpeechParam());
        // Recorded after start returns, with a label picked by originalAudio, a fixed language
        // string and the engine duration divided by 1000 as a float, e.g. 12500 gives 12.5.
        EditorEventRecorder.recordSpeechStart(originalAudio ? "视频原声" : "添加的录音",
                "zh_cn", String.valueOf(project.getEngine().getDuration() * 1.0f / 1000));
    }

    private void prepareStoryboard(QStoryboard originalStoryboard) {
        // For the clips' own sound, each clip is set to volume 100 with its audio flag on and
        // level 0, and group 11 is set to volume 0.
        if (originalAudio) {
            int count = originalStoryboard.getClipCount();
            // With zero clips the loop is skipped and only the group and overall volume calls run.
            for (int i = 0; i < count; i++) {
                ClipEditor.setClipVolume(originalStoryboard, i, 100);
                ClipEditor.setClipAudioFlag(originalStoryboard, i, true);
                ClipEditor.setClipAudioLevel(originalStoryboard, i, 0.0f);
            }
            EffectUtils.setVolumeForGroup(originalStoryboard, 0, 11);
        } else {
            // Otherwise each clip is muted and group 11 is set to volume 100, the reverse of the
            // branch above, and the sound tone is set to 0.
            int count = originalStoryboard.getClipCount();
            for (int i = 0; i < count; i++) {
                ClipEditor.setClipVolume(originalStoryboard, i, 0);
            }
            EffectUtils.setVolumeForGroup(originalStoryboard, 100, 11);
            EffectUtils.setSoundTone(originalStoryboard, this.project.getEngine().getExportSize(), 0.0f);
        }
        // Runs for both branches after the clip and group settings, using the engine's export
        // size.
        EffectUtils.setAllVolumes(originalStoryboard, this.project.getEngine().getExportSize(), 0);
    }

    public boolean isSpeechActive() {
        // Returns false only while no recognizer exists; after construction it reports the
        // recognizer's own running state.
        if (speechRecognizer != null) {
            return speechRecognizer.isRunning();
        }
        return false;
    }

    /**
     * Splits the millisecond gap into unpadded hours, minutes and seconds; e.g. 3,725,000 ms gives
     * 1 hour, 125,000 ms left for 2 minutes, then 5,000 ms for 5 seconds, so "1:2:5".
     */
    private String formatElapsed(long start, long end) {
        long elapsed = end - start;
        long hours = elapsed / (1000 * 60 * 60);
        long minutes = (elapsed - (hours * 1000 * 60 * 60)) / (1000 * 60);
        long seconds = (elapsed - (hours * 1000 * 60 * 60) - (minutes * 1000 * 60)) / 1000;
        return hours + ":" + minutes + ":" + seconds;
    }
}
