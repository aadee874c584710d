package com.selvanex.teldedex.sdk.util.executor;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A background task that can be cancelled: its doInBackground step, the onPostExecute or
 * onCancelled step that follows it, and its cancelled flag.
 */
public abstract class CancellableTask {

    private final AtomicBoolean cancelled = new AtomicBoolean(false);

    public abstract Object doInBackground(Object[] params);

    public void onPostExecute(Object value) {
    }

    public void onCancelled(Object value) {
    }

    public final boolean isCancelled() {
        return cancelled.get();
    }

    /** Marks the task cancelled; a running doInBackground sees it through isCancelled(). */
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return cancelled.compareAndSet(false, true);
    }
}
