package com.selvanex.teldedex.app;

/**
 * A todo that arrived (by app link) before the app had started, kept as JSON until it can run.
 */
public final class TodoPending {

    /** The pending todo as JSON ("a" code, "b" parameters), or null. */
    public static volatile String todoJson;

    private TodoPending() {
    }
}
