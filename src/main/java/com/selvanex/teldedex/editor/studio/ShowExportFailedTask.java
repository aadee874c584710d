/*
 * Runnable posted to the export handler when zipping throws; it shows the short "export failed"
 * toast on the activity.
 */
package com.selvanex.teldedex.editor.studio;

import androidx.fragment.app.FragmentActivity;

class ShowExportFailedTask implements Runnable {

    private final FragmentActivity activity;

    public ShowExportFailedTask(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ProjectExportCallback.showExportFailed(activity);
    }
}
