package com.selvanex.mobile.component.utils.mvp;

/**
 * Controller of the MVP screens: holds its view from construction until detachView, and
 * getMvpView returns null after that.
 */
public class BaseController<V extends MvpView> {

    private V mvpView;

    public BaseController(V view) {
        this.mvpView = view;
    }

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
