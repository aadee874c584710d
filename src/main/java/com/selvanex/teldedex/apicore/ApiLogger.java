package com.selvanex.teldedex.apicore;

import android.util.Log;

/**
 * Logging of the api layer: the messages it builds for its errors, and the listener that server
 * error bodies are handed to (none until one is set).
 */
public class ApiLogger {
    private static final String TAG = "ApiCore";
    private static final ApiLogger INSTANCE = new ApiLogger();

    private volatile ErrorListener errorListener;

    public interface ErrorListener {
        void onError(String requestId, String errorBody);
    }

    public static ApiLogger getInstance() {
        return INSTANCE;
    }

    public ErrorListener getErrorListener() {
        return errorListener;
    }

    /**
     * Logs the message and returns it, for use as an error text.
     */
    public static String message(String text) {
        Log.d(TAG, text);
        return text;
    }
}
