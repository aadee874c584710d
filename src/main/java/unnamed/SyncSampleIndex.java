/*
 * Keeps parallel per-sample arrays of offsets, sizes, times and flags, checked to share one
 * length, and finds the nearest sync sample around a requested time. Both searches binary-search
 * timesUs, then walk away from the request until a sample has bit 0 of its flags set.
 */
package unnamed;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

public final class SyncSampleIndex {

    public final long[] offsets;

    public final int[] sizes;

    public final int maximumSize;

    public final long[] timesUs;

    public final int[] flags;

    public SyncSampleIndex(long[] offsets, int[] sizes, int maximumSize, long[] timesUs, int[] flags) {
        int sampleCount = timesUs.length;
        // All four arrays must match timesUs in length, or construction fails before any field is
        // set.
        Assertions.checkArgument(sizes.length == sampleCount);
        int sampleCount2 = offsets.length;
        Assertions.checkArgument(sampleCount2 == sampleCount);
        Assertions.checkArgument(flags.length == sampleCount);
        this.offsets = offsets;
        this.sizes = sizes;
        this.maximumSize = maximumSize;
        this.timesUs = timesUs;
        this.flags = flags;
        this.length = sampleCount2;
    }

    public final int previousSyncIndex(long requestedTimeUs) {
        // Gives the last index whose time is not above the request; e.g. times {0, 100, 200} and
        // 150 give 1, and the loop steps back from there. A request before the first time gives
        // -1, so the loop is skipped.
        int index = Util.binarySearchFloor(this.timesUs, requestedTimeUs, true, false);
        for (int i = index; i >= 0; i--) {
            // bit 0 of the flags marks a sync sample
            if ((this.flags[i] & 1) != 0) {
                return i;
            }
        }
        return -1;
    }

    public final int nextSyncIndex(long requestedTimeUs) {
        // Gives the first index whose time is not below the request; past the last time it equals
        // the array length, so the loop is skipped and -1 is returned.
        int index = Util.binarySearchCeil(this.timesUs, requestedTimeUs, true, false);
        for (int i = index; i < this.timesUs.length; i++) {
            if ((this.flags[i] & 1) != 0) {
                return i;
            }
        }
        return -1;
    }

    public final int length;
}
