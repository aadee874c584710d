/*
 * Shows toasts from string resources, centred by default, keeping the last one in a static field
 * so each new toast cancels the one before it.
 */
package com.selvanex.teldedex.editor.effects.music;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class MusicToast {
    private static Toast currentToast;

    public static void showToast(Context context, int resId, int duration) {
        showToastWithGravity(context, resId, duration, Gravity.CENTER);
    }

    // Cancels the previous toast so only one is shown at a time.
    public static void showToastWithGravity(Context context, int resId, int duration, int gravity) {
        Toast toast = currentToast;
        if (toast != null) {
            toast.cancel();
        }
        // duration goes straight to Toast.makeText, so callers passing 0 get LENGTH_SHORT.
        Toast makeText = Toast.makeText(context, resId, duration);
        currentToast = makeText;
        makeText.setGravity(gravity, 0, 0);
        currentToast.show();
    }
}
