package com.selvanex.teldedex.editor.export.beaut;

import com.selvanex.teldedex.common.MSize;

/**
 * Holds the size captured at construction and applies it through BeautExportComponent$1.applySize
 * only when run.
 */
class BeautExportComponentSizeTask implements Runnable {
    private final BeautExportComponent$1 parent;
    private final MSize size;

    public BeautExportComponentSizeTask(BeautExportComponent$1 parent, MSize size) {
        this.parent = parent;
        this.size = size;
    }

    @Override
    public void run() {
        BeautExportComponent$1.applySize(parent, size);
    }
}
