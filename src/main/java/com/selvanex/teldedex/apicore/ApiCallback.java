package com.selvanex.teldedex.apicore;

import java.io.IOException;

/**
 * 静默处理各类异常问题的 Callback ， get success data if you want to handle NetError in local
 */
abstract class ApiCallback<T> extends io.reactivex.subscribers.DisposableSubscriber<T> {


    /**
     * Turns every failure into one onError string. A null throwable gives a placeholder message.
     * For an HttpException the response body text is sent, but if reading it throws IOException, that
     * exception's message is sent instead.
     */
    @Override
    public void onError(Throwable e) {
        if (e == null) {
            onError(ApiLogger.message("No Error Msg"));
            return;
        }

        if (e instanceof retrofit2.HttpException) {
            retrofit2.Response<?> response = ((retrofit2.HttpException) e).response();
            try {
                onError(response.errorBody().string());
            } catch (IOException ioException) {
                ioException.printStackTrace();
                e = ioException;
                onError(e.getMessage());
            }
        } else {
            onError(e.getMessage());
        }
        // Disposes after reporting the error.
        if (!isDisposed()) {
            dispose();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onNext(T dataMap) {
        onSuccess(dataMap);
    }

    @Override
    public void onComplete() {
        if (!isDisposed()) {
            dispose();
        }
    }

    public abstract void onSuccess(T dataMap);

    public abstract void onError(String e);
}
