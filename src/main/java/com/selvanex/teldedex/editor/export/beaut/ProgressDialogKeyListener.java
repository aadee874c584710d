/*
 * Key listener for the progress dialog on the direct export path. It passes each key event and its
 * stored activity to ExportProgressObserver.onKeyPressed, whose result tells the dialog whether
 * the key was handled.
 */
package com.selvanex.teldedex.editor.export.beaut;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;

class ProgressDialogKeyListener implements DialogInterface.OnKeyListener {
    private final ExportProgressObserver owner;
    private final FragmentActivity activity;

    public ProgressDialogKeyListener(ExportProgressObserver owner, FragmentActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return owner.onKeyPressed(activity, dialog, keyCode, event);
    }
}
