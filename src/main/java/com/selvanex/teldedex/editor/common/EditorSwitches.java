package com.selvanex.teldedex.editor.common;

/**
 * Feature limits of the legacy editor, read from the app config (see EditorSettings).
 */
public final class EditorSwitches {

    private static final EditorSwitches INSTANCE = new EditorSwitches();

    private EditorSwitches() {
    }

    public static EditorSwitches getInstance() {
        return INSTANCE;
    }

    /** Whether the number of effects per project is limited. */
    public boolean isFxLimitEnabled() {
        return EditorSettings.getInstance().isFxLimited();
    }
}
