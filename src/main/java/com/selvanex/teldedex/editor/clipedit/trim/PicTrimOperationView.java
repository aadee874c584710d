/*
 * Runs the panel that sets how long a photo clip plays. initView reads the current clip's range,
 * puts its length on the duration seek bar, and wires the apply-to-all toggle, the seek bar and
 * the cancel/confirm bar. Releasing the seek bar at a new value pauses the player and limits the
 * preview to the chosen length. Confirm writes the new duration through the editor, posts a clip
 * selection on the event bus and exits; cancel asks before dropping changes. The seek bar,
 * pendingButton and clipDuration are shared by hasChanges, the confirm path and the discard
 * dialog.
 */
package com.selvanex.teldedex.editor.clipedit.trim;

import teldedex.engine.base.QRange;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.selvanex.teldedex.editor.common.stats.EditorStats;
import com.selvanex.teldedex.editor.base.BaseOperationView;
import com.selvanex.teldedex.editor.effect.EffectManager;
import com.selvanex.teldedex.editor.effect.EffectType;
import com.selvanex.teldedex.editor.preview.data.ClipSelection;
import com.selvanex.teldedex.editor.preview.fragment.theme.widget.SeekBarDuration;
import com.selvanex.teldedex.editor.widget.terminator.Terminator;
import com.selvanex.teldedex.ui.dialog.MaterialDialogFactory;
import com.selvanex.mobile.engine.EngineHolder;
import com.selvanex.mobile.engine.model.ClipModel;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.greenrobot.eventbus.EventBus;

import unnamed.AppStringIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class PicTrimOperationView extends BaseOperationView<TrimEditor> {

    private SeekBarDuration picTrimSeekbarDuration;
    private ClipModel clipModel;
    private int startPos = 0;
    private int clipDuration = 0;
    private int seekProgress = 0;

    private TextView applyAllTv;
    private ImageButton pendingButton;
    private View applyLayout;

    public PicTrimOperationView(Activity context) {
        super(context, TrimEditor.class);
    }

    @Override
    public void initView() {
        super.initView();

        picTrimSeekbarDuration = (SeekBarDuration) findViewById(ViewIds.picTrimSeekbarDuration);
        clipModel = getEditor().getClipModel(getEditor().getCurrentClipIndex());
        if (getEditor() != null && clipModel != null) {
            QRange qRange = clipModel.getmClipRange();
            if (qRange != null) {
                // The second value of the clip range is taken as the clip's current duration; it
                // stays 0 when there is no model or range.
                clipDuration = qRange.get(1);
            }
        }
        applyLayout = findViewById(ViewIds.applyAllLayoutId);
        pendingButton = findViewById(ViewIds.pendingId);
        applyAllTv = findViewById(ViewIds.applyAllTvId);
        applyAllTv.setText(getResources().getString(AppStringIds.strVeClipeditApplyToAllPhotoClips));
        applyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected state of pendingButton is the apply-to-all flag that hasChanges and
                // tryApplyTrim read later.
                pendingButton.setSelected(!pendingButton.isSelected());
            }
        });

        // Both the thumb and the label start at the progress matching the clip's current duration,
        // so an untouched slider makes hasChanges see no difference.
        picTrimSeekbarDuration.setProgress(picTrimSeekbarDuration.getProgressForDuration(clipDuration));
        picTrimSeekbarDuration.setTvDuration(picTrimSeekbarDuration.getProgressForDuration(clipDuration));
        setupTerminator();
        picTrimSeekbarDuration.setOnSeekBarChangeListener(new SeekBarDuration.SeekBarListener() {
            @Override
            public void onProgressChanged() {

            }

            @Override
            public void onStartTrackingTouch() {
                // The progress at touch start is kept so that release does nothing when the drag
                // ends where it began.
                seekProgress = picTrimSeekbarDuration.getProgress();
            }

            @Override
            public void onStopTrackingTouch() {
                int progress = picTrimSeekbarDuration.getProgress();

                if (progress != seekProgress) {
                    if (getEditor() != null) {
                        getEditor().pausePlayer();
                        // The preview is limited to the chosen duration scaled by 1000. For
                        // example, a progress whose duration is 3 gives a range of 0 to 3000.
                        getEditor().setPlayRange(0, (int)(picTrimSeekbarDuration.getDurationForProgress(progress) * 1000),
                                true, 0);

                    }
                }
            }
        });

        if (null != clipModel && null != clipModel.getmClipRange()) {
            // getPlayerInitTime returns this first range value, so the player starts at the clip's
            // start.
            startPos = clipModel.getmClipRange().get(0);
        }
    }

    @Override
    public void releaseView() {
        super.releaseView();
        // This resets the play range to the clip's original length, replacing any shorter range
        // set while dragging.
        getEditor().setPlayRange(0, clipDuration, false, 0);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds2.editor_clip_pic_trim_layout;
    }

    @Override
    public int getPlayerInitTime() {
        return startPos;
    }

    @Override
    public int getStreamType() {
        return 1;
    }

    private void setupTerminator() {
        final Terminator terminator = findViewById(ViewIds.terminatorId);
        terminator.setTitle(getContext().getResources().getString(AppStringIds.strVePreviewMvTabTitle));
        terminator.setTerminatorListener(new Terminator.TerminatorListener() {
            @Override
            public void onCancel() {
                // Cancel exits at once when nothing changed or there is no activity. Otherwise the
                // dialog decides, and exit happens only from its positive button.
                if (!tryShowDiscardDialog()) {
                    exitEditor();
                }
            }

            @Override
            public void onConfirm() {
                if (pendingButton.isSelected()) {
                    // This stat is recorded whenever the toggle is on, before the update and
                    // whether or not it succeeds.
                    EditorStats.recordApplyAllEvent(getContext(), "图片时长");
                }
                if (tryApplyTrim()) {
                    int seekPos = picTrimSeekbarDuration.getProgress();
                    int progress = picTrimSeekbarDuration.getProgressForDuration(clipDuration);
                    // Playback resumes only if the slider differs from the original duration. An
                    // apply-to-all with the same duration still applies, but it does not start
                    // autoplay.
                    if (getVideoOperator() != null && seekPos != progress) {
                        getVideoOperator().setAutoPlayWhenReady(true);
                    }
                }
                // The panel exits whether or not the trim was applied.
                exitAfterTrim();
            }
        });
    }

    private boolean tryShowDiscardDialog() {
        if (!hasChanges()) {
            return false;
        }
        if (getActivity() == null) {
            return false;
        }
        // The positive button gets the OK label and the negative button gets Cancel. Only the
        // positive button leads to exit.
        String strApplyToTheme = getActivity().getString(AppStringIds.strComOk);
        String strDiscard = getContext().getString(AppStringIds.strComCancel);
        MaterialDialogFactory.newBuilder(getActivity(), strDiscard, strApplyToTheme)
                .content(AppStringIds.strComDialogCancelAllAsk)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        exitAfterDialog();
                    }
                }).build().show();
        return true;
    }

    private boolean tryApplyTrim() {
        if (getEditor() == null) {
            return false;
        }
        if (clipModel == null) {
            return false;
        }
        // With nothing changed, the method returns false without touching the editor, so confirm
        // just exits.
        if (!hasChanges()) {
            return false;
        }
        EventBus eventBus;
        ClipSelection clipSelection;
        boolean isApplyAll = pendingButton.isSelected();
        // The operation is recorded before the update runs, so it is logged even if
        // updatePicDuration fails.
        editor.recordOperation(EffectType.CLIP_PIC_TRIM, isApplyAll, true);
        // Despite its name, endPos holds the new duration: the seek bar's duration times 1000,
        // truncated by the cast. For example, 2.5 becomes 2500.
        int endPos = (int) (picTrimSeekbarDuration.getDurationForProgress(picTrimSeekbarDuration.getProgress()) * 1000);
        boolean tRet = getEditor().updatePicDuration(getEditor().getCurrentClipIndex(),
                endPos, isApplyAll);
        if (tRet) {
            // An apply-to-all posts a selection built with 2 alone. Otherwise the selection is
            // built with 1 and the editor's selected clips.
            if (isApplyAll) {
                eventBus = EventBus.getDefault();
                clipSelection = new ClipSelection(2);
            } else {
                eventBus = EventBus.getDefault();
                clipSelection = new ClipSelection(1, editor.getSelectedClips());
            }
            eventBus.post(clipSelection);
            EffectManager.getInstance().onOperationSuccess();
            // The project is flagged as changed only after a successful update.
            EngineHolder.setProjectChanged(true);
            return true;
        } else {
            EffectManager.getInstance().onOperationFailed();
        }
        return false;
    }

    // Changed when "apply to all" is selected or the chosen duration differs from the clip's.
    @Override
    public boolean hasChanges() {
        // With clipDuration 3000 and a slider duration of 3.0, endPos equals clipDuration, so the
        // result depends only on the apply-to-all toggle.
        int endPos = (int) (picTrimSeekbarDuration.getDurationForProgress(picTrimSeekbarDuration.getProgress()) * 1000);
        if (pendingButton.isSelected() || clipDuration != endPos) {
            return true;
        }
        return false;
    }

    private void exitEditor() {
        // The three exit helpers all just call exit(); they differ only in which path calls them.
        exit();
    }

    private void exitAfterDialog() {
        exit();
    }

    private void exitAfterTrim() {
        exit();
    }

}
