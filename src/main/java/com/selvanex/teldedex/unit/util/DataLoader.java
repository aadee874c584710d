package com.selvanex.teldedex.unit.util;

/**
 * Loads one kind of home content and reports it through a Callback.
 */
public interface DataLoader<T> {

    interface Callback<T> {
        void onSuccess(T data);

        void onFailure(Throwable e);
    }

    void loadData(Callback<T> callback);
}
