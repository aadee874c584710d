/*
 * Groups a Track, a SyncSampleIndex and a TrackOutput, all fixed at construction, with a mutable
 * retryCount that starts at 0 and that callers may change.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.mp4.Track;

public final class SessionState {
    public int retryCount;

    public final Track fileFormat;

    public final SyncSampleIndex restoreRequestAction;

    public final TrackOutput timeUpdateAction;

    public SessionState(Track fileFormat,
                        SyncSampleIndex restoreRequestAction,
                        TrackOutput timeUpdateAction) {
        this.fileFormat = fileFormat;
        this.restoreRequestAction = restoreRequestAction;
        this.timeUpdateAction = timeUpdateAction;
    }
}
