/*
 * Edits the project's mosaic effects: effectModel holds the effect being changed, and each change
 * goes to the project as a task, such as add, path update, position, mosaic value, key frame or
 * delete, aimed at the effect's index in the group. Slider progress becomes horizontal and
 * vertical mosaic values and back by one formula for type 1 and another for other types, and the
 * last progress is kept per type. The host supplies the fake layer, timeline, slider, current type
 * and sizes. Once registerListener has run, finished tasks copy the layer id after an add and
 * reload the model after a range change.
 */
package com.selvanex.teldedex.editorx.board.effect.mosaic;

import android.text.TextUtils;
import android.widget.Toast;

import com.selvanex.teldedex.editorx.board.BoardController2;
import com.selvanex.teldedex.editorx.board.mode.BoardModeHolder;
import com.selvanex.teldedex.editorx.board.effect.BaseEffectBoard;
import com.selvanex.teldedex.sdk.effect.EffectAddAction;
import com.selvanex.teldedex.sdk.effect.EffectDeleteAction;
import com.selvanex.teldedex.sdk.effect.EffectPathUpdateOperate;
import com.selvanex.teldedex.sdk.effect.EffectPosCommand;
import com.selvanex.teldedex.sdk.effect.EffectRangeOperate;
import com.selvanex.teldedex.sdk.effect.KeyFrameCommand;
import com.selvanex.teldedex.sdk.effect.MosaicCommand;
import com.selvanex.teldedex.supertimeline.bean.KeyFrameEffectItem;
import com.selvanex.teldedex.supertimeline.bean.TimelineItem;
import com.selvanex.teldedex.template.manager.TemplateManager;
import com.selvanex.mobile.engine.clip.util.EffectUtils;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.effect.EffectKeyFrameRange;
import com.selvanex.mobile.engine.model.effect.EffectPosInfo;
import com.selvanex.mobile.engine.model.effect.MosaicInfo;
import com.selvanex.mobile.engine.model.effect.ScaleRotateViewState;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.event.ProjectEventListener;
import com.selvanex.mobile.engine.project.playback.PlayerCallback;
import com.selvanex.mobile.engine.work.BaseTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AppStringIds;

/**
 * Drives mosaic effects in group 40. effectModel is the model currently being edited.
 */
public class MosaicEffectHandler extends BaseEffectBoard {
    private static final int EFFECT_ADD_GROUP_ID = 40;
    private EffectBoardHost effectPanelHost;
    // <type, progress>
    private HashMap<Integer, Integer> progressByType = new HashMap<>();
    /**
     * Style template paths resolved in the constructor; changeStyle picks the first for progress
     * 1, and a model whose path equals it is shown as type 1, any other as type 2.
     */
    private String primaryPath, secondaryPath;
    private TimelineItem timelineItem;
    private boolean canUpdate = true;
    /**
     * Reacts only to successful tasks; added and removed with the project in registerListener and
     * unregisterListener.
     */
    private ProjectEventListener workSpaceListener = new ProjectEventListener() {
        @Override
        public void onTaskFinished(BaseTask operate) {
            if (!operate.success()) {
                return;
            }
            if (operate instanceof EffectAddAction || operate instanceof EffectPathUpdateOperate) {
                MosaicEffectHandler.this.updateEditState();
                if (operate instanceof EffectAddAction) {
                    EffectAddAction action = (EffectAddAction) operate;
                    if (action.getEffectDataModel() == null) {
                        return;
                    }
                    // Adds from other groups, or with no edited model, stop here after the edit
                    // state refresh above.
                    if (action.getEffectDataModel().groupId != EFFECT_ADD_GROUP_ID) {
                        return;
                    }
                    if (effectModel == null) {
                        return;
                    }
                    // Matching by unique id copies the layer id of the finished add onto the
                    // edited model.
                    if (effectModel.getUniqueId().equals(action.getEffectDataModel().getUniqueId())) {
                        effectModel.effectLayerId = action.getEffectDataModel().effectLayerId;
                    }
                }
            } else if (operate instanceof EffectRangeOperate) {
                EffectRangeOperate action = (EffectRangeOperate) operate;
                onModelUpdated(action.getEffectDataModel());
            }
        }
    };

    /**
     * Ignores changes to other effects. It reloads the edited model from the project, shows the
     * fake layer only while the player is inside its range with both ends counted, and seeks to
     * the current time. With position 1000 and length 2000, times 1000 to 3000 show the layer and
     * 3001 hides it. A CloneNotSupportedException is only printed and leaves effectModel as it
     * was.
     */
    public void onModelUpdated(EffectDataModel effectDataModel) {
        if (effectModel == null) {
            return;
        }
        if (effectPanelHost == null) {
            return;
        }
        if (!effectDataModel.getUniqueId().equals(effectModel.getUniqueId())) {
            return;
        }
        try {
            EffectDataModel effectDataModel1 = project.getEffectApi().getEffect(
                    effectModel.getUniqueId(), getGroupId());
            effectModel.save(effectDataModel1.clone());
            int mStreamPosition = getPlayerPosition();
            VeRange destRange = effectModel.getDestRange();
            if (mStreamPosition >= destRange.getmPosition()
                    && mStreamPosition <= destRange.getmPosition() + destRange.getmTimeLength()) {
                effectPanelHost.getFakeLayerApi().setTarget(effectModel.getScaleRotateViewState().mEffectPosInfo);
            } else {
                effectPanelHost.getFakeLayerApi().setTarget(null);
            }
            project.getPlayerApi().getController().seekTo(project.getPlayerApi().getPlayerControl().getCurrentPlayerTime(),
                    PlayerCallback.SeekSource.TIME_LINE);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    public MosaicEffectHandler(EffectBoardHost effectPanelHost, BoardController2 boardController) {
        super(EFFECT_ADD_GROUP_ID, boardController);
        this.effectPanelHost = effectPanelHost;
        initDefaults();
        loadTemplatePaths();
    }

    private void initDefaults() {
    }

    /**
     * Paths are looked up once by template id; changeStyle and onTimelineItemSelected compare
     * model paths against them with equals.
     */
    private void loadTemplatePaths() {
        primaryPath = TemplateManager.getInstance().getTemplatePath(360287970192785410L);
        secondaryPath = TemplateManager.getInstance().getTemplatePath(360287970192785409L);
    }

    public VeMSize getVideoSize() {
        return effectPanelHost.getWorkSpace().getStoryboardApi().getStreamSize();
    }

    public VeMSize getPreviewSize() {
        return effectPanelHost.getWorkSpace().getPlayerApi().getSurfaceSize();
    }

    /**
     * Returns a clone of the edited position, or null when there is no model, no state or the
     * clone throws.
     */
    public EffectPosInfo getPosInfoCopy() {
        return (effectModel == null || effectModel.getScaleRotateViewState() == null)
                ? null : copyPosInfo(this.effectModel.getScaleRotateViewState().mEffectPosInfo);
    }

    private EffectPosInfo copyPosInfo(EffectPosInfo posInfo) {
        try {
            return posInfo.clone();
        } catch (Exception unused) {
        }
        return null;
    }

    /**
     * Length for a new effect: what is left of the storyboard after the player position, capped at
     * 3000. With duration 10000, position 8500 gives 1500 and position 2000 gives 3000.
     */
    public int getRemainingDuration() {
        int result = project.getStoryboardApi().getDuration()
                - getPlayerPosition();
        if (result > 3000) {
            result = 3000;
        }
        return result;
    }

    /**
     * Stores the value for the current type before converting it, so currentMosaicInfo later
     * starts from it; for type 2 a value of 10 is stored and converted as 9.
     */
    private MosaicInfo mosaicInfoForProgress(int value) {
        if (effectPanelHost.getCurrentType() == 2) {
            if (value == 10) {
                value = 9;
            }
        }
        progressByType.put(effectPanelHost.getCurrentType(), value);
        return toMosaicInfo(value);
    }

    /**
     * Type 1 grows both values linearly from 0 to 120. Other types invert progress, spreading the
     * longer axis from 10 up to a quarter of the longer video side and scaling the other axis by
     * the aspect ratio. For 1920x1080, max 10, progress 5: span 480 minus 10 is 470, horValue 10
     * plus 235 is 245, verValue 245 over 1.78 is 137. Returns null when the video size is unknown.
     */
    private MosaicInfo toMosaicInfo(float progress) {
        float ratio = progress / (float) effectPanelHost.getMaxProgress();

        int horValue, verValue;
        int minWidth = 10;
        int maxWidth = 120;
        if (effectPanelHost.getCurrentType() == 1) {
            horValue = 0 + (int) (maxWidth * ratio);
            verValue = horValue;
        } else {
            ratio = 1.0f - ratio;
            if (getVideoSize() == null) {
                return null;
            }
            float ratio2 = getVideoSize().width / (float) getVideoSize().height;

            maxWidth = (int) (0.25 * (getVideoSize().width > getVideoSize().height
                    ? getVideoSize().width : getVideoSize().height));
            maxWidth -= minWidth;
            if (ratio2 > 1) {
                horValue = minWidth + (int) (ratio * maxWidth);
                verValue = (int) (horValue / ratio2);
            } else {
                verValue = (int) (minWidth + ratio * maxWidth);
                horValue = (int) (verValue * ratio2);
            }
            // Keeps both values at least 1 when the short axis rounds down to 0.
            if (horValue < 1) {
                horValue = 1;
            }
            if (verValue < 1) {
                verValue = 1;
            }
        }
        MosaicInfo info = new MosaicInfo();
        info.horValue = horValue;
        info.verValue = verValue;
        return info;
    }

    /**
     * Inverts toMosaicInfo for the current type, reading horValue for wide video and verValue
     * otherwise. For type 1 with max 10, horValue 60 gives 5; for 1920x1080, horValue 245 gives (1
     * minus 235/470) times 10, which is 5.
     */
    private int toProgress(MosaicInfo info) {
        int progress;
        int maxSub = 10, maxWidth;
        if (effectPanelHost.getCurrentType() == 1) {
            maxWidth = 120;
            progress = (int) ((info.horValue + 0) / (float) maxWidth * ((float) effectPanelHost.getMaxProgress()));
        } else {
            float ratio = getVideoSize().width / (float) getVideoSize().height;
            maxWidth = (int) (0.25 * (getVideoSize().width > getVideoSize().height
                    ? getVideoSize().width : getVideoSize().height)) - maxSub;
            if (ratio > 1) {
                progress = (int) ((1.0f - (info.horValue - maxSub) / (float) maxWidth) * (float) effectPanelHost.getMaxProgress());
            } else {
                progress = (int) ((1.0f - (info.verValue - maxSub) / (float) maxWidth) * (float) effectPanelHost.getMaxProgress());
            }
        }
        return progress;
    }

    /**
     * Counts the effects in group 40, or 0 when the project returns no list; callers use it as the
     * index one past the last effect.
     */
    private int getKeyFrameCount() {
        List<EffectDataModel> list = project.getEffectApi().getEffectList(EFFECT_ADD_GROUP_ID);
        return list != null ? list.size() : 0;
    }

    /**
     * Reuses the current model or starts one in this group, gives it a range from the player
     * position with getRemainingDuration as length, the style path and current mosaic values, then
     * submits it through applyState as an add.
     */
    private void createModel(ScaleRotateViewState state) {
        if (effectModel == null) {
            effectModel = new EffectDataModel();
            effectModel.groupId = getGroupId();
        }
        effectModel.setDestRange(new VeRange(getPlayerPosition(),
                getRemainingDuration()));
        effectModel.setScaleRotateViewState(state);
        effectModel.setEffectPath(state.mStylePath);
        effectModel.mMosaicInfo = currentMosaicInfo();
        prepareModel(effectModel);
        applyState(state, true);
    }

    private void prepareModel(EffectDataModel effectDataModel) {
    }

    /**
     * Falls back to progress 5 for a type with no stored value; since mosaicInfoForProgress stores
     * what it converts, that 5 is then kept for the type.
     */
    private MosaicInfo currentMosaicInfo() {
        return mosaicInfoForProgress(progressByType.get(effectPanelHost.getCurrentType()) == null
                ? 5 : progressByType.get(effectPanelHost.getCurrentType()));
    }

    /**
     * Progress 1 selects the primary style, any other value the secondary. Nothing happens when
     * the edited model already uses that path and no new effect is forced. A forced call, or one
     * with no model, creates and adds a new effect; otherwise the model takes the new style, keeps
     * its on-screen position and is sent as a path update. Any exception ends the call silently,
     * keeping fields already set.
     */
    public void changeStyle(int progress, boolean needCreateNew) {
        String path = progress == 1 ? primaryPath : secondaryPath;
        if (effectModel != null && !needCreateNew
                && effectModel.getEffectPath().equals(path)) {
            return;
        }
        try {
            VeMSize veMSize = getPreviewSize() != null ? new VeMSize(getPreviewSize().width, getPreviewSize().height) : null;
            // Taken before effectModel is changed below and passed to the path update task with
            // the changed model.
            EffectDataModel dataModelCopy = copyCurrentEffect();
            ScaleRotateViewState scaleRotateViewState = EffectUtils.getAnimatedFrameState(path, veMSize);
            if (needCreateNew || effectModel == null) {
                createModel(scaleRotateViewState);
                return;
            }
            // effectModel is non-null past the branch above; its cloned position lets the new
            // style stay where the effect sits on screen.
            EffectPosInfo posInfo = effectModel != null
                    ? effectModel.getScaleRotateViewState().mEffectPosInfo.clone() : null;
            if (posInfo != null) {
                scaleRotateViewState.mEffectPosInfo = posInfo;
            }
            effectModel.setScaleRotateViewState(scaleRotateViewState);
            effectModel.setEffectPath(path);
            effectModel.mMosaicInfo = currentMosaicInfo();
            applyModelChange(dataModelCopy);
        } catch (Exception unused) {
        }
    }

    /**
     * Gives up when the model has no state. Otherwise it points the fake layer at the model's
     * position, refreshes the mosaic values, moves the slider to the stored progress and submits
     * the path update at the model's index, or at the end of the group for a model without a
     * unique id.
     */
    private void applyModelChange(EffectDataModel effectDataModel) {
        if (effectModel.getScaleRotateViewState() == null) {
            return;
        }
        EffectPosInfo effectPosInfo = effectModel.getScaleRotateViewState().mEffectPosInfo;

        effectPanelHost.getFakeLayerApi().setTarget(effectPosInfo);
        // This stores a value for the current type in progressByType, so the lookup just below
        // always finds one.
        effectModel.mMosaicInfo = currentMosaicInfo();
        // update progress seek
        setProgress(progressByType.get(effectPanelHost.getCurrentType()));
        EngineProject workSpace = effectPanelHost.getWorkSpace();
        int indexForUpdate = TextUtils.isEmpty(effectModel.getUniqueId()) ?
                getKeyFrameCount() : findIndex(effectModel.getUniqueId());
        workSpace.execute(new EffectPathUpdateOperate(
                indexForUpdate, effectModel, effectDataModel));
    }

    /**
     * Moves each key frame time by gap in place and removes those past the project duration after
     * the loop, so the list is not changed while iterated. With duration 10000 and gap 2000, times
     * 7000 and 9000 become 9000, kept, and 11000, removed. Null entries are skipped, and times
     * pushed below zero stay.
     */
    private void shiftKeyFrames(List<EffectKeyFrameRange> keyframes, int gap) {
        if (keyframes == null) {
            return;
        }
        List<EffectKeyFrameRange> removed = new ArrayList<>();
        int duration = project.getStoryboardApi().getDuration();
        for (EffectKeyFrameRange item : keyframes) {
            if (item == null) {
                continue;
            }
            item.curTime = item.curTime + gap;
            if (item.curTime > duration) {
                // if exceeds the duration of the project, just remove.
                removed.add(item);
            }
        }
        keyframes.removeAll(removed);
    }

    /**
     * Submits a key frame command with the new and old models only when the first has key frame
     * ranges, the current index lies inside the group and a model is being edited.
     */
    private void recordKeyFrameChange(EffectDataModel effectDataModel, EffectDataModel effectDataModel2) {
        if (effectDataModel.keyFrameRanges == null) {
            return;
        }
        if (getCurrentEffectIndex() >= 0 && getCurrentEffectIndex() < effectPanelHost.getWorkSpace().getEffectApi().getEffectList(
                    getGroupId()).size()) {
            if (effectModel == null) {
                return;
            }
            KeyFrameCommand keyFrameCommand = new KeyFrameCommand(
                    getCurrentEffectIndex(), effectDataModel, effectDataModel2);
            effectPanelHost.getWorkSpace().execute(keyFrameCommand);
        }
    }

    /**
     * Makes the timeline item's effect the edited one: looks it up by unique id, tags its position
     * with that id, points the fake layer at it, sets type, slider and timeline selection, and
     * seeks to the current time. Items without an id, or whose effect is not found, change
     * nothing.
     */
    public void onTimelineItemSelected(KeyFrameEffectItem keyFrameEffectItem) {
        if (keyFrameEffectItem == null) {
            return;
        }
        if (TextUtils.isEmpty(keyFrameEffectItem.uniqueId)) {
            return;
        }
        EffectDataModel mosaicDataModel =
                effectPanelHost.getWorkSpace().getEffectApi().getEffect(keyFrameEffectItem.uniqueId, getGroupId());
        if (mosaicDataModel == null) {
            return;
        }

        timelineItem = keyFrameEffectItem;
        mosaicDataModel.getScaleRotateViewState().mEffectPosInfo.engineId = keyFrameEffectItem.uniqueId;
        effectPanelHost.setFakeLayerTarget(mosaicDataModel.getScaleRotateViewState().mEffectPosInfo);
        effectModel = mosaicDataModel;
        // update mosaic panel status.
        mosaicDataModel.getDestRange().getmPosition();
        effectPanelHost.setCurrentType(mosaicDataModel.getEffectPath().equals(primaryPath) ? 1 : 2);
        // Runs after setCurrentType so toProgress uses this effect's type.
        effectPanelHost.setProgress(toProgress(effectModel.mMosaicInfo));
        effectPanelHost.getTimelineApi().selectItem(keyFrameEffectItem, true);
        project.getPlayerApi().getController().seekTo(
                project.getPlayerApi().getPlayerControl().getCurrentTime(),
                PlayerCallback.SeekSource.TIME_LINE);
    }

    /**
     * Refuses when less than 500 of the storyboard remains after time i and shows a toast; with
     * duration 10000, time 9600 leaves 400 and is refused.
     */
    @Override
    public boolean canAddEffect(int i) {
        if (project.getStoryboardApi().getDuration() - i < 500) {
            Toast.makeText(effectPanelHost.getContext(),
                    effectPanelHost.getContext().getString(AppStringIds.strVeMsgDurationNotLongEnough), Toast.LENGTH_SHORT)
                    .show();
            return false;
        }
        return true;
    }

    /** Makes the effect with this engine id the edited one; an unknown id clears the selection. */
    public void selectEngineId(String engineId) {
        selectEffect(TextUtils.isEmpty(engineId) ? -1 : findIndex(engineId));
    }

    private int findIndex(String mosaicUUId) {
        return project.getEffectApi().indexOfEffect(mosaicUUId, getGroupId());
    }

    @Override
    public BoardModeHolder getFakeLayerApi() {
        return effectPanelHost.getFakeLayerApi();
    }

    public TimelineItem getTimelineItem() {
        return timelineItem;
    }

    public void refreshTimelineItem() {
        timelineItem = effectModel != null ? effectPanelHost.getTimelineApi()
                .getPopApiHolder().findPop(effectModel.getUniqueId()) : null;
    }

    /**
     * Only replaces the edited model; no task is submitted and the fake layer is not moved.
     */
    public void setKeyFramePosition(EffectDataModel effectModel) {
        this.effectModel = effectModel;
    }

    public void clearModel() {
        effectModel = null;
    }

    public void setProgress(int progress) {
        effectPanelHost.setProgress(progress);
    }

    /**
     * Requires effectModel to be non-null. The add action inserts at the end of the group,
     * and add is passed through to it.
     */
    public void applyState(ScaleRotateViewState state, boolean add) {
        EffectPosInfo effectPosInfo = effectModel.getScaleRotateViewState().mEffectPosInfo;
        effectPanelHost.getFakeLayerApi().setTarget(effectPosInfo);
        canUpdate = false;
        effectPanelHost.getWorkSpace().execute(new EffectAddAction(getKeyFrameCount(), add, true, effectModel));
    }

    /**
     * Converts and stores the main progress for the current type; the second progress is converted
     * without storing, with -1 meaning none. Both go into a mosaic command for the edited model at
     * its current index.
     */
    public void applyMosaic(int progress, int simpleProgress) {
        EngineProject workSpace = effectPanelHost.getWorkSpace();
        int indexOfFake = getCurrentEffectIndex();
        EffectDataModel effectDataModel = effectModel;
        MosaicInfo mosaicInfo = mosaicInfoForProgress(progress);
        MosaicInfo simpleInfo = simpleProgress == -1 ? null : toMosaicInfo(simpleProgress);
        workSpace.execute(new MosaicCommand(indexOfFake, effectDataModel, mosaicInfo, simpleInfo));
    }

    /**
     * An empty id falls back to the edited model's id. The host type becomes 3, and the delete
     * task gets a clone of the edited model, null when cloning fails.
     */
    public void deleteEffect(String engineId) {
        canUpdate = true;
        if (TextUtils.isEmpty(engineId) && effectModel != null) {
            engineId = effectModel.getUniqueId();
        }
        int indexFake = findIndex(engineId);
        effectPanelHost.setCurrentType(3);
        effectPanelHost.getWorkSpace().execute(
                new EffectDeleteAction(indexFake, cloneModel(effectModel)));
    }

    /**
     * Writes the given position into the edited model and submits a position command at its index;
     * the host's start position is sent only when hide is true.
     */
    public void savePosition(EffectPosInfo effectPosInfo, boolean hide) {
        if (effectModel == null) {
            return;
        }
        int indexFake = findIndex(effectModel.getUniqueId());
        effectModel.getScaleRotateViewState().mEffectPosInfo.save(effectPosInfo);
        EngineProject workSpace = effectPanelHost.getWorkSpace();
        EffectDataModel modelActive = effectModel;
        EffectPosInfo effectPosInfo2 = modelActive.getScaleRotateViewState().mEffectPosInfo;
        EffectPosInfo startPosInfo = hide ? effectPanelHost.getStartPosInfo() : null;
        workSpace.execute(new EffectPosCommand(indexFake, modelActive, effectPosInfo2, startPosInfo));
    }

    private EffectDataModel cloneModel(EffectDataModel target) {
        try {
            return target.clone();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Linear search of the group for the edited model's unique id, giving -1 for a missing or
     * empty list or no match; entries with an empty id are skipped. A non-empty list requires
     * effectModel to be non-null.
     */
    @Override
    public int getCurrentEffectIndex() {
        List<EffectDataModel> mosaicList = project.getEffectApi().getEffectList(EFFECT_ADD_GROUP_ID);
        if (mosaicList == null) {
            return -1;
        }
        if (mosaicList.size() == 0) {
            return -1;
        }
        for (EffectDataModel item : mosaicList) {
            if (TextUtils.isEmpty(item.getUniqueId())
                    || TextUtils.isEmpty(effectModel.getUniqueId())) {
                continue;
            }
            if (item.getUniqueId().equals(effectModel.getUniqueId())) {
                return mosaicList.indexOf(item);
            }
        }
        return -1;
    }

    public void deleteCurrentEffect() {
        if (effectModel != null) {
            deleteEffect(effectModel.getUniqueId());
        }
    }

    @Override
    public void unregisterListener() {
        super.unregisterListener();
        if (project != null) {
            project.removeEventListener(workSpaceListener);
        }
    }

    /**
     * Without a project, only the base class registers and this class sees no finished tasks.
     */
    @Override
    public void registerListener() {
        super.registerListener();
        if (project != null) {
            project.addEventListener(workSpaceListener);
        }
    }

    /**
     * Pauses playback; if enough time remains and a model with state is edited, the edited model
     * becomes a clone with a range from getDuplicateRange. Key frames move by the change in start:
     * from 2000 to 5000 moves a key frame at 2500 to 5500, dropping any past the project end. The
     * clone is submitted without add, the key frame change is recorded against the original, and
     * the player seeks to the new start.
     */
    public void moveEffectRange() {
        project.getPlayerApi().getPlayerControl().pause();

        int curTime = getPlayerPosition();
        if (!canAddEffect(curTime)) {
            return;
        }
        if (effectModel == null || effectModel.getScaleRotateViewState() == null) {
            return;
        }
        VeRange destRange = this.effectModel.getDestRange();
        int totalDuration = effectPanelHost.getWorkSpace().getStoryboardApi().getDuration();
        int left = destRange.getmPosition();
        int right = left + destRange.getmTimeLength();

        EffectDataModel backup = effectModel;
        EffectDataModel cloned = cloneModel(backup);
        cloned.setDestRange(getDuplicateRange(cloned.getDestRange()));
        this.effectModel = cloned;
        // shift keyframes
        shiftKeyFrames(cloned.keyFrameRanges, cloned.getDestRange().getmPosition() - backup.getDestRange().getmPosition());
        applyState(cloned.getScaleRotateViewState(), false);

        recordKeyFrameChange(cloned, backup);
        // seek to the start of the moved range.
        project.getPlayerApi().getPlayerControl().seek(
                effectModel.getDestRange().getmPosition(),
                PlayerCallback.SeekSource.EFFECT);
    }
}
