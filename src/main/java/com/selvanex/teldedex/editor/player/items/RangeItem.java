/*
 * Carries an id and a start/end pair under base type 1, with an optional label.
 */
package com.selvanex.teldedex.editor.player.items;

import com.selvanex.teldedex.editor.player.items.base.EditorItem;

public class RangeItem extends EditorItem {
    public int end;
    public int id;
    public String label;
    public int start;

    /**
     * Leaves label null; use the four-argument form to set it.
     */
    public RangeItem(int id, int start, int end)
    {
        super(1);
        this.id = id;
        this.start = start;
        this.end = end;
    }

    public RangeItem(int id, String label, int start, int end)
    {
        super(1);
        this.id = id;
        this.label = label;
        this.start = start;
        this.end = end;
    }
}
