/*
 * Passes the lock toggle's checked state to the panel, which stores its inverse as the lock flag
 * sent with trims.
 */
package com.selvanex.teldedex.editorx.board.clip.trim;

import com.selvanex.teldedex.editorx.board.clip.widget.SelectActionBottomBar;

class SelectButtonListener implements SelectActionBottomBar.OnSelectListener
{
    private final ImageDurationPanel panel;

    public SelectButtonListener(ImageDurationPanel owner) {
        panel = owner;
    }

    @Override
    public void onSelect(boolean checked) {
        ImageDurationPanel.forwardSetLocked(panel, checked);
    }
}
