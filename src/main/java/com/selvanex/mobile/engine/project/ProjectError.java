package com.selvanex.mobile.engine.project;

/** Why a project failed to load: the app's code and the engine's. */
public class ProjectError {
    public int clientErrorCode;
    public int engineErrorCode;

    public ProjectError() {
    }

    public ProjectError(int clientErrorCode, int engineErrorCode) {
        this.clientErrorCode = clientErrorCode;
        this.engineErrorCode = engineErrorCode;
    }
}
