package com.selvanex.teldedex.editor.player.items;

import com.selvanex.teldedex.editor.player.items.base.EditorItem;

/**
 * Type 3: action 1 pauses, 2 applies speed to the clip, 3 re-applies the clip's audio at its
 * current speed; keepPitch keeps the tone while the speed changes.
 */
public class ClipSpeedEvent extends EditorItem {
    private final int action;
    private final int clipIndex;
    private final float speed;
    private final boolean keepPitch;

    public ClipSpeedEvent(int action, int clipIndex, float speed, boolean keepPitch) {
        super(3);
        this.action = action;
        this.clipIndex = clipIndex;
        this.speed = speed;
        this.keepPitch = keepPitch;
    }

    public int getAction() {
        return action;
    }

    public int getClipIndex() {
        return clipIndex;
    }

    public float getSpeed() {
        return speed;
    }

    public boolean shouldKeepPitch() {
        return keepPitch;
    }
}
