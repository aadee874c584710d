/*
 * Holds the face model directory and the application context in a lazily created, process-wide
 * singleton that FaceLandmarkInitializer fills in.
 */
package com.selvanex.mobile.component.facelandmark;

import android.content.Context;

/**
 * Shared internal configuration for the face landmark module.
 */
class FaceConfig {

    String modelPath;
    Context appContext;

    public static volatile FaceConfig instance;

    private FaceConfig() { }

    /**
     * Double-checked locking; the volatile field makes sure other threads see a fully built
     * instance.
     */
    public static FaceConfig getInstance() {
        if (instance == null) {
            synchronized (FaceConfig.class) {
                if (instance == null) {
                    instance = new FaceConfig();
                }
            }
        }
        return instance;
    }
}
