package com.selvanex.teldedex.stt.speech.model;

/**
 * One recognised word: its candidates (cw), its start within the segment in tens of
 * milliseconds (bg), and the start of the segment it belongs to in milliseconds.
 */
public class WsModel {
    private int bg;
    private CwModel[] cw;
    private int startTime;

    public int getBg() {
        return bg;
    }

    public CwModel[] getCw() {
        return cw;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }
}
