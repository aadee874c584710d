package com.selvanex.teldedex.editorx.d;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.selvanex.teldedex.utils.DimenUtils;

import unnamed.AppStringIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

/**
 * Utility for showing undo/redo operation feedback toasts.
 */
public class ToastHelper {

    /**
     * Only one toast is kept; each call cancels the previous toast and reuses its view, so
     * repeated undo/redo taps replace the message instead of queueing toasts.
     */
    private static Toast toast;

    /**
     * Shows a styled undo/redo result toast.
     *
     * @param context  context used to inflate the toast view
     * @param isRedo   true for redo, false for undo
     * @param typeResId string resource id for the operation type
     */
    public static void showToast(Context context, boolean isRedo, int typeResId) {
        try {
            View view = null;
            if (toast != null) {
                view = toast.getView();
                toast.cancel();
            }
            // The layout is inflated only on the first call or when the previous toast had no
            // view.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(
                        LayoutIds2.editorxPerformToastViewLayout, null);
            }
            toast = new Toast(context);
            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0,
                    DimenUtils.dpToPx(260));
            toast.setDuration(Toast.LENGTH_SHORT);
            TextView tvTitle = (TextView) view.findViewById(ViewIds.tv1);
            TextView tvType = (TextView) view.findViewById(ViewIds.tv2);
            tvTitle.setText(isRedo ? AppStringIds.strEditorRedoTitle
                    : AppStringIds.strEditorUndoTitle);
            // Zero means no type text, and ResIdMapper returns 0 for unrecognised tasks.
            // setText(int) with 0 would fail the resource lookup, so the line is cleared instead.
            if (typeResId != 0) {
                tvType.setText(typeResId);
            } else {
                tvType.setText("");
            }
            toast.setView(view);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
