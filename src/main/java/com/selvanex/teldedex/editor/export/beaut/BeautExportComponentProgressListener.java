/*
 * Adapts the progress layout's export-action callback: whenever the layout reports that action,
 * the held component restarts its export.
 */
package com.selvanex.teldedex.editor.export.beaut;

class BeautExportComponentProgressListener implements ExportProgressLayout.ExportActionListener {
    private final BeautExportComponent component;

    public BeautExportComponentProgressListener(BeautExportComponent component) {
        this.component = component;
    }

    @Override
    public void onExportAction() {
        component.restartExport();
    }
}
