package com.selvanex.teldedex.editorx.board.effect;

import com.selvanex.teldedex.editorx.board.BoardController2;
import com.selvanex.teldedex.editorx.board.effect.collage.view.CollageView;
import com.selvanex.teldedex.editorx.board.mode.BoardModeHolder;
import com.selvanex.teldedex.sdk.effect.EffectAddAction;
import com.selvanex.teldedex.sdk.effect.EffectDeleteAction;
import com.selvanex.teldedex.sdk.effect.EffectRangeOperate;
import com.selvanex.teldedex.sdk.effect.KeyFrameCommand;
import com.selvanex.mobile.engine.entity.VeRange;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.model.effect.EffectKeyFrameRange;
import com.selvanex.mobile.engine.model.effect.ScaleRotateViewState;
import com.selvanex.mobile.engine.project.EngineProject;
import com.selvanex.mobile.engine.project.playback.PlayerCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Controller of one effect group (6 FX, 8 stickers, 3 subtitles, 20 collage, 40 mosaic) on the
 * editor's project: it holds the effect being edited, its index in the group, and works out where
 * and how long new effects go. Subclasses add, replace and duplicate effects through the SDK's
 * actions; the board view bound with bindBoard shows the result.
 */
public class BaseEffectBoard {

    /** A new effect lasts this long unless its template asks for more or the video is shorter. */
    public static final int DEFAULT_LENGTH = 3000;
    /** An effect needs at least this much video after its start. */
    public static final int MIN_LENGTH = 500;

    protected final int groupId;
    protected final BoardController2 boardController;
    public EngineProject project;
    protected CollageView collageView;

    /** Index of the effect being edited in its group, -1 for none. */
    protected int groupIndex = -1;
    /** The effect being edited, null for none. */
    protected EffectDataModel effectModel;
    /** Copy of the effect taken by prepareEdit, before the edit changes it. */
    protected EffectDataModel originModel;
    /** The length last set from the template, to tell whether the user changed it since. */
    protected int originalLength;
    /** Whether this board changed the project. */
    protected boolean dirty;
    /** Whether the effect being edited has the focus on the timeline and the preview. */
    protected boolean effectFocus;
    /** Whether the engine has shown the effect being edited since it was selected. */
    protected boolean ready;
    /** Whether a replacement of the effect being edited was started. */
    protected boolean replaceMode;

    public BaseEffectBoard(int groupId, BoardController2 boardController) {
        this.groupId = groupId;
        this.boardController = boardController;
    }

    public void bindBoard(CollageView collageView) {
        this.collageView = collageView;
    }

    public void setProject(EngineProject project) {
        this.project = project;
    }

    public EngineProject getProject() {
        return project;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getEffectType() {
        return groupId;
    }

    public int getCurrentIndex() {
        return groupIndex;
    }

    public EffectDataModel getCurrentEffect() {
        return effectModel;
    }

    public EffectDataModel getEffectModel() {
        return effectModel;
    }

    public boolean isEditing() {
        return effectModel != null;
    }

    /**
     * Makes the effect at the index of this group the one being edited; an index outside the
     * group clears it.
     */
    public void selectEffect(int index) {
        List<EffectDataModel> effects = project == null ? null : project.getEffectApi().getEffectList(groupId);
        if (effects == null || index < 0 || index >= effects.size()) {
            groupIndex = -1;
            effectModel = null;
            return;
        }
        groupIndex = index;
        effectModel = effects.get(index);
    }

    public void registerListener() {
    }

    public void unregisterListener() {
    }

    public void onResume() {
        registerListener();
    }

    public void onPause() {
        unregisterListener();
    }

    /** The player's position, in milliseconds. */
    public int getPlayerPosition() {
        if (project == null) {
            return 0;
        }
        return project.getPlayerApi().getPlayerControl().getCurrentPlayerTime();
    }

    private int getStoryboardDuration() {
        return project == null ? 0 : project.getStoryboardApi().getDuration();
    }

    /** An effect fits at the position when at least MIN_LENGTH of video follows it. */
    public boolean canAddEffect(int position) {
        return position >= 0 && getStoryboardDuration() - position >= MIN_LENGTH;
    }

    /** The length a new effect of the template gets at the player position. */
    public int getDefaultDuration(ScaleRotateViewState state) {
        return getDurationAt(state, getPlayerPosition());
    }

    /**
     * The template's length (at least DEFAULT_LENGTH, or its own minimum when longer), cut at the
     * end of the video when the effect starts at the position.
     */
    public int getDurationAt(ScaleRotateViewState state, int position) {
        int length = DEFAULT_LENGTH;
        if (state != null && state.mMinDuration > length) {
            length = state.mMinDuration;
        }
        int remaining = getStoryboardDuration() - position;
        if (remaining > 0 && remaining < length) {
            length = remaining;
        }
        return length;
    }

    /**
     * Range of a copy of an effect with the given range: it starts at the player position with
     * the same length, cut at the end of the video.
     */
    public VeRange getDuplicateRange(VeRange range) {
        int position = getPlayerPosition();
        int length = range == null ? DEFAULT_LENGTH : range.getmTimeLength();
        int remaining = getStoryboardDuration() - position;
        if (remaining > 0 && remaining < length) {
            length = remaining;
        }
        return new VeRange(position, length);
    }

    /**
     * Places a template loaded for a replacement where the replaced one was: its position on
     * screen, size and rotation follow the old state. With keepRatio the loaded size keeps its own
     * aspect ratio at the old width.
     */
    public void adjustViewState(boolean keepRatio, ScaleRotateViewState loaded, ScaleRotateViewState old) {
        if (loaded == null || old == null || loaded.mEffectPosInfo == null || old.mEffectPosInfo == null) {
            return;
        }
        float oldWidth = old.mEffectPosInfo.width;
        float newWidth = loaded.mEffectPosInfo.width;
        float newHeight = loaded.mEffectPosInfo.height;
        loaded.mEffectPosInfo.centerPosX = old.mEffectPosInfo.centerPosX;
        loaded.mEffectPosInfo.centerPosY = old.mEffectPosInfo.centerPosY;
        loaded.mEffectPosInfo.degree = old.mEffectPosInfo.degree;
        if (keepRatio && newWidth > 0) {
            loaded.mEffectPosInfo.width = oldWidth;
            loaded.mEffectPosInfo.height = newHeight * oldWidth / newWidth;
        } else {
            loaded.mEffectPosInfo.width = oldWidth;
            loaded.mEffectPosInfo.height = old.mEffectPosInfo.height;
        }
    }

    /** Keeps a copy of the effect as it is before an edit. */
    public void prepareEdit() {
        originModel = copyCurrentEffect();
    }

    public EffectDataModel getOriginModel() {
        return originModel;
    }

    /** A copy of the effect being edited, or null when there is none or it can't be copied. */
    public EffectDataModel copyCurrentEffect() {
        if (effectModel == null) {
            return null;
        }
        try {
            return effectModel.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void setEffectFocus(boolean focus) {
        effectFocus = focus;
    }

    /** The project changed: the board view shows it. */
    public void onEffectOperated() {
        dirty = true;
        if (collageView != null) {
            collageView.refreshView();
        }
    }

    public void updateTimeline() {
        if (collageView != null) {
            collageView.refreshView();
        }
    }

    public void refreshEffectView() {
        ready = effectModel != null;
        if (collageView != null) {
            collageView.refreshView();
        }
    }

    public void updateEditState() {
        if (collageView != null) {
            collageView.setControllerEnabled(effectModel != null);
        }
    }

    /** Deletes the effect being edited from the project; it stays selected when keepSelection. */
    public void removeEffect(boolean keepSelection) {
        if (project == null || effectModel == null || groupIndex < 0) {
            return;
        }
        project.execute(new EffectDeleteAction(groupIndex, effectModel));
        dirty = true;
        if (!keepSelection) {
            releaseSelection();
        }
    }

    /**
     * Gives the edited effect the key frames and pushes the change to the project; originModel is
     * what undo returns to (null: the change can't be undone).
     */
    public void updateKeyFrames(ArrayList<EffectKeyFrameRange> ranges, EffectDataModel originModel) {
        if (project == null || effectModel == null || groupIndex < 0) {
            return;
        }
        effectModel.setKeyFrameRanges(ranges);
        project.execute(new KeyFrameCommand(groupIndex, effectModel, originModel));
        dirty = true;
    }

    /** Drops the key frames that lie past the length of the effect (times relative to its start). */
    public void adjustKeyFrames(ArrayList<EffectKeyFrameRange> ranges, int length) {
        if (ranges == null) {
            return;
        }
        List<EffectKeyFrameRange> outside = new ArrayList<>();
        for (EffectKeyFrameRange range : ranges) {
            if (range != null && range.relativeTime > length) {
                outside.add(range);
            }
        }
        ranges.removeAll(outside);
    }

    /** The engine changed the effect being edited: the board takes the engine's model. */
    public void restoreModel(EffectDataModel model) {
        if (model == null || effectModel == null || model.getUniqueId() == null
                || !model.getUniqueId().equals(effectModel.getUniqueId())) {
            return;
        }
        effectModel.save(model);
        refreshEffectView();
    }

    /** The index of the effect being edited in its group, or -1. */
    public int getCurrentEffectIndex() {
        return groupIndex;
    }

    public BoardModeHolder getFakeLayerApi() {
        return collageView == null ? null : collageView.getFakeLayerApi();
    }

    /** The template list gives way or the board closes: the effect being edited stays chosen, without the focus. */
    public void releaseEditState() {
        setEffectFocus(false);
    }

    /** Nothing is edited any more. */
    public void releaseSelection() {
        effectModel = null;
        originModel = null;
        groupIndex = -1;
        effectFocus = false;
        ready = false;
        if (collageView != null) {
            collageView.setMiniTimelineBlock(false);
        }
    }

    /** The player position kept when a file picker opens; a file chosen there is added at it. */
    public int anchorPosition;

    /** Whether the effect follows the player while it plays (the mosaic board stops it while dragging). */
    protected boolean followPlayback = true;
    /** The data the board was opened with. */
    protected Object showParams;

    public void setEngineProject(EngineProject project) {
        setProject(project);
    }

    /** Makes the model the effect being edited, at the index of its group. */
    public void setCurrentEffect(EffectDataModel model, int index) {
        effectModel = model;
        groupIndex = model == null ? -1 : index;
    }

    public void setShowParams(Object params) {
        showParams = params;
    }

    /** The board opened with the data. */
    public void onEnter(Object data) {
        showParams = data;
        onShow();
    }

    public void onShow() {
        registerListener();
        updateEditState();
    }

    public void onBoardShow() {
        onShow();
    }

    public void onBoardEnter() {
        onShow();
    }

    public void onHide() {
        unregisterListener();
    }

    public void onBoardHide() {
        onHide();
    }

    public void onBoardLeave() {
        onHide();
    }

    /** The board closes: the edit ends. */
    public void onBoardFinish() {
        onHide();
        releaseSelection();
    }

    public void exitEditing() {
        releaseSelection();
    }

    /** The template list shows: the effect takes the focus. */
    public void onChooseViewShown() {
        setEffectFocus(true);
    }

    public void onChooseViewHidden() {
        setEffectFocus(false);
    }

    /** The edit is kept: the project shows it. */
    public void onSave() {
        if (originModel != null) {
            onEffectOperated();
        }
        originModel = null;
        replaceMode = false;
    }

    public void setFollowPlayback(boolean follow) {
        followPlayback = follow;
    }

    /** A replacement of the effect being edited starts: its state before is kept. */
    public void startReplace() {
        prepareEdit();
        replaceMode = true;
    }

    /** Whether the media picked next replaces the effect being edited instead of adding one. */
    public boolean isReplaceMode() {
        return replaceMode && effectModel != null;
    }

    /** Runs the work held until the engine applied the operation; no board holds any back. */
    public void runPendingTask() {
    }

    /** Shows the board of the effect being edited: the controls come back and the view refreshes. */
    public void showEditBoard() {
        if (collageView == null) {
            return;
        }
        collageView.setControllerEnabled(true);
        collageView.refreshView();
    }

    public void onReplace() {
        startReplace();
    }

    public void prepareKeyFrame() {
        prepareEdit();
    }

    public void prepareKeyFrameUpdate() {
        prepareEdit();
    }

    /** Keeps the position before a drag; the move is applied by applyPosInfo. */
    public void recordPosInfo(com.selvanex.mobile.engine.model.effect.EffectPosInfo posInfo) {
        if (originModel == null) {
            prepareEdit();
        }
        if (originModel != null && originModel.getScaleRotateViewState() != null && posInfo != null) {
            originModel.getScaleRotateViewState().mEffectPosInfo = new com.selvanex.mobile.engine.model.effect.EffectPosInfo(posInfo);
        }
    }

    /**
     * The position of the effect changed on the preview (the layer moves the model's own position);
     * at the end of the drag the project takes it, with the position kept by recordPosInfo for undo.
     */
    public void applyPosInfo(boolean finished) {
        if (finished && project != null && effectModel != null && groupIndex >= 0 && effectModel.getScaleRotateViewState() != null) {
            com.selvanex.mobile.engine.model.effect.EffectPosInfo now = effectModel.getScaleRotateViewState().mEffectPosInfo;
            ScaleRotateViewState before = originModel == null ? null : originModel.getScaleRotateViewState();
            project.execute(new com.selvanex.teldedex.sdk.effect.EffectPosCommand(groupIndex, effectModel, now, before == null ? now : before.mEffectPosInfo));
        }
        updateCurrentEffect(finished);
    }

    /** The effect being edited changed; at the end of a change the project is marked dirty. */
    public void updateCurrentEffect(boolean finished) {
        if (finished) {
            onEffectOperated();
        } else {
            refreshEffectView();
        }
    }

    public void refresh() {
        refreshEffectView();
    }

    /** The view of the effect changed on the preview: at the end of the change the project takes its position. */
    public void refresh(boolean finished) {
        applyPosInfo(finished);
    }

    public void refreshEffect() {
        refreshEffectView();
    }

    public void pausePlayer() {
        if (project != null) {
            project.getPlayerApi().getPlayerControl().pausePlayback();
        }
    }

    public void pause() {
        pausePlayer();
    }

    /** The board is attached to the editor: it listens to the project. */
    public void onAttach() {
        registerListener();
    }

    public void onDetach() {
        unregisterListener();
    }

    /** The board comes to the front again. */
    public void onActivate() {
        onShow();
    }

    public void onDeactivate() {
        onHide();
    }

    /** The range of an effect changed in the project: the edited one takes it, the timeline shows it. */
    public void onEffectRangeChanged(EffectDataModel model) {
        if (model != null && effectModel != null && model.getDestRange() != null && model.getUniqueId() != null
                && model.getUniqueId().equals(effectModel.getUniqueId())) {
            effectModel.setDestRange(new VeRange(model.getDestRange()));
        }
        updateTimeline();
    }

    /** Moves the player to the start of the effect being edited. */
    public void syncTimelinePosition() {
        if (project == null || effectModel == null || effectModel.getDestRange() == null) {
            return;
        }
        project.getEngine().getPlayerApi().getController().seek(effectModel.getDestRange().getmPosition(), PlayerCallback.SeekSource.EFFECT);
    }

    /** The view state of the effect being edited changed on screen. */
    public void onStateChanged(ScaleRotateViewState state) {
        if (effectModel == null || state == null) {
            return;
        }
        effectModel.setScaleRotateViewState(state);
        refreshEffectView();
    }

    /** The edit starts over from the effect as it is now. */
    public void resetState() {
        dirty = false;
        prepareEdit();
    }

    /** The template list shows again: the edited effect, if any, takes the focus back and the player goes to it. */
    public void restoreEffectFocus() {
        setEffectFocus(effectModel != null);
        updateEditState();
        syncTimelinePosition();
    }

    /** The state to return to, kept while the edited effect is deleted and added again. */
    public void setPendingModel(EffectDataModel model) {
        originModel = model;
    }

    /** The group whose effects carry the key frames of the effect being edited. */
    public int getOwnerId() {
        return groupId;
    }

    /**
     * Gives the edited effect back the state it had before the edit (the kept origin model) when
     * the edit changed it.
     */
    public void applyEffectModelDefault() {
        if (project == null || effectModel == null || originModel == null || groupIndex < 0) {
            return;
        }
        EffectDataModel changed = copyCurrentEffect();
        effectModel.save(originModel);
        project.execute(new EffectRangeOperate(groupIndex, effectModel, changed));
        refreshEffectView();
    }

    /**
     * Splits the edited effect at the player position: it ends there, and a copy takes the rest of
     * its range. Nothing happens when the position is not inside the effect.
     */
    public void splitEffect() {
        if (project == null || effectModel == null || effectModel.getDestRange() == null || groupIndex < 0) {
            return;
        }
        int position = getPlayerPosition();
        int start = effectModel.getDestRange().getmPosition();
        int end = start + effectModel.getDestRange().getmTimeLength();
        if (position - start < MIN_LENGTH || end - position < MIN_LENGTH) {
            return;
        }
        prepareEdit();
        EffectDataModel rest = effectModel.deepClone();
        rest.setDestRange(new VeRange(position, end - position));
        if (rest.keyFrameRanges != null) {
            List<EffectKeyFrameRange> before = new ArrayList<>();
            for (EffectKeyFrameRange range : rest.keyFrameRanges) {
                if (range != null) {
                    range.relativeTime -= position - start;
                    if (range.relativeTime < 0) {
                        before.add(range);
                    }
                }
            }
            rest.keyFrameRanges.removeAll(before);
        }
        adjustKeyFrames(effectModel.keyFrameRanges, position - start);
        effectModel.setDestRange(new VeRange(start, position - start));
        project.execute(new EffectRangeOperate(groupIndex, effectModel, originModel));
        groupIndex = project.getEffectApi().getEffectList(groupId).size();
        project.execute(new EffectAddAction(groupIndex, true, true, rest));
        effectModel = rest;
        dirty = true;
    }

    /** The engine of the project the board edits. */
    public EngineProject getEngine() {
        return project;
    }

    /**
     * The template of the effect being edited changed from oldPath to newPath: the change is
     * reported with the group, both template ids and the category (empty when none).
     */
    public void updateStylePath(String newPath, String oldPath, String category) {
        if (newPath == null || newPath.equals(oldPath)) {
            return;
        }
        java.util.HashMap<String, String> params = new java.util.HashMap<>();
        params.put("group", String.valueOf(groupId));
        params.put("from", templateIdOf(oldPath));
        params.put("to", templateIdOf(newPath));
        params.put("category", category == null ? "" : category);
        com.selvanex.teldedex.common.Analytics.recordEvent("VE_Effect_Template_Replace", params);
    }

    /** The hex template id installed at the path, else the path itself ("" for none). */
    private static String templateIdOf(String path) {
        if (path == null) {
            return "";
        }
        com.selvanex.mobile.component.template.model.XytInfo info = com.selvanex.mobile.component.template.XytFacade.findXytInfo(path);
        return info != null && info.ttidHexStr != null ? info.ttidHexStr : path;
    }
}
