package com.selvanex.teldedex.router.editor.export;

/**
 * Told which export type the user chose and whether that export's file already exists.
 */
public interface IExportTpyeChoose {
    void onExportTypeChoose(int exportType, boolean exportFileExists);
}
