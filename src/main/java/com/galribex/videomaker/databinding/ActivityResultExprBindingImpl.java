/*
 * Builds the result screen binding. The view tree is walked once into ten slots, slots 1 to 9 are
 * handed to the parent in its parameter order, and slot 0 is kept as the root LinearLayout. There
 * are no variables or observed fields, so the only state is mDirtyFlags. invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, each under the instance lock.
 */
package com.galribex.videomaker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.movisvideo.videomaker.videoeffect.pro.R;

import androidx.databinding.DataBindingComponent;

public class ActivityResultExprBindingImpl extends ActivityResultExprBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    // binding index of each view with an id; index 0 is the root view
    static {
        sViewsWithIds.put(R.id.iv_studio_back, 1);
        sViewsWithIds.put(R.id.iv_back_to_home, 2);
        sViewsWithIds.put(R.id.imageVideoView, 3);
        sViewsWithIds.put(R.id.imageVideoplay, 4);
        sViewsWithIds.put(R.id.save_path, 5);
        sViewsWithIds.put(R.id.buttonShare, 6);
        sViewsWithIds.put(R.id.ad_view, 7);
        sViewsWithIds.put(R.id.ll_rate, 8);
        sViewsWithIds.put(R.id.view_rate_banner, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityResultExprBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots hold the root in 0 and nine ids, so R.id.view_rate_banner lands in slot 9 and
        // R.id.ad_view in slot 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityResultExprBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three AppCompatImageViews come from slots 3, 2 and 1, for the preview, home and studio
        // back views; exchanging those slots would compile yet bind the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.selvanex.teldedex.unit.view.PressImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.solletor.videomakermaster.RateBannerView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The initializer left all bits set; this sets the flag to 1 and schedules a rebind, so a
        // binding stays pending until executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means pending; requestRebind runs after the lock is released.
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
            // With no declared variables, any id is accepted and ignored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate, so running bindings only resets the flag to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
