package com.selvanex.teldedex.module.iap.payment.event;

/**
 * Posted on the EventBus when the store connection changes: whether it is up (connecting) and
 * whether the last connection attempt succeeded.
 */
public class ConnectionEvent {
    private final boolean connecting;
    private final boolean success;

    /** The store became ready: connected, and so successful. */
    public ConnectionEvent(boolean connecting) {
        this(connecting, connecting);
    }

    public ConnectionEvent(boolean connecting, boolean success) {
        this.connecting = connecting;
        this.success = success;
    }

    public boolean isConnecting() {
        return connecting;
    }

    public boolean isSuccess() {
        return success;
    }
}
