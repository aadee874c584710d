package com.selvanex.mobile.engine;

/** Whether the open project has unsaved changes. */
public class EngineState {
    public static boolean isProjectModified() {
        return EngineHolder.isDirty();
    }
}
