package com.selvanex.mobile.component.videoring.ui;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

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
            getWindow().getDecorView().setSystemUiVisibility(k | 0x2000);
        }
        // drop translucent status, draw the system bar background in white
        getWindow().clearFlags(67108864);
        // Needed for setStatusBarColor to take effect; -1 is opaque white, which suits the dark
        // icons requested above.
        getWindow().addFlags(-2147483648);
        getWindow().setStatusBarColor(-1);
    }
}
