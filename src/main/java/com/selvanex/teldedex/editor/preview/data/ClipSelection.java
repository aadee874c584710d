/*
 * Holds a clip index and, optionally, a list of indices.
 */
package com.selvanex.teldedex.editor.preview.data;

import java.util.List;

public class ClipSelection {

    private int index;
    /**
     * This field stays null when the single-argument constructor is used.
     */
    private List<Integer> indices;

    public ClipSelection(int index) {
        this.index = index;
    }
    
    public ClipSelection(int index, List<Integer> indices) {
        this.index = index;
        this.indices = indices;
    }

    public List<Integer> getIndices() {
        return indices;
    }

    public int getIndex() {
        return index;
    }
}
