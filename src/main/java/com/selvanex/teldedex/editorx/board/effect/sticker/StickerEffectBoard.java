/*
 * Adds, replaces and duplicates sticker effects in the project's group 8. Each operation pauses
 * playback, builds or updates effectModel, and executes an action on the project. projectListener
 * then reacts once the task has finished, by switching the collage view's mode, refreshing the
 * timeline or effect view and updating the edit state. The listener is registered in onResume and
 * removed in onPause, so tasks that finish while the board is paused cause no UI updates here.
 * effectModel, groupIndex and originalLength are shared between the add, replace and duplicate
 * paths.
 */
package com.selvanex.teldedex.editorx.board.effect.sticker;

import android.widget.Toast;
import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.editorx.board.BoardController2;
import com.selvanex.teldedex.editorx.board.effect.BaseEffectBoard;
import com.selvanex.teldedex.editorx.board.effect.collage.view.CollageView;
import com.selvanex.teldedex.editorx.board.effect.ui.BaseEffectBoardView;
import com.selvanex.teldedex.editorx.board.mode.BoardModeHolder;
import com.selvanex.teldedex.log.AppLogger;
import com.selvanex.teldedex.sdk.effect.EffectAddAction;
import com.selvanex.teldedex.sdk.effect.EffectDeleteAction;
import com.selvanex.teldedex.sdk.effect.EffectPathUpdateOperate;
import com.selvanex.teldedex.sdk.effect.EffectRangeOperate;
import com.selvanex.mobile.engine.clip.util.EffectUtils;
import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.effect.ScaleRotateViewState;
import com.selvanex.mobile.engine.project.event.ProjectEventListener;
import com.selvanex.mobile.engine.work.BaseTask;
import com.selvanex.mobile.engine.work.base.ClipEvent;

import unnamed.AppStringIds;

public class StickerEffectBoard extends BaseEffectBoard {

    /**
     * Created in the constructor but only attached to the project between onResume and onPause.
     */
    private ProjectEventListener projectListener;

    /**
     * These static accessors let the anonymous listener in the constructor reach effectModel and
     * collageView, and call updateEditState and refreshEffectView. Each one only forwards.
     */
    public static /* synthetic */ EffectDataModel access$100(StickerEffectBoard stickerEffectBoard) {
        return stickerEffectBoard.effectModel;
    }

    public static /* synthetic */ EffectDataModel access$1000(StickerEffectBoard stickerEffectBoard) {
        return stickerEffectBoard.effectModel;
    }

    public static /* synthetic */ EffectDataModel access$1100(StickerEffectBoard stickerEffectBoard) {
        return stickerEffectBoard.effectModel;
    }

    public static /* synthetic */ CollageView access$1200(StickerEffectBoard stickerEffectBoard) {
        return stickerEffectBoard.collageView;
    }

    public static /* synthetic */ void access$1300(StickerEffectBoard stickerEffectBoard) {
        stickerEffectBoard.updateEditState();
    }

    public static /* synthetic */ CollageView access$1400(StickerEffectBoard stickerEffectBoard) {
        return stickerEffectBoard.collageView;
    }

    public static /* synthetic */ void access$1500(StickerEffectBoard stickerEffectBoard) {
        stickerEffectBoard.refreshEffectView();
    }

    public static /* synthetic */ CollageView access$1600(StickerEffectBoard stickerEffectBoard) {
        return stickerEffectBoard.collageView;
    }

    public static /* synthetic */ EffectDataModel access$200(StickerEffectBoard stickerEffectBoard) {
        return stickerEffectBoard.effectModel;
    }

    public static /* synthetic */ CollageView access$300(StickerEffectBoard stickerEffectBoard) {
        return stickerEffectBoard.collageView;
    }

    public static /* synthetic */ CollageView access$400(StickerEffectBoard stickerEffectBoard) {
        return stickerEffectBoard.collageView;
    }

    public static /* synthetic */ CollageView access$500(StickerEffectBoard stickerEffectBoard) {
        return stickerEffectBoard.collageView;
    }

    public static /* synthetic */ void access$600(StickerEffectBoard stickerEffectBoard) {
        stickerEffectBoard.refreshEffectView();
    }

    public static /* synthetic */ void access$700(StickerEffectBoard stickerEffectBoard) {
        stickerEffectBoard.updateEditState();
    }

    public static /* synthetic */ CollageView access$800(StickerEffectBoard stickerEffectBoard) {
        return stickerEffectBoard.collageView;
    }

    public static /* synthetic */ EffectDataModel access$900(StickerEffectBoard stickerEffectBoard) {
        return stickerEffectBoard.effectModel;
    }

    /**
     * There are three ways to get null back. If the export size is unknown, null is returned with
     * no toast. If EffectUtils returns null, the invalid-file toast is shown and null is returned.
     * If it throws, the exception is logged and the still-null local is returned with no toast.
     */
    private ScaleRotateViewState loadState(String effectPath) {
        if (project.getExportSize() == null) {
            return null;
        }
        ScaleRotateViewState scaleRotateViewState = null;
        try {
            scaleRotateViewState = EffectUtils.getAnimatedFrameState(effectPath, project.getExportSize());
            if (scaleRotateViewState == null) {
                ToastUtils.show(VideoMasterBaseApplication.getBaseApplication(), AppStringIds.strVeClipAddMsgInvalidFile, Toast.LENGTH_SHORT);
                return null;
            }
        } catch (Exception e2) {
            AppLogger.logException(e2);
        }
        return scaleRotateViewState;
    }

    /**
     * Builds a new model only after a state loads, so on failure effectModel is left as it was and
     * null is returned. The range starts at the current player position and lasts the default
     * duration for the state.
     */
    private ScaleRotateViewState createModel(String effectPath) {
        ScaleRotateViewState scaleRotateViewState = prepareState(effectPath, null);
        if (scaleRotateViewState == null) {
            return null;
        }
        this.effectModel = new EffectDataModel();
        this.effectModel.setScaleRotateViewState(scaleRotateViewState);
        this.effectModel.setEffectPath(effectPath);
        // Same group number the board passes to its superclass and the listener filters ClipEvents
        // by.
        this.effectModel.groupId = 8;
        int duration = getDefaultDuration(scaleRotateViewState);
        this.effectModel.setDestRange(new VeRange(getPlayerPosition(), duration));
        // Records the length just set, so replaceSticker can tell whether the range has been
        // resized since.
        originalLength = duration;
        return scaleRotateViewState;
    }

    /**
     * The new state is adjusted only when a current model already has a view state. createModel
     * calls this with a null previous state.
     */
    public ScaleRotateViewState prepareState(String effectPath, ScaleRotateViewState scaleRotateViewState) {
        ScaleRotateViewState newState = loadState(effectPath);
        EffectDataModel currentModel = this.effectModel;
        if (currentModel != null && currentModel.getScaleRotateViewState() != null) {
            adjustViewState(true, newState, scaleRotateViewState);
        }
        return newState;
    }

    /**
     * Unlike prepareState, this always adjusts against the given previous state and then moves the
     * style path from the old state to the new one. If loading fails, it stops before either step.
     */
    private ScaleRotateViewState replaceState(String effectPath, ScaleRotateViewState scaleRotateViewState) {
        ScaleRotateViewState newState = loadState(effectPath);
        if (newState == null) {
            return null;
        }
        adjustViewState(true, newState, scaleRotateViewState);
        updateStylePath(newState.mStylePath, scaleRotateViewState.mStylePath, "");
        return newState;
    }

    public static /* synthetic */ void applyModel(StickerEffectBoard stickerEffectBoard, EffectDataModel effectDataModel) {
        stickerEffectBoard.restoreModel(effectDataModel);
    }

    /**
     * The snapshot is copied before effectModel is touched, so the executed operation carries both
     * the prior and the updated model. The method returns false without executing anything if the
     * new sticker fails to load.
     */
    public boolean replaceSticker(String effectPath, ScaleRotateViewState scaleRotateViewState) {
        project.getPlayerApi().getPlayerControl().pause();
        EffectDataModel snapshotModel = copyCurrentEffect();
        ScaleRotateViewState newState = replaceState(effectPath, scaleRotateViewState);
        if (newState == null) {
            return false;
        }
        this.effectModel.setScaleRotateViewState(newState);
        this.effectModel.setEffectPath(newState.mStylePath);
        // The new sticker's length is measured at the range's current start position, not at the
        // player position.
        int length = getDurationAt(newState, this.effectModel.getDestRange().getmPosition());
        // only follow the new sticker's length while the range still has the length set last time
        if (originalLength == this.effectModel.getDestRange().getmTimeLength()) {
            // Example: originalLength 3000 and range length 3000 with a new length of 5000 sets
            // both to 5000. If the range had been trimmed to 2000, 2000 differs from 3000, so the
            // range stays at 2000 and originalLength stays at 3000.
            this.effectModel.getDestRange().setmTimeLength(length);
            originalLength = length;
        }
        // Completion is handled by the listener's EffectPathUpdateOperate branch, which matches on
        // this model's unique id.
        project.execute(new EffectPathUpdateOperate(this.groupIndex, this.effectModel, snapshotModel));
        onEffectOperated();
        return true;
    }

    /**
     * EffectAddAction takes overlayMode before lockedLayer, so the argument order is swapped relative to this method.
     */
    private void addEffect(boolean lockedLayer, boolean overlayMode) {
        project.execute(new EffectAddAction(this.groupIndex, overlayMode, lockedLayer, this.effectModel));
        onEffectOperated();
        // Marked dirty and focused only after the action is executed.
        this.dirty = true;
        setEffectFocus(true);
    }

    /**
     * Returns false if the current player position can't take an effect or the sticker fails to
     * load. In both cases nothing is executed.
     */
    public boolean addSticker(String effectPath) {
        project.getPlayerApi().getPlayerControl().pause();
        if (!canAddEffect(getPlayerPosition())) {
            return false;
        }
        clearProjectEffects();
        // The count is taken after the refresh, so the new sticker is appended. For example, with
        // 3 existing stickers it gets index 3.
        this.groupIndex = project.getEffectApi().getEffectList(8).size();
        ScaleRotateViewState state = createModel(effectPath);
        if (state == null) {
            return false;
        }
        // overlayMode is true here, so the listener's add branch calls updateTimeline instead of
        // refreshing the scale-rotate target.
        addEffect(true, true);
        return true;
    }

    public StickerEffectBoard(BoardController2 boardController2) {
        super(8, boardController2);
        this.projectListener = new ProjectEventListener() {
            @Override
            public void onTaskFinished(BaseTask baseTask) {
                // Failed tasks are ignored entirely.
                if (!baseTask.success()) {
                    return;
                }
                // ClipEvents with no model, or for another group, stop here. Tasks that are not
                // ClipEvents fall through to the type checks below.
                if (baseTask instanceof ClipEvent) {
                    ClipEvent clipEvent = (ClipEvent) baseTask;
                    if (clipEvent.getEffectDataModel() == null || clipEvent.getEffectDataModel().groupId != 8) {
                        return;
                    }
                }
                if (baseTask instanceof EffectAddAction) {
                    EffectAddAction effectAddAction = (EffectAddAction) baseTask;
                    // Reacts only when the finished add concerns the model this board currently
                    // holds, compared by unique id.
                    if (StickerEffectBoard.access$100(StickerEffectBoard.this) == null || !effectAddAction.getEffectDataModel().getUniqueId().equals(StickerEffectBoard.access$200(StickerEffectBoard.this).getUniqueId())) {
                        return;
                    }
                    StickerEffectBoard.access$300(StickerEffectBoard.this).getFakeLayerApi().setMode(BoardModeHolder.BoardMode.DELETE_FLIP_SCALE);
                    // Overlay adds, made by addSticker, refresh the timeline. Non-overlay adds,
                    // made by duplicateEffect, refresh the scale-rotate target, but only when the
                    // main layout is a BaseEffectBoardView.
                    if (effectAddAction.isOverlayMode()) {
                        StickerEffectBoard.this.updateTimeline();
                    } else if (StickerEffectBoard.access$400(StickerEffectBoard.this).getMainLayout() instanceof BaseEffectBoardView) {
                        ((BaseEffectBoardView) StickerEffectBoard.access$500(StickerEffectBoard.this).getMainLayout()).refreshScaleRotateTarget();
                    }
                    StickerEffectBoard.access$600(StickerEffectBoard.this);
                    StickerEffectBoard.access$700(StickerEffectBoard.this);
                    StickerEffectBoard.access$800(StickerEffectBoard.this).setMiniTimelineBlock(true);
                    // Copies the layer id assigned during execution back into the board's own
                    // model.
                    StickerEffectBoard.access$900(StickerEffectBoard.this).effectLayerId = effectAddAction.getEffectDataModel().effectLayerId;
                } else if (baseTask instanceof EffectPathUpdateOperate) {
                    EffectPathUpdateOperate effectPathUpdateOperate = (EffectPathUpdateOperate) baseTask;
                    // Same unique-id check as the add branch, so path updates to other models are
                    // ignored.
                    if (StickerEffectBoard.access$1000(StickerEffectBoard.this) == null || !effectPathUpdateOperate.getEffectDataModel().getUniqueId().equals(StickerEffectBoard.access$1100(StickerEffectBoard.this).getUniqueId())) {
                        return;
                    }
                    StickerEffectBoard.access$1200(StickerEffectBoard.this).getFakeLayerApi().setMode(BoardModeHolder.BoardMode.DELETE_FLIP_SCALE);
                    StickerEffectBoard.access$1300(StickerEffectBoard.this);
                    StickerEffectBoard.access$1400(StickerEffectBoard.this).setMiniTimelineBlock(true);
                    StickerEffectBoard.access$1500(StickerEffectBoard.this);
                } else if (baseTask instanceof EffectDeleteAction) {
                    // Any successful delete unblocks the mini timeline; there is no id check here.
                    StickerEffectBoard.access$1600(StickerEffectBoard.this).setMiniTimelineBlock(false);
                } else if (baseTask instanceof EffectRangeOperate) {
                    EffectRangeOperate effectRangeOperate = (EffectRangeOperate) baseTask;
                    // The board restores from the range operation's model, again without an id
                    // check.
                    StickerEffectBoard.applyModel(StickerEffectBoard.this, effectRangeOperate.getEffectDataModel());
                }
            }
        };
    }

    public void clearProjectEffects() {
        project.getEffectApi().refreshEffects();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.project != null) {
            this.project.removeEventListener(this.projectListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.project != null) {
            this.project.addEventListener(this.projectListener);
        }
    }

    /**
     * Clones the current model into a new range, fits its key frames to the new length, appends it
     * to the group and targets the fake layer at its position. If the position is rejected, it
     * returns silently. A CloneNotSupportedException is printed and nothing is added.
     */
    public void duplicateEffect() {
        project.getPlayerApi().getPlayerControl().pause();
        try {
            if (!canAddEffect(getPlayerPosition())) {
                return;
            }
            // Focus is dropped on the current effect before it is copied, because addEffect later
            // gives focus to the clone.
            setEffectFocus(false);
            prepareEdit();
            EffectDataModel clone = this.effectModel.clone();
            clone.setDestRange(getDuplicateRange(clone.getDestRange()));
            // The clone replaces effectModel before addEffect runs, so both the action and the
            // listener's unique-id check refer to the clone.
            this.effectModel = clone;
            adjustKeyFrames(clone.keyFrameRanges, clone.getDestRange().getmTimeLength());
            this.groupIndex = project.getEffectApi().getEffectList(getGroupId()).size();
            // overlayMode false selects the listener branch that refreshes the scale-rotate target
            // instead of the timeline.
            addEffect(true, false);
            // Runs after addEffect, so it uses the clone's position info.
            this.collageView.getFakeLayerApi().setTarget(this.effectModel.getScaleRotateViewState().mEffectPosInfo);
        } catch (CloneNotSupportedException e2) {
            e2.printStackTrace();
        }
    }
}
