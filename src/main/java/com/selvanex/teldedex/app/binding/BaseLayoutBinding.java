/*
 * Abstract DataBinding base that exposes a layout's LinearLayout container and TextView title as
 * final fields. A subclass resolves both views and passes them up once through the constructor.
 */
package com.selvanex.teldedex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * 基础布局 DataBinding 绑定类
 */
public abstract class BaseLayoutBinding extends ViewDataBinding {

    public final android.widget.LinearLayout container;
    public final android.widget.TextView titleView;

    /**
     * The component, root and local field count go straight to ViewDataBinding; the two views are
     * then stored and never reassigned.
     */
    public BaseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               android.widget.LinearLayout container,
                               android.widget.TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleView = titleView;
    }
}
