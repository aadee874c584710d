package com.selvanex.teldedex.editor.player.items;

import com.selvanex.teldedex.editor.player.items.base.EditorItem;

/**
 * Type 1: the clip's track effect. id 0 applies the effect at label (a template path) and sets
 * property start to value end; id 1 only sets the property.
 */
public class TrackEffectEvent extends EditorItem {
    public int id;
    public String label;
    public int start;
    public int end;

    public TrackEffectEvent(int id, String label, int start, int end) {
        super(1);
        this.id = id;
        this.label = label;
        this.start = start;
        this.end = end;
    }
}
