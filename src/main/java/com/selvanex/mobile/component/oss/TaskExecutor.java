package com.selvanex.mobile.component.oss;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs UploadTasks on a small pool, taking them from the queue in UploadTask's order.
 */
class TaskExecutor extends ThreadPoolExecutor {
    TaskExecutor() {
        super(2, 2, 60L, TimeUnit.SECONDS, new SortedBlockingQueue());
        allowCoreThreadTimeOut(true);
    }
}
