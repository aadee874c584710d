/*
 * Shows text toasts by keeping one shared Toast in a static field. It reuses that Toast only when
 * the caller runs on the same thread as the previous call; otherwise a new Toast replaces it.
 */
package com.selvanex.teldedex.component.videofetcher.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import java.lang.ref.WeakReference;

public class ToastUtils {
    static Toast toast;
    static String lastText = "";
    static WeakReference<Thread> lastThread;

    public static void showResToast(Context context, int msgId, int duration) {
        if (context == null) {
            return;
        }

        try {
            ToastUtils.showToast(context, context.getString(msgId), duration, Gravity.CENTER);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showToast(Context context, String msg, int duration, int gravity) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        Thread thread = Thread.currentThread();

        try {
            lastText = msg;
            // On reuse only the text changes, so the duration and context passed now are ignored
            // and the earlier toast's settings stay.
            if (toast != null && lastThread != null && lastThread.get() == thread) {
                toast.setText(msg);
            } else {
                toast = Toast.makeText(context, msg, duration);
            }

            if (toast != null) {
                toast.setGravity(gravity, 0, 0);
                toast.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This is recorded after the try, so a call whose show failed still marks its thread for
        // reuse on the next call.
        lastThread = new WeakReference<>(thread);
    }
}
