package com.selvanex.teldedex.editor.common;

/**
 * Selection state of the legacy editor's preview: the current and focused clip, multi-select,
 * and the clip a pending music request is for (-1 when none).
 */
public final class EditorCommonConfig {

    private static final EditorCommonConfig INSTANCE = new EditorCommonConfig();

    private volatile int currentIndex;
    private volatile int focusIndex;
    private volatile boolean hideDisabledTools;
    private volatile int requestIndex = -1;

    private EditorCommonConfig() {
    }

    public static EditorCommonConfig getInstance() {
        return INSTANCE;
    }

    /** The mode the editor is in; see EditorConfig. */
    public int getEditorMode() {
        return EditorConfig.getInstance().getMode();
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    /** The clip the editor works on; the same as getCurrentIndex. */
    public int getCurrentClipIndex() {
        return currentIndex;
    }

    public int getFocusIndex() {
        return focusIndex;
    }

    public void setFocusIndex(int focusIndex) {
        this.focusIndex = focusIndex;
    }

    public boolean isHideDisabledTools() {
        return hideDisabledTools;
    }

    /** The clip a pending music request is for; -1 when the music is the project's own. */
    public int getRequestIndex() {
        return requestIndex;
    }
}
