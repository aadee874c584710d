// Stand-in for the native video engine SDK: keeps the state the app sets and reads back, renders nothing.
package teldedex.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

/** A thread that runs queued tasks in order through its callback's onClearTask. */
public class WorkThread extends HandlerThread {
    /** Event type passed to onEvent when a task throws. */
    public static final int EVENT_TASK_FAILED = -5;

    public interface WorkThreadCB {
        void onEvent(int nEventType, int nEventCode0, int nEventCode1, WorkThreadTaskItem item) throws Exception;

        void onClearTask(WorkThreadTaskItem item) throws Exception;
    }

    private final WorkThreadCB callback;
    private Handler handler;
    private int idleMode;

    public WorkThread(WorkThreadCB callback, String name) {
        super(name);
        this.callback = callback;
    }

    public void setIdleMode(int mode) {
        this.idleMode = mode;
    }

    public void setOSThreadPriority(int priority) {
        try {
            Process.setThreadPriority(priority);
        } catch (RuntimeException ignored) {
        }
    }

    private synchronized Handler handler() {
        if (handler == null) {
            handler = new Handler(getLooper());
        }
        return handler;
    }

    public int addTask(String tag, final WorkThreadTaskItem item) {
        if (item == null) {
            return 2;
        }
        item.strTag = tag;
        if (!isAlive() || isInterrupted()) {
            item.notifyDone();
            return 1;
        }
        handler().post(() -> {
            try {
                callback.onClearTask(item);
            } catch (Exception e) {
                try {
                    callback.onEvent(EVENT_TASK_FAILED, 0, 0, item);
                } catch (Exception ignored) {
                }
            } finally {
                item.notifyDone();
            }
        });
        return 0;
    }

    @Override
    public void interrupt() {
        quit();
        super.interrupt();
    }
}
