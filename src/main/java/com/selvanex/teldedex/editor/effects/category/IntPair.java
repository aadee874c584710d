/*
 * Mutable holder for two ints, read and written directly through public fields.
 */
package com.selvanex.teldedex.editor.effects.category;

public class IntPair {
    public int first;
    public int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
