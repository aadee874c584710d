package com.selvanex.teldedex.common.mvp;

/**
 * Marks a view (screen contract) that a BasePresenter drives.
 */
public interface BaseView {
}
