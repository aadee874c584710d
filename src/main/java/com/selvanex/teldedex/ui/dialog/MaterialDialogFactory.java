package com.selvanex.teldedex.ui.dialog;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Starts the app's material dialogs with their common settings: not cancelled by a touch outside.
 */
public final class MaterialDialogFactory {
    private MaterialDialogFactory() {
    }

    public static MaterialDialog.Builder newBuilder(Context context) {
        return new MaterialDialog.Builder(context).canceledOnTouchOutside(false);
    }

    /** A confirm dialog's builder with its negative and positive button texts. */
    public static MaterialDialog.Builder newBuilder(Context context, String negative, String positive) {
        return newBuilder(context).negativeText(negative).positiveText(positive);
    }
}
