package com.selvanex.teldedex.apicore;

import java.io.IOException;

/**
 * 静默处理各类异常问题的 Callback ， get success data if you want to handle NetError in local
 */
abstract class ApiCallback<T> extends d.d.m.a_2<T> {


    /**
     * Turns every failure into one onError string. A null throwable gives a placeholder message.
     * For g.a_2 the response body text is sent, but if reading it throws IOException, that
     * exception's message is sent instead.
     */
    @Override
    public void a(Throwable e) {
        if (e == null) {
            onError(ApiLogger.message("No Error Msg"));
            return;
        }

        if (e instanceof g.a_2) {
            g.m<?> response = ((g.a_2) e).b();
            try {
                onError(response.d().g());
            } catch (IOException ioException) {
                ioException.printStackTrace();
                e = ioException;
                onError(e.getMessage());
            }
        } else {
            onError(e.getMessage());
        }
        // Disposes after reporting the error.
        if (!bNJ()) {
            dispose();
        }

    }

    @Override
    public void b() {
        super.b();
    }

    @Override
    public void b(T dataMap) {
        onSuccess(dataMap);
    }

    @Override
    public void ay_() {
        if (!bNJ()) {
            dispose();
        }
    }

    public abstract void onSuccess(T dataMap);

    public abstract void onError(String e);
}
