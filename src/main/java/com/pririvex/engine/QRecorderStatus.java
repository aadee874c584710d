package com.pririvex.engine;

/** The recorder's state: status, recorded time and file size. */
public class QRecorderStatus {
    public int status;
    public int duration;
    public long fileSize;
}
