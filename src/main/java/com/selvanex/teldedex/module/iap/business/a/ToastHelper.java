/*
 * Shows a short custom-layout toast with a given message, keeping a weak reference to the most
 * recent toast so the next call can cancel it first. showToast sends its message through show with
 * the application context and centered gravity. show silently does nothing when the context is
 * null or the message is empty.
 */
package com.selvanex.teldedex.module.iap.business.a;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.ref.WeakReference;

import unnamed.LayoutIds;
import unnamed.ViewIds;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ToastHelper {
    public static final ToastHelper INSTANCE = new ToastHelper();
    /**
     * Weak, so holding the last toast does not keep it or its context alive; it is null before the
     * first toast and its referent may be gone by the next call.
     */
    private static WeakReference<Toast> toastRef;

    private ToastHelper() {
    }

    private final void cancelToast() {
        Toast toast;
        WeakReference<Toast> weakReference = toastRef;
        if (weakReference != null && (toast = weakReference.get()) != null) {
            toast.cancel();
        }
    }

    public static final void showToast(Context context, String msg) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(msg, "msg");
        // 17 is Gravity.CENTER, so toasts shown through this method appear in the middle of the
        // screen.
        show(context.getApplicationContext(), msg, 17);
    }

    public static final void show(Context context, String msg, int i) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        if (context != null) {
            String str = msg;
            if (!TextUtils.isEmpty(str)) {
                // Only one toast is kept on screen at a time
                INSTANCE.cancelToast();
                Toast toast = new Toast(context);
                toastRef = new WeakReference<>(toast);
                View customView = LayoutInflater.from(context).inflate(LayoutIds.iapVipEditToastStyle, null);
                View findViewById = customView.findViewById(ViewIds.applovinTitle);
                Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById<TextView>(R.id.title)");
                ((TextView) findViewById).setText(msg);
                Unit unit = Unit.INSTANCE;
                toast.setView(customView);
                // 0 is Toast.LENGTH_SHORT; the caller's gravity is then applied with zero x and y
                // offsets.
                toast.setDuration(0);
                toast.setGravity(i, 0, 0);
                toast.show();
            }
        }
    }
}
