/*
 * Adds, duplicates and replaces collage effects on the project timeline, and keeps the board's
 * current effectModel in step with what the engine reports back. The editing calls build or copy
 * effectModel, set groupIndex to the end of the group's effect list, and send an EffectAddAction
 * or EffectPathUpdateOperate through project.execute. The project listener, attached in
 * registerListener and detached in unregisterListener, receives each finished task. It ignores
 * failed tasks and tasks for other effects. For a matching add or path update it refreshes the
 * fake layer, the player position and the edit board. effectModel, groupIndex, project and
 * collageView come from the base board, and both the editing calls and the listener read and write
 * them.
 */
package com.selvanex.teldedex.editorx.board.effect.collage;

import android.text.TextUtils;
import android.widget.Toast;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.editorx.board.BoardController2;
import com.selvanex.teldedex.editorx.board.effect.BaseEffectBoard;
import com.selvanex.teldedex.editorx.board.effect.ui.BaseEffectBoardView;
import com.selvanex.teldedex.log.AppLogger;
import com.selvanex.teldedex.sdk.effect.AlphaOverlayCommand;
import com.selvanex.teldedex.sdk.effect.AudioVolumeOp;
import com.selvanex.teldedex.sdk.effect.EffectAddAction;
import com.selvanex.teldedex.sdk.effect.EffectDeleteAction;
import com.selvanex.teldedex.sdk.effect.EffectModelUpdateOperate;
import com.selvanex.teldedex.sdk.effect.EffectPathUpdateOperate;
import com.selvanex.teldedex.sdk.effect.EffectRangeOperate;
import com.selvanex.teldedex.common.MediaFileUtils2;
import com.selvanex.mobile.engine.clip.util.EffectUtils;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.effect.ScaleRotateViewState;
import com.selvanex.mobile.engine.project.event.ProjectEventListener;
import com.selvanex.mobile.engine.project.playback.PlayerCallback;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.work.BaseTask;
import com.selvanex.mobile.engine.work.base.ClipEvent;

import unnamed.AppStringIds;

public class CollageEffectBoard2 extends BaseEffectBoard {
    /** Set when an add is sent to the engine. */
    private boolean isAdding;

    /**
     * Passed to the base board as the group id. The listener compares ClipEvent models against the
     * literal 20, so the two values must stay equal for the board to see its own events.
     */
    public static int effectGroupId = 20;
    private ProjectEventListener projectListener;
    private EffectSelectListener listener;

    /**
     * Only builds the project listener here; it receives nothing until registerListener adds it to
     * a non-null project.
     */
    public CollageEffectBoard2(BoardController2 controller, EffectSelectListener listener) {
        super(effectGroupId, controller);
        projectListener = new ProjectEventListener() {
            @Override
            public void onTaskFinished(BaseTask baseTask) {
                // Failed tasks are dropped before any branch runs, so effectModel keeps its local
                // state when the engine rejects a command.
                if (!baseTask.success()) {
                    return;
                }
                if (baseTask instanceof ClipEvent) {
                    ClipEvent clipEvent = (ClipEvent) baseTask;
                    // ClipEvents with no model, or with a model from another group, end here.
                    // Tasks that are not ClipEvents skip this filter and go on to the type checks
                    // below.
                    if (clipEvent.getEffectDataModel() == null || clipEvent.getEffectDataModel().groupId != 20) {
                        return;
                    }
                }
                if (baseTask instanceof EffectAddAction) {
                    EffectAddAction effectAddAction = (EffectAddAction) baseTask;
                    // Reacts only to the add for the model this board is holding, matched by
                    // unique id, so adds started elsewhere in the project leave the board alone.
                    if (effectModel == null || !effectAddAction.getEffectDataModel().getUniqueId().equals(effectModel.getUniqueId())) {
                        return;
                    }
                    effectModel.save(effectAddAction.getEffectDataModel());
                    collageView.getFakeLayerApi().setTarget(effectModel.getScaleRotateViewState().mEffectPosInfo);
                    // Outside overlay mode, the scale-rotate frame on the main layout is
                    // re-targeted, but only when that layout is a BaseEffectBoardView. In overlay
                    // mode the edit board is opened instead.
                    if (!effectAddAction.isOverlayMode()) {
                        if ((collageView.getMainLayout() instanceof BaseEffectBoardView)) {
                            ((BaseEffectBoardView) collageView.getMainLayout()).refreshScaleRotateTarget();
                        }
                    } else {
                        showEditBoard();
                    }

                    // The player seeks to the effect's start only when the path is a media file;
                    // other effects leave the playhead where it is.
                    if (MediaFileUtils2.isMediaFile(effectModel.getEffectPath())) {
                        project.getPlayerApi().getController().seek(effectModel.getDestRange().getmPosition(), PlayerCallback.SeekSource.EFFECT, true);
                    }
                    // Runs after the model has been saved from the engine's copy, so pending work
                    // and the effect view see the engine's state.
                    runPendingTask();
                    refreshEffectView();

                    collageView.setMiniTimelineBlock(true);
                    // The layer id is copied separately after save, taken from the engine's model.
                    effectModel.effectLayerId = effectAddAction.getEffectDataModel().effectLayerId;

                } else if (baseTask instanceof EffectPathUpdateOperate) {
                    EffectPathUpdateOperate op = (EffectPathUpdateOperate) baseTask;
                    // Path updates are matched by unique id in the same way as adds.
                    if (effectModel == null || !op.getEffectDataModel().getUniqueId().equals(effectModel.getUniqueId())) {
                        return;
                    }
                    showEditBoard();
                    if (MediaFileUtils2.isMediaFile(effectModel.getEffectPath())) {
                        project.getPlayerApi().getController().seek(effectModel.getDestRange().getmPosition(), PlayerCallback.SeekSource.EFFECT, true);
                    }
                    refreshEffectView();

                    collageView.setMiniTimelineBlock(true);

                    if (CollageEffectBoard2.this.listener != null && effectModel != null) {
                        // The callback receives the effect's unique id in its effectPath
                        // parameter, with isCustom set to true.
                        CollageEffectBoard2.this.listener.onEffectPathChanged(effectModel.getUniqueId(), true);
                    }
                    // Editing ends only after the select listener has been told about the new
                    // path.
                    exitEditing();

                } else if (baseTask instanceof EffectDeleteAction) {
                    // Any delete that gets past the group filter above unblocks the mini timeline,
                    // whichever effect was removed.
                    collageView.setMiniTimelineBlock(false);

                } else if (baseTask instanceof AudioVolumeOp) {
                    ClipEvent clipEvent = (ClipEvent) baseTask;
                    // Empty ids are rejected before the equality check, so two empty ids never
                    // count as a match.
                    if (clipEvent.getEffectDataModel() == null || effectModel == null
                            || TextUtils.isEmpty(clipEvent.getEffectDataModel().getUniqueId()) || TextUtils.isEmpty(effectModel.getUniqueId())) {
                        return;
                    }
                    if (effectModel.getUniqueId().equals(clipEvent.getEffectDataModel().getUniqueId())) {
                        // Only the volume is taken from the engine's model; the rest of
                        // effectModel stays as it is.
                        effectModel.audioVolume = clipEvent.getEffectDataModel().audioVolume;
                    }

                } else if (baseTask instanceof EffectRangeOperate) {
                    EffectRangeOperate effectRangeOperate = (EffectRangeOperate) baseTask;
                    // Restores from the engine's model with no unique-id check, unlike the add and
                    // path branches.
                    restoreModel(effectRangeOperate.getEffectDataModel());

                } else if (baseTask instanceof EffectModelUpdateOperate) {
                    ClipEvent clipEvent = (ClipEvent) baseTask;
                    if (clipEvent.getEffectDataModel() == null || effectModel == null
                            || TextUtils.isEmpty(clipEvent.getEffectDataModel().getUniqueId()) || TextUtils.isEmpty(effectModel.getUniqueId())) {
                        return;
                    }
                    if (effectModel.getUniqueId().equals(clipEvent.getEffectDataModel().getUniqueId())) {
                        // Only the mix info is copied, and only when the ids match.
                        effectModel.mPipMixInfo = clipEvent.getEffectDataModel().getPipMixInfo();
                    }

                }
            }
        };
        this.listener = listener;
    }


    @Override
    public void registerListener() {
        super.registerListener();
        // The listener is attached only when a project is set. If project is null here, this board
        // gets no engine events.
        if (project != null) {
            project.addEventListener(projectListener);
        }
    }

    @Override
    public void unregisterListener() {
        super.unregisterListener();
        if (project != null) {
            project.removeEventListener(projectListener);
        }
    }

    /**
     * Sends the current model, its index and the new model as one command, which the engine
     * carries out.
     */
    public void applyEffectChange(EffectDataModel model) {
        AlphaOverlayCommand cmd = new AlphaOverlayCommand(effectModel, groupIndex, model);
        project.execute(cmd);
    }

    /**
     * Pauses playback, then copies the current effect to a new range and adds it as a new selected
     * effect at the end of the group. If there is no room at the player position, it returns with
     * the player still paused.
     */
    public void duplicateEffect() {
        project.getPlayerApi().getController().pause();
        try {
            if (!canAddEffect(getPlayerPosition())) {
                return;
            }
            setEffectFocus(false);
            prepareEdit();
            // Cloning comes before effectModel is reassigned, so a CloneNotSupportedException
            // leaves the current model in place and is only printed.
            EffectDataModel clone = effectModel.clone();
            clone.setDestRange(getDuplicateRange(clone.getDestRange()));
            effectModel = clone;
            // Key frames are fitted to the clone's new length, because getDuplicateRange may have
            // changed it.
            adjustKeyFrames(effectModel.keyFrameRanges, effectModel.getDestRange().getmTimeLength());
            // Appends after the existing effects: with 3 effects in the group, the copy gets index
            // 3.
            groupIndex = project.getEffectApi().getEffectList(getGroupId()).size();
            submitEngineCommand(true, false);
            // The fake layer is pointed at the clone now. The add listener re-targets it again
            // once the engine confirms.
            collageView.getFakeLayerApi().setTarget(effectModel.getScaleRotateViewState().mEffectPosInfo);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fits the file at path into the current preview size. Returns null after a short invalid-file
     * toast when fitting yields nothing. It also returns null, with the exception only logged,
     * when fitting throws.
     */
    private ScaleRotateViewState loadScaleRotateState(String path) {
        ScaleRotateViewState state = null;
        VeMSize streamSize = project.getPlayerApi().getPreviewSize();
        try {
            state = EffectUtils.getFittedViewState(path, new VeMSize(streamSize.width, streamSize.height));
            if (state == null) {
                ToastUtils.show(VideoMasterBaseApplication.getBaseApplication(),
                        AppStringIds.strVeClipAddMsgInvalidFile, Toast.LENGTH_SHORT);
                return state;
            }
        } catch (Exception e) {
            AppLogger.logException(e);
        }
        return state;
    }

    /**
     * With keepScale true, the new state is adjusted against base and its style path updated from
     * base.mStylePath, so base must be non-null. With keepScale false, base is not read.
     */
    private ScaleRotateViewState loadEffectState(String path, ScaleRotateViewState base, boolean keepScale) {
        ScaleRotateViewState state = loadScaleRotateState(path);
        if (state == null) {
            return null;
        }
        if (keepScale) {
            adjustViewState(true, state, base);
            updateStylePath(state.mStylePath, base.mStylePath, "");
        }
        return state;
    }

    /**
     * Replaces effectModel with a fresh model at the player position, using the default duration
     * for the loaded state. If the file cannot be loaded it returns null and leaves effectModel
     * untouched.
     */
    private ScaleRotateViewState createEffectModel(String path, ScaleRotateViewState base) {
        ScaleRotateViewState state = loadEffectState(path, base, false);
        if (state == null) {
            return null;
        }
        VeRange veRange = new VeRange(getPlayerPosition(), getDefaultDuration(state));
        effectModel = new EffectDataModel();
        effectModel.setScaleRotateViewState(state);
        effectModel.setEffectPath(path);
        effectModel.groupId = groupId;
        effectModel.setDestRange(veRange);
        return state;
    }

    private void commitEffectUpdate(EffectDataModel model) {
        // effectModel already holds the new path and state here, and model is the copy taken
        // before the change.
        EffectPathUpdateOperate op = new EffectPathUpdateOperate(groupIndex, effectModel, model);
        project.execute(op);
        onEffectOperated();
    }

    private void submitEngineCommand(boolean selected, boolean keepAlpha) {
        // Set before execute, so it is already true when the engine handles the action.
        isAdding = true;
        EffectAddAction action = new EffectAddAction(groupIndex, keepAlpha, selected, effectModel);
        project.execute(action);
        onEffectOperated();
    }

    /**
     * Returns false when there is no room at the player position or the file cannot be loaded, and
     * true once the add is sent. The effect only becomes the board's confirmed effect when the
     * listener sees the successful add.
     */
    public boolean addEffect(String path, int fileType, VeRange range, boolean useAnchor) {
        project.getPlayerApi().getController().pause();
        if (!canAddEffect(getPlayerPosition())) {
            return false;
        }
        // The new effect is appended at the end of the group's list, and this index is fixed
        // before the model is built.
        groupIndex = project.getEffectApi().getEffectList(groupId).size();
        if (createEffectModel(path, null) == null) {
            return false;
        }
        effectModel.fileType = fileType;
        // For fileType 1, raw and source ranges copy range, and the destination starts at the
        // anchor or the player. Example: range length 8000, project 10000, start 6000 gives a
        // clamped length of 4000. Other file types keep the default duration from
        // createEffectModel.
        if (fileType == 1) {
            effectModel.setRawDestRange(new VeRange(range.getmPosition(), range.getmTimeLength()));
            effectModel.setSrcRange(new VeRange(range.getmPosition(), range.getmTimeLength()));
            int start = useAnchor ? anchorPosition : getPlayerPosition();
            effectModel.setDestRange(new VeRange(start, clampDuration(range.getmTimeLength(), useAnchor)));
        } else if (fileType == 2) {
            // fileType 2 takes a raw range from 0 over the default length; other types set no raw
            // range.
            effectModel.setRawDestRange(new VeRange(0, effectModel.getDestRange().getmTimeLength()));
        }
        submitEngineCommand(true, true);
        return true;
    }

    /**
     * Returns false for an empty path or an unreadable file, before effectModel is changed.
     * constraint is passed with keepScale true, so it must not be null.
     */
    public boolean replaceMediaEffect(String effectPath, ScaleRotateViewState constraint, int fileType, VeRange range, boolean clamp) {
        project.getPlayerApi().getController().pause();
        if (TextUtils.isEmpty(effectPath)) {
            return false;
        }
        // The copy is taken before any field changes and is sent as the old model in the update.
        EffectDataModel backup = copyCurrentEffect();
        ScaleRotateViewState state = loadEffectState(effectPath, constraint, true);
        if (state == null) {
            return false;
        }
        // The length is recomputed for the new file at the existing start, and the position is
        // kept.
        int duration = getDurationAt(state, effectModel.getDestRange().getmPosition());
        effectModel.getDestRange().setmTimeLength(duration);
        effectModel.setEffectPath(effectPath);
        effectModel.setScaleRotateViewState(state);
        effectModel.fileType = fileType;
        // Volume is reset to 100 for every replacement, whatever the old effect had.
        effectModel.audioVolume = 100;
        if (fileType == 1) {
            effectModel.setRawDestRange(new VeRange(range.getmPosition(), range.getmTimeLength()));
            effectModel.setSrcRange(new VeRange(range.getmPosition(), range.getmTimeLength()));
            // Length is capped at what remains after the start, then raised to MIN_LENGTH.
            // Example: start 9000, project 10000, range 5000 gives 1000.
            int maxLen = project.getStoryboardApi().getDuration() - effectModel.getDestRange().getmPosition();
            int len = Math.min(range.getmTimeLength(), maxLen);
            effectModel.getDestRange().setmTimeLength(len < MIN_LENGTH ? MIN_LENGTH : len);
        } else if (fileType == 2) {
            effectModel.setRawDestRange(new VeRange(0, effectModel.getDestRange().getmTimeLength()));
        }
        commitEffectUpdate(backup);
        return true;
    }

    /**
     * Only call in this class: the add listener's path-update branch, which passes a unique id as
     * effectPath.
     */
    public interface EffectSelectListener {
        void onEffectPathChanged(String effectPath, boolean isCustom);
    }

    // Limits the length to what is left of the project after the start, with a minimum of 500
    private int clampDuration(int duration, boolean useAnchor) {
        // Reads the live player time, not getPlayerPosition, when no anchor is used.
        int pos = useAnchor ? anchorPosition : project.getPlayerApi().getController().getCurrentPlayerTime();
        int maxLen = project.getStoryboardApi().getDuration() - pos;
        if (maxLen < duration) {
            duration = maxLen;
        }
        // The floor applies after the cap. With 200 left and a 3000 request, the result is 500,
        // which runs past the project's end.
        return duration < 500 ? 500 : duration;
    }

}
