package com.selvanex.teldedex.common;

/**
 * The outcome of an asynchronous action.
 */
public interface ActionListener {
    void onSuccess(Object result);

    void onError(Throwable th);
}
