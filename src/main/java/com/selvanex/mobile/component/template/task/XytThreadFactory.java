package com.selvanex.mobile.component.template.task;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names the template install threads.
 */
public class XytThreadFactory implements ThreadFactory {
    private final AtomicInteger count = new AtomicInteger();

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = new Thread(r, "xyt-install-" + count.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }
}
