/*
 * Runnable that passes its stored ExportTask and string to
 * ExportManager.ExportTask.runSaveWatermark when run, so that call can be queued or posted to run
 * later.
 */
package com.selvanex.teldedex.editor.export.preview;

class TaskRunnable implements Runnable {
    private final ExportManager.ExportTask task;
    private final String value;

    public TaskRunnable(ExportManager.ExportTask task, String value) {
        this.task = task;
        this.value = value;
    }

    @Override
    public void run() {
        ExportManager.ExportTask.runSaveWatermark(task, value);
    }
}
