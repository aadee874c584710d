package com.selvanex.mobile.engine.work;

/** Undo, redo and named backups of a project's edits. */
public interface EngineController {
    void setStateCallback(PlaybackListener stateCallback);

    void reset();

    void registerBackup(String backupKey);

    void undoToBackup(String backupKey);

    void unregisterBackup(String backupKey);

    void undo(String tag);

    void redo(String tag);
}
