package com.selvanex.teldedex.editor.player.items.base;

/**
 * An action sent to the editor player. The type code says which handler takes it; see
 * EditorPlayerPresenter.dispatchAction.
 */
public class EditorItem {
    public int type;

    public EditorItem(int type) {
        this.type = type;
    }
}
