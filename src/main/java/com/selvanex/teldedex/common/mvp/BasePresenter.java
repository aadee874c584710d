package com.selvanex.teldedex.common.mvp;

/**
 * Presenter of the MVP screens: holds its view from attachView until detachView; getMvpView
 * returns null before and after.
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
