package com.selvanex.teldedex.editor.player.items;

import com.selvanex.teldedex.editor.player.items.base.EditorItem;

import java.util.List;

/**
 * Type 5: one segment value written to each listed clip.
 */
public class SegmentBatchEvent extends EditorItem {
    private final List<Integer> indexes;
    private final int value;

    public SegmentBatchEvent(List<Integer> indexes, int value) {
        super(5);
        this.indexes = indexes;
        this.value = value;
    }

    public List<Integer> getIndexes() {
        return indexes;
    }

    public int getValue() {
        return value;
    }
}
