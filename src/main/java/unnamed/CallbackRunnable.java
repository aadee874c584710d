/*
 * Runnable that, when run, hands its stored DeferredTask to DeferredTask.runTask; create is a
 * factory that returns one.
 */
package unnamed;

public final class CallbackRunnable implements Runnable {
    public final DeferredTask target;

    public CallbackRunnable(DeferredTask target) {
        this.target = target;
    }

    public static Runnable create(DeferredTask target) {
        return new CallbackRunnable(target);
    }

    @Override
    public void run() {
        DeferredTask.runTask(target);
    }
}
