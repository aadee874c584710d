package com.selvanex.teldedex.common;

import android.content.Context;
import android.widget.Toast;

import com.selvanex.mobile.component.utils.AppContext;

/**
 * Short system toasts from a string resource or a text.
 */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void show(Context context, int resId) {
        show(context, resId, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, int resId, int duration) {
        if (context != null) {
            Toast.makeText(context, resId, duration).show();
        }
    }

    public static void show(Context context, CharSequence text, int duration) {
        if (context != null && text != null) {
            Toast.makeText(context, text, duration).show();
        }
    }

    public static void show(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, int resId, int duration) {
        show(context, resId, duration);
    }

    public static void showToast(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, CharSequence text, int duration) {
        show(context, text, duration);
    }

    public static void showMessage(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void showResMessage(Context context, int resId, int duration) {
        show(context, resId, duration);
    }

    /** A short toast in the application's context, for callers without a context at hand. */
    public static void show(CharSequence text) {
        show(AppContext.getContext(), text, Toast.LENGTH_SHORT);
    }
}
