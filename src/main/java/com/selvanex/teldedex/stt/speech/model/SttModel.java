package com.selvanex.teldedex.stt.speech.model;

/**
 * One subtitle sentence made from speech: its text and its range in the storyboard, in
 * milliseconds.
 */
public class SttModel {
    public String text;
    public int startTime;
    public int duration;
}
