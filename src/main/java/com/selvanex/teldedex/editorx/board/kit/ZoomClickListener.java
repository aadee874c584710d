/*
 * Sends scale-button clicks to TrimKitBoard.toggleZoom, which alternates the preview clip between
 * fill and export-ratio scale and recenters it.
 */
package com.selvanex.teldedex.editorx.board.kit;

import android.view.View;

/**
 * Zoom (scale mode) click listener.
 */
class ZoomClickListener implements View.OnClickListener {
    private final TrimKitBoard trimBoard;

    public ZoomClickListener(TrimKitBoard trimBoard) {
        this.trimBoard = trimBoard;
    }

    @Override
    public void onClick(View view) {
        trimBoard.onZoomClick(trimBoard, view);
    }
}
