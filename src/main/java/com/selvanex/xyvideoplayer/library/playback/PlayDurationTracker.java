/*
 * Accumulates played time from pairs of positions: startRecording opens a segment at a position,
 * and recordPlayDuration adds the gap to a later position to a running total and closes the
 * segment. A start of -1 means no segment is open, so a second start is ignored until the open one
 * is recorded, and reset clears both values.
 */
package com.selvanex.xyvideoplayer.library.playback;

import com.selvanex.teldedex.common.AppLog;

public class PlayDurationTracker {

    private long tempStartPosition;

    private long totalPlayDuration;
    private boolean isSeeking;

    public long getTotalPlayDuration() {
        return this.totalPlayDuration;
    }

    public void reset() {
        AppLog.log("reset");
        this.tempStartPosition = -1;
        this.totalPlayDuration = 0;
    }

    public void startRecording(long position) {
        if (this.tempStartPosition < 0 && !this.isSeeking) {
            AppLog.log("setTempPlayStartPosition : " + position);
            this.tempStartPosition = position;
        }
    }

    public void recordPlayDuration(long curPosition) {
        if (this.tempStartPosition < 0) {
            return;
        }
        long diff = curPosition - this.tempStartPosition;
        AppLog.log("curPosition : " + curPosition);
        AppLog.log("mTempPlayStartPosition : " + this.tempStartPosition);
        AppLog.log("recordPlayDuration : " + diff);
        this.tempStartPosition = -1;
        // A current position at or before the start, such as start 5000 and current 3000, closes
        // the segment without adding anything.
        if (diff > 0) {
            this.totalPlayDuration += diff;
        }
    }

    public PlayDurationTracker() {
        reset();
    }
}
