package com.selvanex.teldedex.stt.speech.model;

/**
 * One candidate of a recognised word: its text (w) and its score (sc).
 */
public class CwModel {
    private String w;
    private float sc;

    public String getW() {
        return w;
    }

    public void setW(String w) {
        this.w = w;
    }

    public float getSc() {
        return sc;
    }

    public void setSc(float sc) {
        this.sc = sc;
    }
}
