// Stand-in for the native video engine SDK: keeps the state the app sets and reads back, renders nothing.
package teldedex.utils;

import java.util.concurrent.CountDownLatch;

/** A task for a WorkThread: its type, parameter and result; a sync task can be waited for. */
public class WorkThreadTaskItem {
    public int nTaskType;
    public Object taskParamObj;
    public Object taskResultObj;
    public int nTaskResultCode;
    public String strTag;
    private final boolean sync;
    private final CountDownLatch done = new CountDownLatch(1);

    public WorkThreadTaskItem() {
        this(false);
    }

    public WorkThreadTaskItem(boolean sync) {
        this.sync = sync;
    }

    public boolean isSyncTask() {
        return sync;
    }

    /** Blocks until the task has run, for a sync task; returns at once otherwise. */
    public void waitDone() {
        if (!sync) {
            return;
        }
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public void notifyDone() {
        done.countDown();
    }
}
