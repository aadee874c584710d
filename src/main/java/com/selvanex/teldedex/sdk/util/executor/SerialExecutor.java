package com.selvanex.teldedex.sdk.util.executor;

import android.text.TextUtils;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Serial and limited parallel executor
 */
public class SerialExecutor implements Executor {

    private final Executor executor;

    private final AtomicInteger threadCounter = new AtomicInteger(1);

    /**
     * Unbounded and guarded by the instance lock. Tasks wait here until one of the maxParallel
     * slots frees.
     */
    final ArrayDeque<Runnable> pendingTasks = new ArrayDeque<>();

    private final BlockingQueue<Runnable> workQueue;

    private final AtomicInteger activeCount = new AtomicInteger(0);

    private final ThreadFactory threadFactory;

    private final int maxParallel;

    /**
     * Create executor with given {@code corePoolSize}, {@code maximumPoolSize} and {@code keepAliveSeconds}
     *
     * @param corePoolSize       the core pool size, the executor will only execute the given number of tasks parallel.
     * @param maximumPoolSize    only {@code workQueue.size()} pending task will be cached if  active thread
     *                           count >= {@code maximumPoolSize}, all older tasks would be drop.
     * @param keepAliveSeconds   thread would be drop after be idle for the given time.
     */
    public SerialExecutor(String executorName, int corePoolSize, int maximumPoolSize, int keepAliveSeconds) {
        threadFactory = new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                String name;
                if (!TextUtils.isEmpty(executorName)) {
                    name = executorName;
                } else {
                    // hashCode() here is the thread factory's, and threads are numbered 1, 2, 3
                    // and so on. A given executorName is used unchanged for every thread.
                    name = "SerialExecutor@" + hashCode() + "#" + threadCounter.getAndIncrement();
                }
                return new Thread(r, name);
            }
        };

        // The pool's queue holds at most maximumPoolSize tasks. Beyond that, DiscardOldestPolicy
        // drops the oldest queued task.
        workQueue = new LinkedBlockingQueue<>(maximumPoolSize);
        executor = new ThreadPoolExecutor(
                corePoolSize,
                maximumPoolSize,
                keepAliveSeconds, TimeUnit.SECONDS,
                workQueue,
                threadFactory, new ThreadPoolExecutor.DiscardOldestPolicy());

        // Parallelism is capped at corePoolSize. With 0, nothing ever starts, so it must be at
        // least 1.
        this.maxParallel = corePoolSize;
    }

    public SerialExecutor() {
        // Runs two tasks at once with up to 10 threads, and idle threads end after one second.
        this(null, 2, 10, 1);
    }

    public void scheduleNext() {
        synchronized (SerialExecutor.this) {
            if (activeCount.get() >= maxParallel) {
                return;
            }
            Runnable r;
            try {
                // pollLast takes the most recently submitted task, so pending tasks run newest
                // first.
                r = pendingTasks.pollLast();
                if (r != null) {
                    // The slot is counted before handing over the task; if execute throws, the
                    // catch gives it back.
                    activeCount.incrementAndGet();
                    executor.execute(r);
                }
            } catch (Throwable t) {
                activeCount.decrementAndGet();
                t.printStackTrace();
            }

        }
    }

    @Override
    public void execute(final Runnable r) {
        synchronized (SerialExecutor.this) {
            pendingTasks.offer(new Runnable() {
                @Override
                public void run() {
                    try {
                        r.run();
                    } catch (Throwable t) {
                        t.printStackTrace();
                    } finally {
                        // In finally, so a failing task still frees its slot and starts the next
                        // one.
                        activeCount.decrementAndGet();
                        scheduleNext();
                    }
                }
            });
            // Called while holding the lock. The monitor is reentrant, so scheduleNext can lock it
            // again.
            scheduleNext();
        }
    }
}
