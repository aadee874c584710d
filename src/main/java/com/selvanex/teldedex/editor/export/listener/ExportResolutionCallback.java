package com.selvanex.teldedex.editor.export.listener;

/**
 * Told which export resolution the user picked. The code is the dialog choice: 0 is 480p, 1 720p,
 * 2 1080p, 4 GIF, 5 2K and 6 4K.
 */
public interface ExportResolutionCallback {
    void onResolutionChosen(int resolution, boolean fromDialog);
}
