package com.pririvex.engine;

/** Which picture-in-picture sources record and how. */
public class QPIPSourceMode {
    public int mode;
    public int sourceIndex;

    public QPIPSourceMode() {
    }

    public QPIPSourceMode(QPIPSourceMode other) {
        if (other != null) {
            mode = other.mode;
            sourceIndex = other.sourceIndex;
        }
    }
}
