/*
 * Runnable posted when building the export JSON throws; it shows the JSON-error toast while the
 * export carries on.
 */
package com.selvanex.teldedex.editor.studio;

import androidx.fragment.app.FragmentActivity;

class ShowJsonErrorTask implements Runnable {

    private final FragmentActivity activity;

    public ShowJsonErrorTask(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ProjectExportCallback.showJsonError(activity);
    }
}
