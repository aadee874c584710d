package com.selvanex.teldedex.stt.speech.model;

/**
 * The recognition result of one audio segment: its words (ws) and the segment's start in the
 * storyboard, in milliseconds.
 */
public class SpeechModel {
    private WsModel[] ws;
    private int startTime;

    public WsModel[] getWs() {
        return ws;
    }

    public int getStartTime() {
        return startTime;
    }
}
