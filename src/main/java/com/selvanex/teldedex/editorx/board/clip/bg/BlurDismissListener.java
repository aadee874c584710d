/*
 * Forwards the blur dialog's dismissal to ClipBgPanel, which refreshes the list selection for the
 * item whose blur was edited.
 */
package com.selvanex.teldedex.editorx.board.clip.bg;

import com.selvanex.teldedex.xyui.aexport.XYBottomDialog;

class BlurDismissListener implements XYBottomDialog.DismissListener {
    private final BackgroundItem sourceModel;
    private final ClipBgPanel panel;

    public BlurDismissListener(ClipBgPanel panel, BackgroundItem sourceModel) {
        this.panel = panel;
        this.sourceModel = sourceModel;
    }

    @Override
    public void onDismiss() {
        ClipBgPanel.onBlurDismissedFor(panel, sourceModel);
    }
}
