package com.selvanex.mobile.platform.ucenter;

/**
 * The outcome of a login or a code request: the server's code and message on failure (-999 for a
 * local error).
 */
public interface LoginCallback {
    void onSuccess();

    void onFailure(int code, String message);
}
