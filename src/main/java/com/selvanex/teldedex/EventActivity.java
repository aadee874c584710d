package com.selvanex.teldedex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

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

    private BroadcastReceiver bizActionReceiver;

    /** The local broadcast actions a screen handles in onReceiveProcess; none by default. */
    public String[] getActions() {
        return null;
    }

    /** Handles a local broadcast of one of getActions(); screens that listen override it. */
    public void onReceiveProcess(Intent intent) {
    }

    /** Starts receiving the local broadcasts of getActions() until the screen is destroyed. */
    public void regBizActionReceiver() {
        String[] actions = getActions();
        if (bizActionReceiver != null || actions == null || actions.length == 0) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        bizActionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onReceiveProcess(intent);
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(bizActionReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        if (bizActionReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(bizActionReceiver);
            bizActionReceiver = null;
        }
        super.onDestroy();
    }
}
