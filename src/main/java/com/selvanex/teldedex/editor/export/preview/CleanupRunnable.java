/*
 * Runnable whose run clears ExportManager's cache; INSTANCE is one shared, ready-made copy.
 */
package com.selvanex.teldedex.editor.export.preview;

class CleanupRunnable implements Runnable {
    public static final CleanupRunnable INSTANCE = new CleanupRunnable();

    public CleanupRunnable() {}

    @Override
    public void run() {
        ExportManager.clearCache();
    }
}
