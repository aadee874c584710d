/*
 * Lets a handler claim items by index and receive their additions and updates.
 */
package com.selvanex.teldedex.editor.panel;

public interface ItemCallback {

    boolean canHandleItem(int index, Object item);

    void onItemAdded(int index, Object item);

    void onItemUpdated(int index, Object item);
}
