package com.selvanex.mobile.component.utils.mvp;

/**
 * Marks a view that a BaseController drives.
 */
public interface MvpView {
}
