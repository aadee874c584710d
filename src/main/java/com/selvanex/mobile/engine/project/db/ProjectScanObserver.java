package com.selvanex.mobile.engine.project.db;

/** Told when a scan of the project folder has changed the project list. */
public interface ProjectScanObserver {
    void onChange();
}
