package unnamed;

import android.content.Context;

/**
 * The time marks of the kit timeline: at the given scale (milliseconds per pixel) the screen
 * width spans getTotalTime() milliseconds.
 */
public class MarkerManager {
    private final long totalTime;

    public MarkerManager(Context context, float msPerPx) {
        int widthPx = context.getResources().getDisplayMetrics().widthPixels;
        this.totalTime = (long) (widthPx * msPerPx);
    }

    public long getTotalTime() {
        return totalTime;
    }
}
