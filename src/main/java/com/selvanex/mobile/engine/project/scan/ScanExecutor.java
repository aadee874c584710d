/*
 * Provides the thread pool that ProjectScanner runs its scan tasks on, with threads named by pool
 * number and thread number.
 */
package com.selvanex.mobile.engine.project.scan;

import android.util.Log;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

class ScanExecutor extends ThreadPoolExecutor {
    public ScanExecutor() {
        // Because the queue is unbounded, ThreadPoolExecutor never starts threads beyond the four
        // core ones, so the maximum of six is not reached. Rejected tasks are dropped with no
        // action.
        super(4, 6, 60, TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>(), new ScanThreadFactory(), new RejectedExecutionHandler() {
            @Override
            public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
            }
        });
        // Lets even core threads exit after 60 idle seconds, so the pool holds no threads between
        // scans.
        allowCoreThreadTimeOut(true);
    }


    public static class ScanThreadFactory implements ThreadFactory {
        private final ThreadGroup group;
        private final AtomicInteger threadCount = new AtomicInteger(1);
        private final String namePrefix;
        private static final AtomicInteger poolNumber = new AtomicInteger(1);

        public ScanThreadFactory() {
            SecurityManager sm = System.getSecurityManager();
            group = (sm != null) ? sm.getThreadGroup() : Thread.currentThread().getThreadGroup();
            // poolNumber is static, so each new factory puts the next pool number in its thread
            // names.
            namePrefix = "QE_Scan-" + poolNumber.getAndIncrement() + "-thread-";
        }

        @Override
        public Thread newThread(Runnable r) {
            String threadName = namePrefix + threadCount.getAndIncrement();
            Log.d("QEProjectMgr", "newThread ------->" + threadName);
            // A stack size of 0 leaves the choice to the platform. The thread is then made
            // non-daemon with normal priority, whatever the creating thread had.
            Thread t = new Thread(group, r, threadName, 0);
            if (t.isDaemon()) t.setDaemon(false);
            if (t.getPriority() != Thread.NORM_PRIORITY) t.setPriority(Thread.NORM_PRIORITY);
            return t;
        }
    }
}
