/*
 * Binding with no variables. The public constructor looks up the root and title views, builds the
 * base class, marks itself dirty and asks for a rebind. executeBindings then only clears that
 * dirty state, because there is nothing to bind.
 */
package com.selvanex.teldedex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

/**
 * 布局 DataBinding 实现类（无变量绑定）
 */
public class LayoutBindingImpl extends BaseLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The title view id maps to slot 1 of the bindings array; slot 0 holds the root container.
        sViewsWithIds.put(com.selvanex.teldedex.app.R.id.title, 1);
    }

    private long mDirtyFlags = -1L;

    public LayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 2 slots, one for the container root and one for the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.LinearLayout) bindings[0],
                (android.widget.TextView) bindings[1]);
        // The container's tag is cleared, then the root is tagged with this binding before the
        // first rebind is scheduled.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single dirty bit is enough because the layout has no variables.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted and nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
