/*
 * Shared, stateless key listener. It forwards every dialog key event to
 * DescInputDialog.onDialogKey, which consumes the back key, so one INSTANCE can serve any dialog.
 */
package com.selvanex.teldedex.editor.export.beaut;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener implements DialogInterface.OnKeyListener {
    public static final BackKeyListener INSTANCE = new BackKeyListener();

    public BackKeyListener() {
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return DescInputDialog.onDialogKey(dialog, keyCode, event);
    }
}
