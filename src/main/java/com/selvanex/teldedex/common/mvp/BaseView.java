package com.selvanex.teldedex.common.mvp;

/**
 * Marks a screen that a BasePresenter drives.
 */
public interface BaseView {
}
