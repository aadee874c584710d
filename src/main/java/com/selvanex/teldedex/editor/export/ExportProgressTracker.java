/*
 * Turns raw export percentages into a displayed percentage and a remaining-time string. start
 * records the clock, then updateProgress is called with each raw percent and returns a shaped
 * display value. When the raw value has moved far enough, updateProgress also refreshes the stored
 * percent and time text that getPercentText and getRemainingTimeText read. reset clears the
 * counters but not the start time, so a new run needs start again.
 */
package com.selvanex.teldedex.editor.export;

import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.utils.ClickGuard;

import java.util.Locale;

public class ExportProgressTracker {

    private long startTime = 0;
    private int stepCount = 0;
    private int estimatedSteps = 0;
    private float progress = 0f;
    private String progressText = "";

    // Estimates the remaining time from the elapsed time and the percent done; hours are capped at 2.
    public static String formatRemainingTime(float percent, long elapsedMs) {
        String text;
        boolean chinese = ClickGuard.isChineseLocale();
        // Linear extrapolation: 30000 ms elapsed at 25 percent gives 30000 / 25 * 75 = 90000 ms,
        // that is 90 seconds, formatted as " 1m 30s".
        long remainingMs = (long) ((((float) elapsedMs) / percent) * (100.0f - percent));
        int seconds = (int) (remainingMs / 1000);
        try {
            if (seconds >= 3600) {
                int hours = seconds / 3600;
                int cappedHours = hours > 2 ? 2 : hours;
                // Minutes and seconds still come from the uncapped total, so 4000 seconds gives
                // "01H  6m 40s".
                text = chinese ? String.format(Locale.US, "%2d小时%2d分%02d秒", Integer.valueOf(cappedHours), Integer.valueOf((seconds % 3600) / 60), Integer.valueOf(seconds % 60)) : String.format(Locale.US, "%02dH %2dm %02ds", Integer.valueOf(cappedHours), Integer.valueOf((seconds % 3600) / 60), Integer.valueOf(seconds % 60));
            } else if (seconds >= 60) {
                text = chinese ? String.format(Locale.US, "%2d分%02d秒", Integer.valueOf((seconds % 3600) / 60), Integer.valueOf(seconds % 60)) : String.format(Locale.US, "%2dm %02ds", Integer.valueOf((seconds % 3600) / 60), Integer.valueOf(seconds % 60));
            } else {
                text = chinese ? String.format(Locale.US, "%02d秒", Integer.valueOf(seconds % 60)) : String.format(Locale.US, "%02ds", Integer.valueOf(seconds % 60));
            }
            return text;
        } catch (Exception e) {
            AppLog.error("ex:" + e.getMessage());
            return "0s";
        }
    }

    public void start() {
        this.startTime = System.currentTimeMillis();
    }

    public String getRemainingTimeText() {
        return this.progressText;
    }

    public String getPercentText() {
        return String.format(Locale.US, "%.1f%%", Float.valueOf(this.progress));
    }

    // During the first two seconds the shown value stays within 15; afterwards the real progress is mapped onto 15..100.
    public int updateProgress(float percent) {
        // If start was never called, startTime is 0, the elapsed time is huge, and the two-second
        // branch applies at once.
        long elapsedMs = System.currentTimeMillis() - this.startTime;
        AppLog.debug("setProgress=" + percent + ";timeconsume=" + elapsedMs);
        this.stepCount++;
        float displayPercent = 15.0f;
        if (elapsedMs >= 2000) {
            displayPercent = 15.0f + ((85.0f * percent) / 100.0f);
        } else if (this.stepCount <= 3) {
            displayPercent = this.stepCount;
        } else {
            // Estimates once how many calls fit in two seconds: 400 ms after 4 calls is 100 ms per
            // call, so 20 steps, and call 4 shows 4 * 15 / 20 = 3; the estimate stays until reset.
            if (this.estimatedSteps <= 0 && elapsedMs != 0 && this.stepCount != 0) {
                long msPerStep = elapsedMs / this.stepCount;
                if (msPerStep != 0) {
                    this.estimatedSteps = (int) (2000 / msPerStep);
                }
            }
            int estimated = this.estimatedSteps;
            if (estimated * this.stepCount != 0) {
                displayPercent = this.stepCount * (15.0f / estimated);
            } else {
                // With no estimate, as when calls arrive within one millisecond, the raw percent
                // is used and then clamped to 15 below.
                displayPercent = percent;
            }
        }
        if (elapsedMs < 2000 && displayPercent > 15.0f) {
            displayPercent = 15.0f;
        }
        // Above 90 the raw value wins, even inside the first two seconds.
        if (percent > 90.0f) {
            displayPercent = percent;
        }
        // Stored percent and time text change only when the raw percent is below 1 or has risen at
        // least 5 points since the last stored value; otherwise just the display value is
        // returned.
        if (!(percent < 1.0f || percent - this.progress >= 5.0f)) {
            return (int) displayPercent;
        }
        this.progress = percent;
        String timeText = formatRemainingTime(percent, elapsedMs);
        // Below 1 percent the extrapolation divides by a tiny or zero percent, so a placeholder
        // replaces its result.
        if (percent < 1.0f) {
            timeText = "--:--";
        }
        this.progressText = timeText;
        return (int) displayPercent;
    }

    public void reset() {
        this.stepCount = 0;
        this.estimatedSteps = 0;
        this.progress = 0f;
        this.progressText = "";
    }
}
