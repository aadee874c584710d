/*
 * Carries the integer key that BaseListAdapter matches items by; it defaults to -1.
 */
package com.selvanex.teldedex.xyui.list;

public class ListItem {
    private int itemKey = -1;
    public int getItemKey() {
        return this.itemKey;
    }
    public void setItemKey(int itemKey) {
        this.itemKey = itemKey;
    }
}
