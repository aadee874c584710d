/*
 * Records a kind and a start/end pair, always under base type 6.
 */
package com.selvanex.teldedex.editor.player.items;

import com.selvanex.teldedex.editor.player.items.base.EditorItem;

public class IndexedItem extends EditorItem {
    public int end;
    public int kind;
    public int start;

    public IndexedItem()
    {
        super(6);
        // Kind defaults to the same value 6, and start and end stay zero.
        this.kind = 6;
    }
    public IndexedItem(int kind, int start, int end)
    {
        super(6);
        this.kind = kind;
        this.start = start;
        this.end = end;
    }
}
