/*
 * Runs thumbnail tasks on at most one worker thread and uses ThumbnailTaskQueue, so waiting tasks
 * run in that queue's sorted order rather than in arrival order. Because core threads may time
 * out, the worker ends after 60 seconds without work, and a new one is created on the next submit.
 * The helper methods reach into the queue to drop or look up pending load tasks; a task that is
 * already running is not affected.
 */
package com.selvanex.teldedex.supertimeline.thumbnail;

import java.util.Iterator;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 单线程线程池，使用 ThumbnailTaskQueue 作为任务队列
 */
class ThumbnailThreadPool extends ThreadPoolExecutor {


    public ThumbnailThreadPool() {
        this(new ThumbnailTaskQueue());
    }

    private ThumbnailThreadPool(BlockingQueue queue) {
        super(1, 1,
                60L, TimeUnit.SECONDS,
                queue,
                new ThumbnailThreadFactory(),
                new RejectedExecutionHandler() {
                    @Override
                    public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {

                    }
                });

        allowCoreThreadTimeOut(true);
    }


    public void removeTasksByKey(String key){

        BlockingQueue<Runnable> queue = getQueue();
        // getQueue is typed BlockingQueue<Runnable>, so the cast goes through Object to reach the
        // queue's own methods.
        if((Object) queue instanceof ThumbnailTaskQueue){
            ((ThumbnailTaskQueue) (Object) queue).removeByKey(key);
        }

    }

    public void removeCreateTasks(){
        BlockingQueue<Runnable> queue = getQueue();
        if((Object) queue instanceof ThumbnailTaskQueue){
            ((ThumbnailTaskQueue) (Object) queue).removeCreateTasks();
        }
    }

    /**
     * Compares each load task's clip with key by reference, over a snapshot from the queue's
     * iterator; the running task is not seen.
     */
    public boolean isTargetQueued(ThumbnailApi.ThumbnailTarget key){

        Iterator iterator = getQueue().iterator();
        while (iterator.hasNext()){
            Object object = iterator.next();
            if(object instanceof ThumbnailCache.ThumbnailLoadTask && ((ThumbnailCache.ThumbnailLoadTask) object).clip == key){
                return true;
            }
        }
        return false;
    }

    /**
     * 需要给每个线程起一个名字，方便调试
     */
    public static class ThumbnailThreadFactory implements ThreadFactory {

        private static final AtomicInteger poolNumber = new AtomicInteger(1);
        private final ThreadGroup group;
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private final String namePrefix;

        public ThumbnailThreadFactory() {
            SecurityManager securityManager = System.getSecurityManager();
            group = (securityManager != null) ? securityManager.getThreadGroup() :
                    Thread.currentThread().getThreadGroup();
            namePrefix = "thumbnail_create_Pool - " + poolNumber.getAndIncrement() +
                    " - thread - ";
        }

        @Override
        public Thread newThread(Runnable r) {
            // 栈大小传 0，使用默认值
            Thread t = new Thread(group, r, namePrefix + threadNumber.getAndIncrement(), 0);
            // New threads inherit daemon status and priority from the creating thread, so both are
            // reset to fixed values.
            if (t.isDaemon())
                // Setting thread as user thread
                t.setDaemon(false);
            if (t.getPriority() != Thread.NORM_PRIORITY)
                // setting Thread priority to 5
                t.setPriority(Thread.NORM_PRIORITY);
            return t;
        }
    }


}
