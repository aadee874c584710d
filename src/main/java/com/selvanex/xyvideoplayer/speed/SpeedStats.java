package com.selvanex.xyvideoplayer.speed;

/**
 * Running average of the measured download speed (bytes per second) and how many samples it holds.
 */
public class SpeedStats {
    public long averageSpeed;
    public long sampleCount;
}
