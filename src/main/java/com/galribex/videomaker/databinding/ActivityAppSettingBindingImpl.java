/*
 * Looks up the ten views of the settings layout and hands them to the abstract binding. The static
 * table maps each id to a slot, mapBindings fills an 11-slot array from the LinearLayout root, and
 * the constructor casts each slot to the type its parameter needs. Nothing is bound to data;
 * mDirtyFlags, guarded by the instance lock, only tracks whether a rebind is still pending.
 */
package com.galribex.videomaker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.movisvideo.videomaker.videoeffect.pro.R;

import androidx.databinding.DataBindingComponent;

public class ActivityAppSettingBindingImpl extends ActivityAppSettingBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final LinearLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Several ids use underscores while the fields use camel case; for example,
        // R.id.cl_toolbar at slot 1 becomes the clToolbar argument. The slot number, not the name,
        // links the two.
        sparseIntArray.put(R.id.cl_toolbar, 1);
        sViewsWithIds.put(R.id.btnBack, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.ivLogo, 4);
        sViewsWithIds.put(R.id.tvVersion, 5);
        sViewsWithIds.put(R.id.flPolicy, 6);
        sViewsWithIds.put(R.id.tv_app_about, 7);
        sViewsWithIds.put(R.id.flTerm, 8);
        sViewsWithIds.put(R.id.flRate, 9);
        sViewsWithIds.put(R.id.tv_app_rate, 10);
    }

    public ActivityAppSettingBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The count 11 is the root slot plus the ten ids at slots 1 to 10.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, sViewsWithIds));
    }

    public ActivityAppSettingBindingImpl(DataBindingComponent bindingComponent, View view, Object[] array) {
        // Trace: array[2], for R.id.btnBack, is cast to AppCompatImageView and passed first;
        // array[5], for R.id.tvVersion, is passed last.
        super(bindingComponent, view, 0, (AppCompatImageView) array[2], (FrameLayout) array[1], (FrameLayout) array[6], (FrameLayout) array[9], (FrameLayout) array[8], (AppCompatImageView) array[4], (AppCompatTextView) array[7], (AppCompatTextView) array[10], (AppCompatTextView) array[3], (AppCompatTextView) array[5]);
        this.mDirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) array[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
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
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
