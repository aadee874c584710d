/*
 * Finds each view of the billing layout by id and hands the views to the abstract binding. A
 * static table maps view ids to array slots, mapBindings fills the array from the view tree, and
 * the constructor casts each slot to its widget type. Nothing is bound to data, so the only
 * mutable state is mDirtyFlags, which invalidateAll, hasPendingBindings and executeBindings share
 * under the object's lock.
 */
package com.galribex.videomaker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.teldedex.unit.view.PressImageView;

import me.relex.circleindicator.CircleIndicator3;

import androidx.databinding.DataBindingComponent;

public class ActivityAppBillingBindingImpl extends ActivityAppBillingBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final FrameLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 0 is kept for the root, so ids start at 1. Each slot number is the array index the
        // constructor reads; for example, viewPage at slot 2 becomes the last super argument.
        sparseIntArray.put(R.id.headerView, 1);
        sViewsWithIds.put(R.id.viewPage, 2);
        sViewsWithIds.put(R.id.btnClose, 3);
        sViewsWithIds.put(R.id.tvDesc, 4);
        sViewsWithIds.put(R.id.indicator, 5);
        sViewsWithIds.put(R.id.rvOffer, 6);
        sViewsWithIds.put(R.id.btnPurchase, 7);
        sViewsWithIds.put(R.id.tvAppPolicy, 8);
        sViewsWithIds.put(R.id.tvAppTerm, 9);
    }

    public ActivityAppBillingBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The count 10 is the root slot plus nine ids at slots 1 to 9, and it must stay one above
        // the highest slot in sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, sViewsWithIds));
    }

    public ActivityAppBillingBindingImpl(DataBindingComponent bindingComponent, View view, Object[] array) {
        super(bindingComponent, view, 0, (PressImageView) array[3], (AppCompatTextView) array[7], (ConstraintLayout) array[1], (CircleIndicator3) array[5], (RecyclerView) array[6], (AppCompatTextView) array[8], (AppCompatTextView) array[9], (AppCompatTextView) array[4], (ViewPager2) array[2]);
        this.mDirtyFlags = -1;
        FrameLayout frameLayout = (FrameLayout) array[0];
        this.mboundView0 = frameLayout;
        frameLayout.setTag(null);
        setRootTag(view);
        // mDirtyFlags starts at -1, then invalidateAll sets it to 1 and requests a rebind, so
        // hasPendingBindings reports true until executeBindings runs.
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
        // Reports any variable id as accepted without storing it; this binding has no variable
        // fields.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
