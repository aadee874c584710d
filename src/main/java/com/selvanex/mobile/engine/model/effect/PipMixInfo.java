package com.selvanex.mobile.engine.model.effect;

/** The blend (mix) template of a picture-in-picture effect. */
public class PipMixInfo {
    private String path;

    public PipMixInfo() {
    }

    public PipMixInfo(PipMixInfo other) {
        if (other != null) {
            path = other.path;
        }
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
