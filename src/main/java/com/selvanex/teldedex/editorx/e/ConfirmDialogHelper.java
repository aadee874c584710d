package com.selvanex.teldedex.editorx.e;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.selvanex.teldedex.xyui.aexport.ExportBottomDialog;

import unnamed.AppStringIds;

/**
 * Utility class for showing export bottom confirmation dialogs.
 */
public class ConfirmDialogHelper {

    /**
     * Callback for confirm dialog actions.
     */
    public interface ConfirmListener {
        void onConfirm();
        void onCancel();
    }

    /**
     * Shows an export bottom dialog with confirm and cancel buttons.
     *
     * @param context  context used to build strings
     * @param listener callback for confirm/cancel actions
     */
    public static void showConfirmDialog(Context context, final ConfirmListener listener) {
        // context must be a FragmentActivity; the cast throws ClassCastException otherwise.
        new ExportBottomDialog((FragmentActivity) context)
                .setTitle(context.getString(AppStringIds.secondDialogTip))
                .setTertiaryText(context.getString(AppStringIds.strComSaveTitle))
                .setSecondaryText(context.getString(AppStringIds.strVeSimpleeditDialogCancel))
                .setCloseButtonVisible(true)
                .setSecondaryListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A null listener is allowed; clicks then do nothing.
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                })
                .setPrimaryListener(new ClickForwarder(listener))
                .show();
    }

    /**
     * Callback invoked when the confirm button is clicked.
     */
    public static void onViewClicked(ConfirmListener listener, View view) {
        // Confirm path for the primary button. A null listener is ignored.
        notifyConfirm(listener, view);
    }

    private static void notifyConfirm(ConfirmListener listener, View view) {
        if (listener != null) {
            listener.onConfirm();
        }
    }
}
