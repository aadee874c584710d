package com.selvanex.teldedex.common.mvp;

/**
 * Presenter of an MVP screen: holds its view from attachView until detachView; getMvpView is null
 * outside that time, so late callbacks can check it and do nothing.
 */
public class BasePresenter<V extends BaseView> {
    private V mvpView;

    public void attachView(V view) {
        this.mvpView = view;
    }

    public void detachView() {
        this.mvpView = null;
    }

    public V getMvpView() {
        return mvpView;
    }
}
