package com.selvanex.teldedex.stt.speech.model;

/**
 * One audio packet of the storyboard's sound track, waiting to be recognised.
 */
public class AudioModel {
    public byte[] bytes;
    public int length;

    public AudioModel(byte[] bytes, int length) {
        this.bytes = bytes;
        this.length = length;
    }
}
