/*
 * Performs face landmark setup once per process under the class lock.
 */
package com.selvanex.mobile.component.facelandmark;

import android.content.Context;

import com.selvanex.mobile.component.common.AIPreferences;
import com.selvanex.mobile.component.common.CommonInitializer;

/**
 * Initializes face landmark detection dependencies (model extraction, native lib loading).
 */
public class FaceLandmarkInitializer {

    private static volatile boolean initialized = false;

    public static void initialize(Context context) {
        synchronized (FaceLandmarkInitializer.class) {
            if (!initialized) {
                // Preferences are initialised before prepareModelPath, which reads and writes the
                // stored model version through AIPreferences.
                CommonInitializer.init();
                FaceModelInstaller.loadNativeLibrary();
                AIPreferences.getInstance().init(context);
                FaceConfig.getInstance().modelPath = FaceModelInstaller.prepareModelPath(context);
                FaceConfig.getInstance().appContext = context.getApplicationContext();
                // The flag is set only after every step returns, so a step that throws leaves
                // setup to be retried on the next call.
                initialized = true;
            }
        }
    }
}
