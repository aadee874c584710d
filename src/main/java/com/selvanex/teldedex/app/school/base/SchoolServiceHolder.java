/*
 * Opens a PrefsStore once at construction, named by the subclass's getServicePath, and hands it
 * out unchanged through getService.
 */
package com.selvanex.teldedex.app.school.base;

import com.selvanex.teldedex.VideoMasterBaseApplication;

import unnamed.PrefsHelper;
import unnamed.PrefsStore;

public abstract class SchoolServiceHolder {
    /**
     * This runs during superclass construction, so getServicePath cannot rely on subclass instance
     * fields.
     */
    private final PrefsStore service = PrefsHelper.getStore(VideoMasterBaseApplication.getBaseApplication(), getServicePath());

    public abstract String getServicePath();

    public PrefsStore getService() {
        return service;
    }
}
