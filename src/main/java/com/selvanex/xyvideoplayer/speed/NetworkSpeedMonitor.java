/*
 * Measures the app's download rate between start() and stop(), using TrafficStats received-byte
 * counters for the app's own UID, and folds each rate into a running average in SpeedStats.
 * getInstance lazily creates one shared instance. start records the baseline once and is then
 * ignored until stop clears bStart. stop logs both the new sample and the average.
 */
package com.selvanex.xyvideoplayer.speed;

import android.net.TrafficStats;
import android.os.Process;

import com.selvanex.teldedex.common.AppLog;

public class NetworkSpeedMonitor {
    private static NetworkSpeedMonitor instance;
    private boolean bStart;
    private long startBytes;
    private long startTime;
    private SpeedStats stats = new SpeedStats();

    private NetworkSpeedMonitor() {
    }

    public static NetworkSpeedMonitor getInstance() {
        if (instance == null) {
            synchronized (NetworkSpeedMonitor.class) {
                if (instance == null) {
                    instance = new NetworkSpeedMonitor();
                }
            }
        }
        return instance;
    }

    public void start() {
        // A second start before stop keeps the first baseline.
        if (!this.bStart) {
            this.startBytes = TrafficStats.getUidRxBytes(Process.myUid());
            this.startTime = System.currentTimeMillis();
            this.bStart = true;
        }
    }

    public void stop() {
        long uidRxBytes = TrafficStats.getUidRxBytes(Process.myUid());
        long startBytes = this.startBytes;
        long elapsedMillis = System.currentTimeMillis() - this.startTime;
        // Guards the division below; a zero-length interval records no sample.
        if (elapsedMillis == 0) {
            this.bStart = false;
            return;
        }
        // Scaling by 1000 before dividing by milliseconds gives bytes per second without
        // truncating early. For example, 500000 bytes over 2000 ms gives 250000.
        long receivedBytesScaled = (uidRxBytes - startBytes) * 1000;
        long speedInSec = receivedBytesScaled / elapsedMillis;
        AppLog.debug("speedInSec : " + speedInSec);
        // Running average over all measured samples
        SpeedStats speedStats = this.stats;
        // The old average is weighted by its sample count. For example, an average of 100 over 1
        // sample plus a new 250 gives (100*1+250)/2 = 175.
        speedStats.averageSpeed = ((speedStats.averageSpeed * speedStats.sampleCount) + speedInSec) / (speedStats.sampleCount + 1);
        speedStats.sampleCount++;
        AppLog.debug("avg speedInSec : " + this.stats.averageSpeed);
        this.bStart = false;
    }
}
