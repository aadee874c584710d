package com.selvanex.teldedex.editor.player.items;

import com.selvanex.teldedex.editor.player.items.base.EditorItem;

/**
 * Type 0: a player state notice; the player accepts it without further work.
 */
public class PlayerStateEvent extends EditorItem {
    public PlayerStateEvent() {
        super(0);
    }
}
