package com.selvanex.teldedex.editorx.board.effect.collage.event;

/**
 * Posted when the effect board collapses: search boxes hide the soft keyboard, and with needFocus
 * they also drop the focus.
 */
public class HideKeyboardEvent {
    private final boolean needFocus;

    public HideKeyboardEvent(boolean needFocus) {
        this.needFocus = needFocus;
    }

    public boolean isNeedFocus() {
        return needFocus;
    }
}
