/*
 * Adapts an RxJava stream to a DataLoader.Callback: each emitted value goes to onSuccess and an
 * error goes to onFailure, and both are skipped when the callback is null. The subscription handle
 * is not kept, and completion does nothing.
 */
package com.selvanex.teldedex.unit.util;

import com.selvanex.teldedex.unit.model.BaseItem;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

class LoaderCallbackObserver implements Observer<Object> {
    final EffectCenterLoader outerLoader;
    final DataLoader.Callback callback;

    public LoaderCallbackObserver(EffectCenterLoader outerLoader, DataLoader.Callback callback) {
        this.outerLoader = outerLoader;
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    public void notifySuccess(List<BaseItem> t) {
        if (callback != null) {
            callback.onSuccess(t);
        }
    }

    @Override
    public void onNext(Object t) {
        // Unchecked cast: an emission that is not a List fails here with ClassCastException rather
        // than reaching the callback.
        notifySuccess((List<BaseItem>) t);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (callback != null) {
            callback.onFailure(e);
        }
    }

    @Override
    public void onComplete() {
    }
}
