/*
 * Runnable posted to the export handler after zipping succeeds; it shares the zip next to the
 * given folder path from the activity.
 */
package com.selvanex.teldedex.editor.studio;

import androidx.fragment.app.FragmentActivity;

class ShareExportTask implements Runnable {

    private final FragmentActivity activity;
    private final String path;

    public ShareExportTask(FragmentActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void run() {
        ProjectExportCallback.shareExportZip(activity, path);
    }
}
