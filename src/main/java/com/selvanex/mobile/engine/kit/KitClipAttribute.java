package com.selvanex.mobile.engine.kit;

/** What a kit (template) says about a clip; stored as JSON in the clip. */
public class KitClipAttribute {
    private boolean lock;

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }
}
