/*
 * Key listener for the progress dialog on the load-by-URL path. It forwards each key event, with
 * the activity it was built with, to ProjectExportObserver.onKeyPressed, whose return value
 * decides whether the key is consumed.
 */
package com.selvanex.teldedex.editor.export.beaut;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;

class NestedProgressDialogKeyListener implements DialogInterface.OnKeyListener {
    private final FragmentActivity activity;
    private final ProjectExportObserver owner;

    public NestedProgressDialogKeyListener(ProjectExportObserver owner, FragmentActivity activity) {
        this.owner = owner;
        this.activity = activity;

    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return owner.onKeyPressed(activity, dialog, keyCode, event);
    }
}
