/*
 * Shows a dialog that cannot be cancelled, listing three fixed entries taken from app string
 * resources.
 */
package com.selvanex.teldedex.editor.launch;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppStringIds;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * 多项选择对话框帮助类
 */

public class SelectionDialogHelper {

    public static void showSelectionDialog(Activity activity, String message1, String message2, String message3, String cancelButtonText) {
        MaterialDialog dialog;
        // The three strings are resolved through the application context in this fixed order. The
        // which index given to the selection callback follows the same order, from 0 for the first
        // entry to 2 for the last.
        List<String> items = new ArrayList<>(3);

        items.add(activity.getApplication().getString(AppStringIds.strCommunityActivitySelectFromGallery));
        items.add(activity.getApplication().getString(AppStringIds.strCommunityActivityStartCapture));
        items.add(activity.getApplication().getString(AppStringIds.strCommunityActivitySelectWork));

        // cancelable(false) stops the dialog from being dismissed by a back press or a touch
        // outside it.
        dialog = new MaterialDialog.Builder(activity)
                .items(items)
                .cancelable(false)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                    }
                })
                .build();
        dialog.show();
    }
}
