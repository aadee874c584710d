package com.selvanex.teldedex.app.setting;

import android.content.DialogInterface;

/**
 * Dialog callbacks of the settings screens.
 */
final class SettingDialogHelper {

    private SettingDialogHelper() {
    }

    /** Tells the listener, if any, that the settings dialog was dismissed. */
    static void notifyDismiss(DialogInterface.OnDismissListener listener) {
        if (listener != null) {
            listener.onDismiss(null);
        }
    }
}
