/*
 * Maps the root frame and two image views of layout_hone_appbar into fields at construction; with
 * no variables, each rebind only resets the dirty flag.
 */
package com.galribex.videomaker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.teldedex.unit.view.PressImageView;

import androidx.databinding.DataBindingComponent;

public class LayoutHoneAppbarBindingImpl extends LayoutHoneAppbarBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // ivAppLogo is slot 1 and ivAbout is slot 2. The super constructor takes ivAbout first, so
        // bindings[2] is passed before bindings[1].
        sViewsWithIds.put(R.id.ivAppLogo, 1);
        sViewsWithIds.put(R.id.ivAbout, 2);
    }

    public final FrameLayout rootLayout;

    public long dirtyFlags = -1;

    public LayoutHoneAppbarBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Three slots: the root at 0 plus the two ids in sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }
    public LayoutHoneAppbarBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (PressImageView) bindings[2], (AppCompatImageView) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
        // Clearing the root tag after mapping and then calling setRootTag links the root view to
        // this binding; invalidateAll queues the first pass.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing anything, as the binding keeps no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (localFieldCount is 0), so there is never a change
        // to report.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
