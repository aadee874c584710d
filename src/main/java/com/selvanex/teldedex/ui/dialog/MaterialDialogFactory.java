package com.selvanex.teldedex.ui.dialog;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Entry point for the app's material dialogs.
 */
public class MaterialDialogFactory {

    public static MaterialDialog.Builder newBuilder(Context context) {
        return new MaterialDialog.Builder(context);
    }
}
