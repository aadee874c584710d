package com.selvanex.mobile.engine.model;

/** An audio file's wave: its length in ms and the level of each sample. */
public class WaveInfo {
    private final int length;
    private final Float[] spectrum;

    public WaveInfo(int length, Float[] spectrum) {
        this.length = length;
        this.spectrum = spectrum;
    }

    public int getLength() {
        return length;
    }

    public Float[] getSpectrum() {
        return spectrum;
    }
}
