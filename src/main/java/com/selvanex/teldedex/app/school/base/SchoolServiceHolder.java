package com.selvanex.teldedex.app.school.base;

import com.selvanex.teldedex.VideoMasterBaseApplication;

import unnamed.PrefsHelper;
import unnamed.ServiceHandle;

public abstract class SchoolServiceHolder {
    /**
     * This runs during construction, before subclass fields are set, so getServicePath must not
     * read them.
     */
    private final ServiceHandle service = PrefsHelper.createService(VideoMasterBaseApplication.getBaseApplication(), getServicePath());

    public abstract String getServicePath();

    public ServiceHandle getService() {
        return service;
    }
}
