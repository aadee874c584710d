/*
 * Edits one layer of the project, identified by layerIndex, through a trim timeline, a
 * seek-progress overlay and two panels of action buttons, one of which is shown depending on
 * orientation. The constructor creates a playback listener and a project listener, inflates the
 * layout, then binds views and clicks. bindProject registers both listeners, onBoardEvent supplies
 * the layer index, and onRestore loads the clip, duration, crop rect and region model from a
 * PipTrimModel. Releasing a timeline drag executes a SeekTrimAction, whose success seeks the
 * player to 0. Two buttons execute actions at once and mark end or start crop as pending, and a
 * third executes whatever is pending.
 */
package com.selvanex.teldedex.editorx.board.advancepip;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.selvanex.teldedex.editorx.board.BoardController2;
import com.selvanex.teldedex.editorx.board.BaseBoard;
import com.selvanex.teldedex.editorx.board.advancepip.model.PipTrimModel;
import com.selvanex.teldedex.editorx.board.mode.BoardModeHolder;
import com.selvanex.teldedex.editorx.board.effect.ui.SimpleIconTextView;
import com.selvanex.teldedex.router.editor.studio.BoardType;
import com.selvanex.teldedex.sdk.clipops.ApplyCropAction;
import com.selvanex.teldedex.sdk.clipops.ClipFlagOperation;
import com.selvanex.teldedex.sdk.clipops.ClipFlagResetOperation;
import com.selvanex.teldedex.sdk.clipops.SeekTrimAction;
import com.selvanex.teldedex.sdk.clipops.SetTrimAction;
import com.selvanex.teldedex.supertimeline.bean.ClipBean;
import com.selvanex.teldedex.supertimeline.listener.TrimTimeLineListener;
import com.selvanex.teldedex.supertimeline.util.TimeFormatter;
import com.selvanex.teldedex.supertimeline.trim.BaseSuperTimeLineForTrim;
import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.model.PIPRegionControlModel;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.event.ProjectEventListener;
import com.selvanex.mobile.engine.project.playback.PlaybackListener;
import com.selvanex.mobile.engine.project.playback.PlayerCallback;
import com.selvanex.mobile.engine.work.BaseTask;

import java.util.HashMap;

import unnamed.ClickBinder;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class PipTrimBoard extends BaseBoard {
    private BaseSuperTimeLineForTrim trimTimeLine;
    private SimpleIconTextView leftCropButton, rightCropButton, rotateButton;
    private SimpleIconTextView leftCropAltButton, rightCropAltButton, rotateAltButton;
    private LinearLayout trimPanel, fallbackPanel;
    private AppCompatTextView durationText, timeText;
    /**
     * Together with cropRect, this comes from onRestore; commitChanges writes a copy of cropRect
     * into it before applying it.
     */
    private PIPRegionControlModel regionControlModel;
    private PipTrimProgressView trimProgressView;
    private ProjectEventListener projectListener;
    private PlaybackListener playbackListener;
    private Rect cropRect;
    private ImageView rotateImage, flipImage;
    /**
     * Set from Integer board events; every engine action this board executes passes this index
     * plus a constant 0.
     */
    private int layerIndex;
    private ClipBean clipBean;
    /**
     * Together with startCropPending, this is set by the button handlers and read by
     * commitChanges; nothing in this class clears either flag.
     */
    private boolean endCropPending;
    /**
     * Comes from the PipTrimModel and is 0 until onRestore; it is the denominator of the overlay
     * progress and the second value of the trim range.
     */
    private int duration;
    private View rootView;
    private boolean startCropPending;

    public PipTrimBoard(HashMap<Class, Object> hashMap) {
        super(hashMap);
        // The overlay is visible only while a seek is in progress: it is hidden on start, end and
        // cancel, and shown and updated on each progress step.
        playbackListener = new PlaybackListener() {
            @Override
            public void onSeekStart(int time, PlayerCallback.SeekSource seekSource) {
                getProgressView(PipTrimBoard.this).setShow(false);
            }

            @Override
            public void onSeekProgress(int time, PlayerCallback.SeekSource seekSource) {
                getProgressView(PipTrimBoard.this).setShow(true);
                // Progress is a fraction of duration: time = 1500 with duration = 3000 gives 0.5.
                // duration stays 0 until onRestore, and float division by zero yields Infinity or
                // NaN rather than throwing.
                getProgressView(PipTrimBoard.this).setProgress((((float) time) * 1.0f) / ((float) getDuration(PipTrimBoard.this)));
            }

            @Override
            public void onSeekEnd(int time, PlayerCallback.SeekSource seekSource) {
                getProgressView(PipTrimBoard.this).setShow(false);
            }

            @Override
            public void onSeekCancel(int time, PlayerCallback.SeekSource seekSource) {
                getProgressView(PipTrimBoard.this).setShow(false);
                // Only a cancel that comes from the player moves the progress, to that cancel's
                // time; a cancel from any other source only hides the overlay.
                if (seekSource == PlayerCallback.SeekSource.PLAYER) {
                    getProgressView(PipTrimBoard.this).setProgress((((float) time) * 1.0f) / ((float) getDuration(PipTrimBoard.this)));
                }
            }
        };
        this.projectListener = new ProjectEventListener() {
            @Override
            public void onTaskFinished(BaseTask baseTask) {
                // Failed tasks and tasks of any other type are ignored.
                if (baseTask.success()) {
                    // After a trim change, seek the player back to the start of the clip.
                    if (baseTask instanceof SeekTrimAction) {
                        getProjectForListener(PipTrimBoard.this).getPlayerApi().getPlayerControl().seek(0, PlayerCallback.SeekSource.TIME_LINE, true);
                    }
                }
            }
        };
        // The view is inflated with no parent, and createView hands out this same view.
        this.rootView = LayoutInflater.from(this.context).inflate(LayoutIds2.editorxLayoutPipTrim, null);
        // bindViews must run first, because bindButtons binds the fields it fills, which are null
        // before it runs.
        bindViews();
        bindButtons();
    }

    private void bindButtons() {
        // Each ClickBinder listener casts in onClick(Object) and forwards to an onClick(View)
        // overload, which calls one of the board's static helpers.
        ClickBinder.bind(new ClickBinder.ClickListener() {
            @Override
            public void onClick(Object o) {
                onClick((View) o);
            }

            public void onClick(View view) {
                commitPendingChanges(PipTrimBoard.this);
            }
        }, this.leftCropButton);
        // rightCropButton marks end crop pending through enableEndCrop.
        ClickBinder.bind(new ClickBinder.ClickListener() {
            @Override
            public void onClick(Object o) {
                onClick((View) o);
            }

            public void onClick(View view) {
                onEndCropClick(PipTrimBoard.this);
            }
        }, this.rightCropButton);
        // rotateButton marks start crop pending through enableStartCrop.
        ClickBinder.bind(new ClickBinder.ClickListener() {
            @Override
            public void onClick(Object o) {
                onClick((View) o);
            }

            public void onClick(View view) {
                onStartCropClick(PipTrimBoard.this);
            }
        }, this.rotateButton);
        // The second set of three buttons repeats the first set's bindings, so either set triggers
        // the same three actions.
        ClickBinder.bind(new ClickBinder.ClickListener() {
            @Override
            public void onClick(Object o) {
                onClick((View) o);
            }

            public void onClick(View view) {
                commitPendingChanges(PipTrimBoard.this);
            }
        }, this.leftCropAltButton);
        ClickBinder.bind(new ClickBinder.ClickListener() {
            @Override
            public void onClick(Object o) {
                onClick((View) o);
            }

            public void onClick(View view) {
                onEndCropClick(PipTrimBoard.this);
            }
        }, this.rightCropAltButton);
        ClickBinder.bind(new ClickBinder.ClickListener() {
            @Override
            public void onClick(Object o) {
                onClick((View) o);
            }

            public void onClick(View view) {
                onStartCropClick(PipTrimBoard.this);
            }
        }, this.rotateAltButton);
        // rotateImage and flipImage do the same thing: each asks commandHub to close the board of
        // the type it currently reports.
        ClickBinder.bind(new ClickBinder.ClickListener() {
            @Override
            public void onClick(Object o) {
                onClick((View) o);
            }

            public void onClick(View view) {
                getTrimControllerAlt(PipTrimBoard.this).close(getTrimController(PipTrimBoard.this).getCurrentType());
            }
        }, this.rotateImage);
        ClickBinder.bind(new ClickBinder.ClickListener() {
            @Override
            public void onClick(Object o) {
                onClick((View) o);
            }

            public void onClick(View view) {
                getBoardControllerAlt(PipTrimBoard.this).close(getBoardController(PipTrimBoard.this).getCurrentType());
            }
        }, this.flipImage);
    }

    /**
     * Runs the action for each pending flag, end crop first and then start crop, and does nothing
     * when neither flag is set; because the flags stay set, each later call executes the actions
     * again.
     */
    private void commitChanges() {
        if (this.endCropPending) {
            // The model gets its own Rect, so later changes to cropRect do not alter what was
            // applied.
            this.regionControlModel.setmVideoCropRegion(new Rect(this.cropRect));
            this.project.execute(new ApplyCropAction(0, this.layerIndex, this.regionControlModel));
        }
        if (this.startCropPending) {
            this.project.execute(new ClipFlagResetOperation(this.layerIndex, 0));
        }
    }

    /**
     * Marks end crop pending and executes SetTrimAction on the layer right away; the crop itself
     * waits for commitChanges.
     */
    private void enableEndCrop() {
        this.endCropPending = true;
        this.project.execute(new SetTrimAction(this.layerIndex, 0));
    }

    /**
     * Marks start crop pending and executes ClipFlagOperation with true right away; commitChanges
     * later executes the matching ClipFlagResetOperation.
     */
    private void enableStartCrop() {
        this.startCropPending = true;
        this.project.execute(new ClipFlagOperation(this.layerIndex, 0, true));
    }

    /**
     * The static accessors below let the anonymous listeners reach private state; each one returns
     * a field or forwards to a private method, with no checks.
     */
    public static int getDuration(PipTrimBoard pipTrimBoard) {
        return pipTrimBoard.duration;
    }

    public static ClipBean getClipBean(PipTrimBoard pipTrimBoard) {
        return pipTrimBoard.clipBean;
    }

    public static AppCompatTextView getTimeText(PipTrimBoard pipTrimBoard) {
        return pipTrimBoard.timeText;
    }

    public static int getLayerIndex(PipTrimBoard pipTrimBoard) {
        return pipTrimBoard.layerIndex;
    }

    public static EngineProject getProject(PipTrimBoard pipTrimBoard) {
        return pipTrimBoard.project;
    }

    public static PipTrimProgressView getProgressView(PipTrimBoard pipTrimBoard) {
        return pipTrimBoard.trimProgressView;
    }

    public static EngineProject getProjectForListener(PipTrimBoard pipTrimBoard) {
        return pipTrimBoard.project;
    }

    public static void commitPendingChanges(PipTrimBoard pipTrimBoard) {
        pipTrimBoard.commitChanges();
    }

    public static void onEndCropClick(PipTrimBoard pipTrimBoard) {
        pipTrimBoard.enableEndCrop();
    }

    public static void onStartCropClick(PipTrimBoard pipTrimBoard) {
        pipTrimBoard.enableStartCrop();
    }

    /**
     * All four controller getters return the same commandHub.
     */
    public static BoardController2 getTrimController(PipTrimBoard pipTrimBoard) {
        return pipTrimBoard.commandHub;
    }

    public static BoardController2 getTrimControllerAlt(PipTrimBoard pipTrimBoard) {
        return pipTrimBoard.commandHub;
    }

    public static BoardController2 getBoardController(PipTrimBoard pipTrimBoard) {
        return pipTrimBoard.commandHub;
    }

    public static BoardController2 getBoardControllerAlt(PipTrimBoard pipTrimBoard) {
        return pipTrimBoard.commandHub;
    }

    private void bindViews() {
        this.leftCropButton = (SimpleIconTextView) this.rootView.findViewById(ViewIds.sitvReset);
        this.rightCropButton = (SimpleIconTextView) this.rootView.findViewById(ViewIds.sitvRotate);
        this.rotateButton = (SimpleIconTextView) this.rootView.findViewById(ViewIds.sitvMirrorId);
        this.leftCropAltButton = (SimpleIconTextView) this.rootView.findViewById(ViewIds.sitvResetH);
        this.rightCropAltButton = (SimpleIconTextView) this.rootView.findViewById(ViewIds.sitvRotateH);
        this.rotateAltButton = (SimpleIconTextView) this.rootView.findViewById(ViewIds.sitvMirrorHId);
        this.fallbackPanel = (LinearLayout) this.rootView.findViewById(ViewIds.layoutHor);
        this.trimPanel = (LinearLayout) this.rootView.findViewById(ViewIds.layoutVer);
        this.rotateImage = (ImageView) this.rootView.findViewById(ViewIds.ivBarDoneId);
        this.flipImage = (ImageView) this.rootView.findViewById(ViewIds.ivBack2);
        this.trimTimeLine = (BaseSuperTimeLineForTrim) this.rootView.findViewById(ViewIds.timelineForTrim);
        this.durationText = (AppCompatTextView) this.rootView.findViewById(ViewIds.tvLength);
        this.timeText = (AppCompatTextView) this.rootView.findViewById(ViewIds.tvCurtimeId);
        this.trimProgressView = (PipTrimProgressView) this.rootView.findViewById(ViewIds.piptrimprogress);
        // isUp is false for updates that should only refresh the time label. Only isUp == true sends a
        // SeekTrimAction to the engine.
        this.trimTimeLine.setTrimTimeLineListener(new TrimTimeLineListener() {
            @Override
            public void onTrimTimeChanged(int timeMs, boolean isUp) {
                // Pictures have no trim range.
                if (getClipBean(PipTrimBoard.this).mediaType != ClipBean.ClipType2.Pic) {
                    getTimeText(PipTrimBoard.this).setText(TimeFormatter.format(timeMs));
                    if (isUp) {
                        // The range is built from the reported timeMs and the full clip duration.
                        VeRange veRange = new VeRange(timeMs, getDuration(PipTrimBoard.this));
                        // For timeMs 1200 and duration 5000, the action carries VeRange(1200,
                        // 5000) for the layer; on success, projectListener seeks the player to 0.
                        getProject(PipTrimBoard.this).execute(new SeekTrimAction(0, getLayerIndex(PipTrimBoard.this), veRange));
                    }
                }
            }
        });
    }

    @Override
    public View createView() {
        return this.rootView;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void onBoardEvent(BoardType boardType, Object data) {
        super.onBoardEvent(boardType, data);
        // Any other data leaves layerIndex at its previous value, which is 0 before any Integer
        // arrives.
        if (data instanceof Integer) {
            this.layerIndex = ((Integer) data).intValue();
        }
    }

    @Override
    public void onDataChanged(Object data) {
        super.onDataChanged(data);
        // Stops reacting to finished tasks and undoes the touch hiding that onRestore applies to
        // picture clips; onResume adds the project listener back.
        this.project.removeEventListener(this.projectListener);
        this.clipController.setTouchHidden(false);
    }

    @Override
    public void release() {
        super.release();
        // Unregisters the playback listener registered in bindProject and removes the project
        // observer.
        this.project.getPlayerApi().getGroupListeners().unregister(this.playbackListener);
        this.project.removeEventListener(this.projectListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume switches the data controller to PIP_EDIT and adds the project listener
        // again if a project is bound.
        this.dataController.setMode(BoardModeHolder.BoardMode.PIP_EDIT);
        if (this.project != null) {
            this.project.addEventListener(this.projectListener);
        }
    }

    @Override
    public void bindProject(EngineProject engineProject) {
        super.bindProject(engineProject);
        this.project.getPlayerApi().getController().prepareSeek();
        // Registers the project listener and the playback listener that drives the progress
        // overlay; release removes both.
        this.project.addEventListener(this.projectListener);
        this.project.getPlayerApi().getGroupListeners().register(this.playbackListener);
    }

    @Override
    public void onRestore(Object data) {
        super.onRestore(data);
        // If data is not a PipTrimModel, loading is skipped, but the panel choice and setTrimData
        // below still run with the clip and duration the board already holds.
        if (data instanceof PipTrimModel) {
            PipTrimModel pipTrimModel = (PipTrimModel) data;
            this.clipBean = pipTrimModel.getClipBean();
            this.duration = pipTrimModel.getDuration();
            this.durationText.setText(TimeFormatter.format(this.duration));
            // Picture clips hide touch in the clip controller, and onDataChanged shows it again.
            if (this.clipBean.mediaType == ClipBean.ClipType2.Pic) {
                this.clipController.setTouchHidden(true);
            }
            this.cropRect = pipTrimModel.getCropRect();
            this.regionControlModel = pipTrimModel.getRegionControlModel();
        }
        // Exactly one of the two panels shows, chosen by orientation.
        if (this.project.getPlayerApi().isPortrait()) {
            this.trimPanel.setVisibility(View.VISIBLE);
            this.fallbackPanel.setVisibility(View.GONE);
        } else {
            this.trimPanel.setVisibility(View.GONE);
            this.fallbackPanel.setVisibility(View.VISIBLE);
        }
        // The timeline receives the clip and duration after they are loaded, so its trim callbacks
        // use these same values.
        this.trimTimeLine.setTrimData(this.clipBean, this.duration);
    }
}
