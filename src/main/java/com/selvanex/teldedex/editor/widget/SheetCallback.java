package com.selvanex.teldedex.editor.widget;

/**
 * Taps on the editor's sheet action bar, by item id.
 */
public interface SheetCallback {
    void onItemClick(int itemId);
}
