package com.selvanex.teldedex.editor.effects.category;

/**
 * Mutable pair of ints with public fields.
 */
public class IntPair {
    public int first;
    public int second;

    public IntPair(int i, int i2) {
        this.first = i;
        this.second = i2;
    }
}
