/*
 * Builds the share result binding. The view tree is walked into six slots, slots 1 to 5 are passed
 * to the parent, and slot 0 is kept as the root ConstraintLayout. Unlike the other screens, the
 * root's tag is set to a layout string instead of being cleared. No variables or observed fields
 * exist, so the single dirty-flag word is all the binding state, set by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings under the instance lock.
 */
package com.galribex.videomaker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.movisvideo.videomaker.videoeffect.pro.R;

import androidx.databinding.DataBindingComponent;

public class AppActShareResultBindingImpl extends AppActShareResultBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    // binding index of each view with an id; index 0 is the root view
    static {
        sViewsWithIds.put(R.id.imgCover, 1);
        sViewsWithIds.put(R.id.tvShareTitle, 2);
        sViewsWithIds.put(R.id.layoutShare, 3);
        sViewsWithIds.put(R.id.layoutAds, 4);
        sViewsWithIds.put(R.id.btnBack, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AppActShareResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root in 0 and five ids, so R.id.btnBack lands in slot 5 and is passed
        // first.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public AppActShareResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the layout's class at that id; a mismatch throws ClassCastException
        // while constructing.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (com.selvanex.mobile.component.imageview.DynamicLoadingImageView) bindings[1]
            , (com.selvanex.teldedex.xyui.RoundedRelativeLayout) bindings[4]
            , (com.selvanex.teldedex.sns.ui.SnsShareListView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root keeps this string as its tag after construction, so any code reading the root's
        // tag sees this value rather than null.
        this.mboundView0.setTag("layout/app_act_share_result_0");
        setRootTag(root);
        // Replaces the all-ones initial flags with 1 and schedules a rebind; hasPendingBindings is
        // true until executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A non-zero value marks a pending rebind; requestRebind is called after the lock
                // is released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // This layout declares no variables, so every id returns true and the value is
            // dropped.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions exist, so executing bindings only clears the flag back to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
