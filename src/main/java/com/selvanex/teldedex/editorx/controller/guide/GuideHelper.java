package com.selvanex.teldedex.editorx.controller.guide;

/**
 * The step-by-step editor guide shown over the editor on its first opening.
 */
public interface GuideHelper {

    /** Told when the last step of the guide is closed. */
    interface Callback {
        void onFinished();
    }

    /** Moves the guide to its next step; false when no guide is on screen. */
    boolean nextStep();

    /** True for the entry codes with which the guide may be shown. */
    boolean isNotBlockTodoCode(int todoCode);
}
