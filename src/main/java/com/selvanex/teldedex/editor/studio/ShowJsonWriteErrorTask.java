/*
 * Runnable posted when writing the json file fails, which ends that export before zipping; it
 * shows the write-error toast.
 */
package com.selvanex.teldedex.editor.studio;

import androidx.fragment.app.FragmentActivity;

class ShowJsonWriteErrorTask implements Runnable {

    private final FragmentActivity activity;

    public ShowJsonWriteErrorTask(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ProjectExportCallback.showJsonWriteError(activity);
    }
}
