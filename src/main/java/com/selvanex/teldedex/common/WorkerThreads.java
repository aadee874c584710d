package com.selvanex.teldedex.common;

import android.os.HandlerThread;
import android.os.Process;

import java.util.concurrent.atomic.AtomicInteger;

/** Background threads of the app's own workers. */
public final class WorkerThreads {
    private static final AtomicInteger COUNT = new AtomicInteger();

    private WorkerThreads() {
    }

    /** A new, started background handler thread, so its looper can be used at once. */
    public static HandlerThread newHandlerThread() {
        HandlerThread thread = new HandlerThread("Worker-" + COUNT.incrementAndGet(), Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();
        return thread;
    }
}
