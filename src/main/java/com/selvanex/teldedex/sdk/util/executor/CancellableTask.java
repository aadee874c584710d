package com.selvanex.teldedex.sdk.util.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A background task that can be cancelled: doInBackground runs on the executor, then
 * onPostExecute (or onCancelled when cancelled meanwhile) runs on the main thread.
 */
public abstract class CancellableTask {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final AtomicBoolean cancelled = new AtomicBoolean(false);
    private final AtomicBoolean started = new AtomicBoolean(false);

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

    /** Runs the task once on the executor. */
    public final CancellableTask executeOnExecutor(Executor executor, final Object... params) {
        if (!started.compareAndSet(false, true)) {
            throw new IllegalStateException("task already started");
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Object result = null;
                if (!isCancelled()) {
                    try {
                        result = doInBackground(params);
                    } catch (Throwable ignored) {
                        result = null;
                    }
                }
                final Object value = result;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isCancelled()) {
                            onCancelled(value);
                        } else {
                            onPostExecute(value);
                        }
                    }
                });
            }
        });
        return this;
    }
}
