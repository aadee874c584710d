/*
 * Adds, replaces and duplicates one effect in group 6 of the engine project, and keeps the board
 * in step when the project finishes those operations. Each public edit pauses playback, builds or
 * changes the shared effectModel, sets groupIndex and hands an action to project.execute. The
 * project listener then matches the finished task to effectModel by unique id and refreshes the
 * timeline, player position and edit state. registerListener must run before edits so that their
 * results reach the board, and unregisterListener detaches it again.
 */
package com.selvanex.teldedex.editorx.board.effect.fx;

import android.text.TextUtils;
import android.widget.Toast;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.editorx.board.BoardController2;
import com.selvanex.teldedex.editorx.board.effect.BaseEffectBoard;
import com.selvanex.teldedex.log.AppLogger;
import com.selvanex.teldedex.sdk.effect.AudioVolumeOp;
import com.selvanex.teldedex.sdk.effect.EffectAddAction;
import com.selvanex.teldedex.sdk.effect.EffectDeleteAction;
import com.selvanex.teldedex.sdk.effect.EffectPathUpdateOperate;
import com.selvanex.mobile.engine.clip.util.EffectUtils;
import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.effect.ScaleRotateViewState;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.event.ProjectEventListener;
import com.selvanex.mobile.engine.project.playback.PlayerCallback;
import com.selvanex.mobile.engine.work.BaseTask;
import com.selvanex.mobile.engine.work.base.ClipEvent;

import unnamed.AppStringIds;

public class FxEffectBoard extends BaseEffectBoard {
    /**
     * Created in the constructor and attached to the project only by registerListener; it reacts
     * to successful tasks alone.
     */
    private ProjectEventListener projectListener;
    /**
     * May be null; it is told only about finished path updates of the effect being edited.
     */
    private EffectPathListener callback;

    /**
     * Returns null and leaves effectModel as it was when the view state cannot be loaded.
     * updateViewState therefore sees the previous model, because effectModel is replaced only
     * after it returns.
     */
    private ScaleRotateViewState createEffect(String effectPath, ScaleRotateViewState scaleRotateViewState) {
        ScaleRotateViewState updateViewState = updateViewState(effectPath, scaleRotateViewState);
        if (updateViewState == null) {
            return null;
        }
        EffectDataModel effectDataModel = new EffectDataModel();
        this.effectModel = effectDataModel;
        effectDataModel.setScaleRotateViewState(updateViewState);
        this.effectModel.setEffectPath(effectPath);
        // Group 6 is the group the project listener filters on and the list whose size addEffect
        // uses as the new index.
        this.effectModel.groupId = 6;
        int duration = getDefaultDuration(updateViewState);
        // The effect starts at the playhead with the template's default length; for example, a
        // length of 3000 at position 5000 covers 5000 to 8000.
        this.effectModel.setDestRange(new VeRange(getPlayerPosition(), duration));
        // Remembered so that replaceEffect can tell whether the user has since changed the length.
        this.originalLength = duration;
        return updateViewState;
    }

    /**
     * Returns null without a toast while the preview size is unknown. The toast appears only when
     * the engine yields no state for the file, and exceptions are logged and turned into null.
     */
    private ScaleRotateViewState loadViewState(String effectPath) {
        if (this.project.getPlayerApi().getPreviewSize() == null) {
            return null;
        }
        try {
            ScaleRotateViewState animatedFrameState = EffectUtils.getAnimatedFrameState(effectPath, this.project.getPlayerApi().getPreviewSize());
            if (animatedFrameState == null) {
                ToastUtils.show(VideoMasterBaseApplication.getBaseApplication(), AppStringIds.ve_clip_add_msg_invalid_file, Toast.LENGTH_SHORT);
            }
            return animatedFrameState;
        } catch (Exception e2) {
            AppLogger.logException(e2);
            return null;
        }
    }

    /**
     * Calls adjustViewState without the current-model check that updateViewState makes.
     */
    private ScaleRotateViewState applyViewState(String effectPath, ScaleRotateViewState scaleRotateViewState) {
        ScaleRotateViewState loadViewState = loadViewState(effectPath);
        adjustViewState(true, loadViewState, scaleRotateViewState);
        return loadViewState;
    }

    /**
     * Adjusts the loaded state against the given one only when a current model with a view state
     * exists, and otherwise returns the loaded state as is.
     */
    public ScaleRotateViewState updateViewState(String effectPath, ScaleRotateViewState scaleRotateViewState) {
        ScaleRotateViewState loadViewState = loadViewState(effectPath);
        if (this.effectModel != null && this.effectModel.getScaleRotateViewState() != null) {
            adjustViewState(true, loadViewState, scaleRotateViewState);
        }
        return loadViewState;
    }

    /**
     * The flags reach EffectAddAction in swapped order, with overlayMode before lockedLayer. Both callers
     * pass true for lockedLayer, and only addEffect passes true for overlayMode.
     */
    private void commitEffect(boolean lockedLayer, boolean overlayMode) {
        EffectAddAction effectAddAction = new EffectAddAction(this.groupIndex, overlayMode, lockedLayer, this.effectModel);
        // The listener compares the finished action's model with effectModel by unique id, so
        // swapping effectModel before the task finishes skips the refresh.
        this.project.execute(effectAddAction);
        onEffectOperated();
        this.dirty |= true;
        setEffectFocus(true);
    }

    /**
     * Returns false without changing the project when canAddEffect rejects the playhead or the
     * file cannot be loaded. Otherwise it commits with overlay mode on, so the listener also
     * updates the timeline and seeks to the new effect.
     */
    public boolean addEffect(String effectPath) {
        this.project.getPlayerApi().getController().pause();
        if (!canAddEffect(getPlayerPosition())) {
            return false;
        }
        resetProject();
        // Appends at the end of the group: with two effects already present, the new one gets
        // index 2. The effect list is refreshed first so the count is current.
        this.groupIndex = this.project.getEffectApi().getEffectList(6).size();
        if (createEffect(effectPath, null) == null) {
            return false;
        }
        commitEffect(true, true);
        return true;
    }

    public boolean replaceEffect(String effectPath, ScaleRotateViewState scaleRotateViewState) {
        this.project.getPlayerApi().getController().pause();
        // The old model is copied before prepareEdit, so the update operation receives both the
        // old and the new state.
        EffectDataModel oldModel = copyCurrentEffect();
        prepareEdit();
        ScaleRotateViewState applyViewState = applyViewState(effectPath, scaleRotateViewState);
        if (applyViewState == null) {
            return false;
        }
        this.effectModel.setScaleRotateViewState(applyViewState);
        this.effectModel.setEffectPath(applyViewState.mStylePath);
        EffectDataModel effectDataModel = this.effectModel;
        // A replaced template always starts again at full volume.
        effectDataModel.audioVolume = 100;
        int newLength = getDurationAt(applyViewState, effectDataModel.getDestRange().getmPosition());
        // Only follow the new template's length while the user has not changed the duration.
        if (this.originalLength == this.effectModel.getDestRange().getmTimeLength()) {
            // For example, with originalLength 3000 and the range still 3000 long, a 4000 template
            // sets both to 4000. A range the user trimmed to 2000 keeps 2000.
            this.effectModel.getDestRange().setmTimeLength(newLength);
            this.originalLength = newLength;
        }
        EffectPathUpdateOperate effectPathUpdateOperate = new EffectPathUpdateOperate(this.groupIndex, this.effectModel, oldModel);
        this.project.execute(effectPathUpdateOperate);
        onEffectOperated();
        return true;
    }

    public void resetProject() {
        this.project.getEffectApi().refreshEffects();
    }

    @Override
    public void registerListener() {
        super.registerListener();
        EngineProject engineProject = this.project;
        if (engineProject != null) {
            engineProject.addEventListener(this.projectListener);
        }
    }

    @Override
    public void unregisterListener() {
        super.unregisterListener();
        EngineProject engineProject = this.project;
        if (engineProject != null) {
            engineProject.removeEventListener(this.projectListener);
        }
    }

    /**
     * Commits a copy of the current model as a new last effect in the group, with overlay mode
     * off, so the listener skips the timeline update and seek. On CloneNotSupportedException
     * effectModel stays unchanged, because it is reassigned only after the clone succeeds.
     */
    public void duplicateEffect() {
        this.project.getPlayerApi().getController().pause();
        try {
            if (!canAddEffect(getPlayerPosition())) {
                return;
            }
            setEffectFocus(false);
            prepareEdit();
            EffectDataModel clone = this.effectModel.clone();
            clone.setDestRange(getDuplicateRange(clone.getDestRange()));
            this.effectModel = clone;
            this.groupIndex = this.project.getEffectApi().getEffectList(getGroupId()).size();
            commitEffect(true, false);
        } catch (CloneNotSupportedException e2) {
            e2.printStackTrace();
        }
    }

    public FxEffectBoard(BoardController2 boardController2, EffectPathListener effectPathListener) {
        super(6, boardController2);
        // Keeps the board in sync with effect operations finished by the project.
        this.projectListener = new ProjectEventListener() {
            @Override
            public void onTaskFinished(BaseTask task) {
                // Tasks that are not ClipEvents pass the group filter. ClipEvents pass only when
                // their model belongs to group 6.
                if (task != null && task.success()) {
                    if (!(task instanceof ClipEvent) || (((ClipEvent) task).getEffectDataModel() != null && ((ClipEvent) task).getEffectDataModel().groupId == 6)) {
                        if (task instanceof EffectAddAction) {
                            EffectAddAction effectAddAction = (EffectAddAction) task;
                            // Only the add of the board's own model reacts, and not adds made
                            // elsewhere in the group.
                            if (FxEffectBoard.this.effectModel != null && effectAddAction.getEffectDataModel().getUniqueId().equals(FxEffectBoard.this.effectModel.getUniqueId())) {
                                if (effectAddAction.isOverlayMode()) {
                                    FxEffectBoard.this.updateTimeline();
                                    FxEffectBoard.this.project.getPlayerApi().getController().seek(FxEffectBoard.this.effectModel.getDestRange().getmPosition(), PlayerCallback.SeekSource.EFFECT, true);
                                }
                                FxEffectBoard.this.refreshEffectView();
                                FxEffectBoard.this.updateEditState();
                                FxEffectBoard.this.collageView.setMiniTimelineBlock(true);
                                // Copies the layer id from the action's model onto the board's
                                // model, so later operations use the same layer.
                                FxEffectBoard.this.effectModel.effectLayerId = effectAddAction.getEffectDataModel().effectLayerId;
                            }
                        } else if (task instanceof EffectPathUpdateOperate) {
                            EffectPathUpdateOperate effectPathUpdateOperate = (EffectPathUpdateOperate) task;
                            if (FxEffectBoard.this.effectModel != null && effectPathUpdateOperate.getEffectDataModel().getUniqueId().equals(FxEffectBoard.this.effectModel.getUniqueId())) {
                                FxEffectBoard.this.updateTimeline();
                                FxEffectBoard.this.project.getPlayerApi().getController().seek(FxEffectBoard.this.effectModel.getDestRange().getmPosition(), PlayerCallback.SeekSource.EFFECT, true);
                                FxEffectBoard.this.updateEditState();
                                FxEffectBoard.this.collageView.setMiniTimelineBlock(true);
                                if (FxEffectBoard.this.callback != null && FxEffectBoard.this.effectModel != null) {
                                    FxEffectBoard.this.callback.onEffectUpdated(FxEffectBoard.this.effectModel.getUniqueId(), true);
                                }
                            }
                        } else if (task instanceof EffectDeleteAction) {
                            // Any delete in the group unblocks the mini timeline, without an id
                            // check.
                            FxEffectBoard.this.collageView.setMiniTimelineBlock(false);
                        } else if (task instanceof AudioVolumeOp) {
                            ClipEvent clipEvent = (ClipEvent) task;
                            // The volume is copied only when both unique ids are non-empty and
                            // equal.
                            if (clipEvent.getEffectDataModel() != null && FxEffectBoard.this.effectModel != null && !TextUtils.isEmpty(clipEvent.getEffectDataModel().getUniqueId()) && !TextUtils.isEmpty(FxEffectBoard.this.effectModel.getUniqueId()) && FxEffectBoard.this.effectModel.getUniqueId().equals(clipEvent.getEffectDataModel().getUniqueId())) {
                                FxEffectBoard.this.effectModel.audioVolume = clipEvent.getEffectDataModel().audioVolume;
                            }
                        }
                    }
                }
            }
        };
        this.callback = effectPathListener;
    }

    /**
     * Receives the unique id of the updated effect; the board always passes true as the flag.
     */
    public interface EffectPathListener {
        void onEffectUpdated(String str, boolean z);
    }
}
