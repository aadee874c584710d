package com.selvanex.teldedex;

import android.os.Build;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the home screen and the editor screens: checks that the application has been set up
 * before the screen builds itself, and lets a screen draw under a display cutout.
 */
public class EventActivity extends AppCompatActivity {
    public static final String TAG = "EventActivity";

    /**
     * The app is set up in Application.onCreate, which Android finishes before it creates any
     * activity; once the application exists this records that, for code that checks
     * VideoMasterBaseApplication.isInitialized().
     */
    protected void waitForApplicationInit() {
        if (!VideoMasterBaseApplication.isInitialized() && VideoMasterBaseApplication.getBaseApplication() != null) {
            VideoMasterBaseApplication.markInitialized();
        }
    }

    /** Lets the window use the area beside a notch (short edges) on Android 9 and later. */
    protected void adjustNotchDevice() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(attributes);
        }
    }
}
