package com.selvanex.teldedex.editor.player.items;

import com.selvanex.teldedex.editor.common.model.ClipEditPanelStateModel;
import com.selvanex.teldedex.editor.player.items.base.EditorItem;

import java.util.Map;

/**
 * Type 14: parameter models keyed by clip index.
 */
public class ClipParamsEvent extends EditorItem {
    private final Map<Integer, ClipEditPanelStateModel> models;

    public ClipParamsEvent(Map<Integer, ClipEditPanelStateModel> models) {
        super(14);
        this.models = models;
    }

    public Map<Integer, ClipEditPanelStateModel> getModels() {
        return models;
    }
}
