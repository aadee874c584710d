package com.selvanex.mobile.component.videoring.ui;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

/**
 * Base for the ring screens: a white status bar with dark icons where the API supports them.
 */
public class QRingBaseActivity extends Activity
{
    public void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        View localView = getWindow().getDecorView();
        int k = localView.getSystemUiVisibility();
        if (Build.VERSION.SDK_INT >= 23) {
            // dark status bar icons on the light status bar
            getWindow().getDecorView().setSystemUiVisibility(k | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // drop translucent status, draw the system bar background in white
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Needed for setStatusBarColor to take effect; -1 is opaque white, which suits the dark
        // icons requested above.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(-1);
    }
}
