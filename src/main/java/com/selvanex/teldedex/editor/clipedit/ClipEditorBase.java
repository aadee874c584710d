package com.selvanex.teldedex.editor.clipedit;

import teldedex.engine.storyboard.QStoryboard;

import com.selvanex.teldedex.editor.base.EditorPresenter;
import com.selvanex.teldedex.editor.common.EditorCommonConfig;
import com.selvanex.teldedex.editor.effect.EffectManager;
import com.selvanex.teldedex.editor.effect.EffectType;
import com.selvanex.teldedex.editor.operation.model.item.EffectOperation;
import com.selvanex.mobile.engine.clip.ClipEditor;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the clip operation panels: the clip being edited, the clips selected with it, and
 * recording the panel's edit in the EffectManager.
 */
public class ClipEditorBase extends EditorPresenter {

    private int currentClipIndex = EditorCommonConfig.getInstance().getCurrentClipIndex();
    private final List<Integer> selectedClips = new ArrayList<>();

    public ClipEditorBase() {
        selectedClips.add(currentClipIndex);
    }

    public int getCurrentClipIndex() {
        return currentClipIndex;
    }

    /** Makes index the edited clip and the only selected one; notify also updates the preview. */
    public void setClipIndex(int index, boolean notify) {
        currentClipIndex = index;
        selectedClips.clear();
        selectedClips.add(index);
        if (notify) {
            EditorCommonConfig.getInstance().setCurrentIndex(index);
        }
    }

    public List<Integer> getSelectedClips() {
        return selectedClips;
    }

    /** A transition needs a following clip. */
    public boolean isTransitionAvailable() {
        QStoryboard storyboard = getStoryboard();
        return storyboard != null && currentClipIndex < ClipEditor.getClipCount(storyboard) - 1;
    }

    /**
     * Records the panel's edit of the selected clips (all clips when applyToAll). A pending edit
     * stays open until onOperationSuccess or onOperationFailed; otherwise it is recorded at once.
     */
    public void recordOperation(EffectType type, boolean applyToAll, boolean pending) {
        List<Integer> positions = new ArrayList<>();
        QStoryboard storyboard = getStoryboard();
        if (applyToAll && storyboard != null) {
            int count = ClipEditor.getClipCount(storyboard);
            for (int i = 0; i < count; i++) {
                positions.add(i);
            }
        } else {
            positions.addAll(selectedClips);
        }
        EffectOperation operation = new EffectOperation.Builder()
                .setProjectUrl(getProjectMgr() != null && getProjectMgr().getCurrentProjectDataItem() != null
                        ? getProjectMgr().getCurrentProjectDataItem().strPrjURL : null)
                .setType(type)
                .setSourceIndex(currentClipIndex)
                .setPositions(positions)
                .build();
        EffectManager.getInstance().submit(operation, pending);
    }

    /** The same as recordOperation. */
    public void setEffectSelected(EffectType type, boolean applyToAll, boolean pending) {
        recordOperation(type, applyToAll, pending);
    }

    /** Drops an edit the panel left open. */
    public void clearTemporaryState() {
        EffectManager.getInstance().dropChange();
    }
}
