package com.selvanex.teldedex.router.editor.studio;

/**
 * Posted on the EventBus when the drafts studio changes its list: action 0 after drafts were
 * deleted, 1 after the draft list was (re)loaded.
 */
public class StudioActionEvent {
    public final int action;

    public StudioActionEvent(int action) {
        this.action = action;
    }
}
