/*
 * Forwards the color picker's dismissal to ClipBgPanel, which refreshes the list selection for the
 * item whose color was edited.
 */
package com.selvanex.teldedex.editorx.board.clip.bg;

import com.selvanex.teldedex.xyui.aexport.XYBottomDialog;

class ColorDismissListener implements XYBottomDialog.DismissListener {
    private final BackgroundItem sourceModel;
    private final ClipBgPanel panel;

    public ColorDismissListener(ClipBgPanel panel, BackgroundItem sourceModel) {
        this.panel = panel;
        this.sourceModel = sourceModel;
    }

    @Override
    public void onDismiss() {
        ClipBgPanel.applyModelSourceFor(panel, sourceModel);
    }
}
