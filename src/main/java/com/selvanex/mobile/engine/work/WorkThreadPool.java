/*
 * Single-thread executor for EngineWorker, with one worker thread, a BoundedBlockingQueue for
 * pending jobs, and a rejection handler that drops jobs, including any submitted after shutdown.
 * clearQueue discards pending jobs without running them, which releaseAll does before shutting
 * down.
 */
package com.selvanex.mobile.engine.work;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

//用单线程池处理任务
class WorkThreadPool extends ThreadPoolExecutor {
    public void clearQueue() {
        getQueue().clear();
    }

    public WorkThreadPool() {
        this((BlockingQueue) new BoundedBlockingQueue());
    }

    private WorkThreadPool(BlockingQueue<Runnable> workQueue) {
        super(1, 1, 60, TimeUnit.SECONDS,
                workQueue, new WorkThreadFactory(), new RejectedExecutionHandler() {
                    @Override
                    public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                        // 被拒绝的任务直接丢弃
                    }
                });
        // With the core thread allowed to time out, an idle pool keeps no thread after 60 seconds.
        // The next job then starts a fresh thread with the next thread number.
        this.allowCoreThreadTimeOut(true);
    }

    public static class WorkThreadFactory implements ThreadFactory {
        /**
         * Shared by all factories, so each pool gets its own prefix; for example, the first pool's
         * first thread is named engine_work_Pool-1-thread-1.
         */
        private static final AtomicInteger poolNumber = new AtomicInteger(1);
        private final ThreadGroup group;
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private final String namePrefix;

        public WorkThreadFactory() {
            SecurityManager s = System.getSecurityManager();
            group = (s != null) ? s.getThreadGroup() :
                    Thread.currentThread().getThreadGroup();
            namePrefix = "engine_work_Pool-" +
                    poolNumber.getAndIncrement() +
                    "-thread-";
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(group, r,
                    namePrefix + threadNumber.getAndIncrement(),
                    0);
            // A new thread inherits its daemon status and priority from its creator. Both are
            // reset, so work threads are non-daemon at normal priority.
            if (t.isDaemon()) {
                t.setDaemon(false);
            }
            if (t.getPriority() != Thread.NORM_PRIORITY) {
                t.setPriority(Thread.NORM_PRIORITY);
            }
            return t;
        }
    }
}
