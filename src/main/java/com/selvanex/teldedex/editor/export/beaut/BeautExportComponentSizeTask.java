package com.selvanex.teldedex.editor.export.beaut;

import com.selvanex.teldedex.common.MSize;

/**
 * Holds the size captured at construction and fits the progress layout to it (fitToSize)
 * only when run.
 */
class BeautExportComponentSizeTask implements Runnable {
    private final ExportProgressLayout parent;
    private final MSize size;

    public BeautExportComponentSizeTask(ExportProgressLayout parent, MSize size) {
        this.parent = parent;
        this.size = size;
    }

    @Override
    public void run() {
        parent.fitToSize(size);
    }
}
