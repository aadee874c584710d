package com.selvanex.teldedex.apicore;

import android.util.Log;

/**
 * Result callback of the data loaders: onSuccess with the loaded data, onError with a message.
 * Callers that do not handle errors keep the default, which logs them.
 */
public abstract class ApiCallback2<T> {

    public abstract void onSuccess(T data);

    public void onError(String error) {
        Log.w("ApiCallback2", "onError: " + error);
    }
}
