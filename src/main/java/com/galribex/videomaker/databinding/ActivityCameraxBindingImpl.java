/*
 * Finds the btnRec button in the activity_camerax layout, passes it to the abstract binding and
 * keeps the RelativeLayout root as mboundView0. Nothing is bound to data, so only mDirtyFlags
 * changes: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it, each
 * under the instance lock.
 */
package com.galribex.videomaker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.movisvideo.videomaker.videoeffect.pro.R;

import androidx.databinding.DataBindingComponent;

public class ActivityCameraxBindingImpl extends ActivityCameraxBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final RelativeLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.btn_rec, 1);
    }

    public ActivityCameraxBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Two slots: index 0 for the root and index 1 for R.id.btn_rec.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    public ActivityCameraxBindingImpl(DataBindingComponent bindingComponent, View view, Object[] array) {
        super(bindingComponent, view, 0, (AppCompatButton) array[1]);
        this.mDirtyFlags = -1;
        RelativeLayout relativeLayout = (RelativeLayout) array[0];
        this.mboundView0 = relativeLayout;
        // Unlike the other bindings here, the root is given a layout tag string instead of null
        // before setRootTag records this binding on it.
        relativeLayout.setTag("layout/activity_camerax_0");
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and stores nothing.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
