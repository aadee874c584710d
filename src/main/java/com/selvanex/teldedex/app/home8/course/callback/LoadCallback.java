package com.selvanex.teldedex.app.home8.course.callback;

/**
 * Result of a school request: the loaded data, or the error's message.
 */
public interface LoadCallback {
    void onSuccess(Object data);

    void onError(String message);
}
