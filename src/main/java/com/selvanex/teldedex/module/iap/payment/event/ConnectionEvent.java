package com.selvanex.teldedex.module.iap.payment.event;

/**
 * Posted on the EventBus when the store connection changes: whether a connection attempt has
 * ended (ready or finished) and whether it succeeded. A lost connection is an attempt that has not
 * ended (the store reconnects).
 */
public class ConnectionEvent {
    private final boolean finished;
    private final boolean success;

    /** The store became ready: the attempt has ended, successfully. */
    public ConnectionEvent(boolean finished) {
        this(finished, finished);
    }

    public ConnectionEvent(boolean finished, boolean success) {
        this.finished = finished;
        this.success = success;
    }

    /** True while a connection attempt is still under way. */
    public boolean isConnecting() {
        return !finished;
    }

    public boolean isSuccess() {
        return success;
    }
}
