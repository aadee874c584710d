package com.selvanex.teldedex.xcrash.crash;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.UUID;

/**
 * The crash log of this run: an event id that ties other reports to it, and the trace lines
 * (engine features used) that lead up to a crash, the last 64 of them kept.
 */
public final class CrashReporter {

    private static final String TAG = "CrashReporter";
    private static final int MAX_LINES = 64;
    private static final CrashReporter INSTANCE = new CrashReporter();

    private final String eventId = UUID.randomUUID().toString();
    private final ArrayDeque<String> lines = new ArrayDeque<>();

    private CrashReporter() {
    }

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    /** The id of this run's crash log. */
    public String getEventId() {
        return eventId;
    }

    /** Adds a trace line; the oldest is dropped beyond 64. */
    public synchronized void log(String line) {
        if (line == null) {
            return;
        }
        if (lines.size() >= MAX_LINES) {
            lines.removeFirst();
        }
        lines.addLast(line);
        Log.i(TAG, line);
    }
}
