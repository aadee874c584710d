package com.selvanex.teldedex.editor.effects.music;

import android.content.Context;
import android.widget.Toast;

public class MusicToast {
    /**
     * Holds the last toast shown so the next call can cancel it.
     */
    private static Toast currentToast;

    public static void showToast(Context context, int i, int i2) {
        // 17 is Gravity.CENTER.
        showToastWithGravity(context, i, i2, 17);
    }

    // Cancels the previous toast so only one is shown at a time.
    public static void showToastWithGravity(Context context, int i, int i2, int i3) {
        Toast toast = currentToast;
        if (toast != null) {
            toast.cancel();
        }
        Toast makeText = Toast.makeText(context, i, i2);
        currentToast = makeText;
        makeText.setGravity(i3, 0, 0);
        currentToast.show();
    }
}
