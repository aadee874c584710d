package com.selvanex.teldedex.editor.player.items;

import com.selvanex.teldedex.editor.player.items.base.EditorItem;

/**
 * Types 11 and 12: refresh the player's effect of group target with the storyboard's latest one.
 */
public class EffectSyncEvent extends EditorItem {
    public int target;

    public EffectSyncEvent(int type, int target) {
        super(type);
        this.target = target;
    }
}
