/*
 * RxJava Scheduler that runs every direct and worker task on one ScheduledExecutorService, created
 * in the constructor from the given thread factory; the default factory takes its thread priority
 * from a system property. Workers share that executor but each tracks its own tasks in a
 * CompositeDisposable, so disposing one worker cancels only what it scheduled. A zero or negative
 * delay submits at once, a positive one goes through schedule, and a rejected submission is passed
 * to RxJavaPlugins.onError instead of being thrown.
 */
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.schedulers.RxThreadFactory;
import io.reactivex.internal.schedulers.ScheduledDirectTask;
import io.reactivex.internal.schedulers.ScheduledRunnable;
import io.reactivex.internal.schedulers.SchedulerPoolFactory;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleScheduler extends Scheduler {

    public static final RxThreadFactory SINGLE_THREAD_FACTORY;
    public static final ScheduledExecutorService SHUTDOWN_EXECUTOR;

    static {
        SHUTDOWN_EXECUTOR = Executors.newScheduledThreadPool(0);
        SHUTDOWN_EXECUTOR.shutdown();

        // The priority property defaults to Thread.NORM_PRIORITY and is clamped to 1..10, so 15
        // becomes 10 and 0 becomes 1.
        int p = Math.max(1, Math.min(10, Integer.getInteger("rx2.single-priority", Thread.NORM_PRIORITY)));
        SINGLE_THREAD_FACTORY = new RxThreadFactory("RxSingleScheduler", p, true);
    }

    public final ThreadFactory threadFactory;

    public final AtomicReference<ScheduledExecutorService> executor = new AtomicReference<>();

    public SingleScheduler() {
        this(SINGLE_THREAD_FACTORY);
    }

    public SingleScheduler(ThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
        executor.lazySet(createExecutor(threadFactory));
    }

    public static ScheduledExecutorService createExecutor(ThreadFactory threadFactory) {
        return SchedulerPoolFactory.create(threadFactory);
    }

    @Override
    public Scheduler.Worker createWorker() {
        return new ScheduledWorker(executor.get());
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        // The Future is stored on the task so disposing the returned handle can cancel the pending
        // run.
        ScheduledDirectTask task = new ScheduledDirectTask(RxJavaPlugins.onSchedule(run));
        try {
            Future<?> f;
            if (delay <= 0L) {
                f = executor.get().submit(task);
            } else {
                f = executor.get().schedule(task, delay, unit);
            }
            task.setFuture(f);
            return task;
        } catch (RejectedExecutionException ex) {
            RxJavaPlugins.onError(ex);
            // On rejection the caller gets EmptyDisposable, a handle with nothing to cancel.
            return EmptyDisposable.INSTANCE;
        }
    }

    public static final class ScheduledWorker extends Scheduler.Worker {
        public final ScheduledExecutorService executor;

        public final CompositeDisposable tasks;

        public volatile boolean disposed;

        public ScheduledWorker(ScheduledExecutorService executor) {
            this.executor = executor;
            this.tasks = new CompositeDisposable();
        }

        @Override
        public Disposable schedule(Runnable action, long delayTime, TimeUnit unit) {
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }

            Runnable decoratedRun = RxJavaPlugins.onSchedule(action);
            ScheduledRunnable run = new ScheduledRunnable(decoratedRun, tasks);

            // The runnable joins tasks before it is submitted, so disposing the worker also
            // disposes it, submitted or not.
            tasks.add(run);

            try {
                Future<?> f;
                if (delayTime <= 0L) {
                    f = executor.submit((Callable) run);
                } else {
                    f = executor.schedule((Callable) run, delayTime, unit);
                }

                run.setFuture(f);
            } catch (RejectedExecutionException ex) {
                // A rejection disposes the whole worker, so its later schedule calls return
                // EmptyDisposable at once.
                dispose();
                RxJavaPlugins.onError(ex);
                return EmptyDisposable.INSTANCE;
            }

            return run;
        }

        @Override
        public void dispose() {
            // The flag makes a repeat dispose call a no-op after the first one has disposed tasks.
            if (!disposed) {
                disposed = true;
                tasks.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
