package com.selvanex.teldedex.editor.player.items;

import com.selvanex.teldedex.editor.player.items.base.EditorItem;

/**
 * Type 13: refresh the player after a storyboard change.
 */
public class RefreshEvent extends EditorItem {
    public RefreshEvent(int type) {
        super(type);
    }
}
