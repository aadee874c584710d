package com.selvanex.teldedex.stt.speech.model;

/**
 * One candidate of a recognised word: its text (w).
 */
public class CwModel {
    private String w;

    public String getW() {
        return w;
    }
}
