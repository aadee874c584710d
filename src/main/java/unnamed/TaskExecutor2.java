package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A single worker thread for start-up work that must not hold up the main thread.
 */
public final class TaskExecutor2 implements Executor {
    private static final TaskExecutor2 INSTANCE = new TaskExecutor2();
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "TaskExecutor2");
        thread.setDaemon(true);
        return thread;
    });

    private TaskExecutor2() {
    }

    public static TaskExecutor2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void execute(Runnable runnable) {
        worker.execute(runnable);
    }
}
