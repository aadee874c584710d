/*
 * Runnable that calls showLayout on the held ExportProgressLayout when run, so the call can be
 * handed to anything that runs a Runnable.
 */
package com.selvanex.teldedex.editor.export.beaut;

class ExportProgressRunnable implements Runnable {
    private final ExportProgressLayout progressLayout;

    public ExportProgressRunnable(ExportProgressLayout progressLayout) {
        this.progressLayout = progressLayout;
    }

    @Override
    public void run() {
        progressLayout.showLayout();
    }
}
