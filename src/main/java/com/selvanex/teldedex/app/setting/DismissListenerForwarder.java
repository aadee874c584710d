/*
 * Bridges the bottom dialog's no-argument dismiss callback to a standard
 * DialogInterface.OnDismissListener, by handing the wrapped listener to
 * SettingDialogHelper.notifyDismiss.
 */
package com.selvanex.teldedex.app.setting;

import android.content.DialogInterface;

import com.selvanex.teldedex.xyui.aexport.XYBottomDialog;

class DismissListenerForwarder implements XYBottomDialog.DismissListener {
    private final DialogInterface.OnDismissListener dismissListener;

    public DismissListenerForwarder(final DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onDismiss() {
        SettingDialogHelper.notifyDismiss(dismissListener);
    }
}
