/*
 * Binds the onboarding item layout by mapping the root frame, a background image and a message
 * text into fields; with no variables or expressions, a rebind only clears the dirty flag.
 */
package com.galribex.videomaker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.movisvideo.videomaker.videoeffect.pro.R;

import androidx.databinding.DataBindingComponent;

public class ItemOnboardingBindingImpl extends ItemOnboardingBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is the view's slot in bindings. Slot 0 is the root, so mapBindings is asked for
        // 3 slots.
        sViewsWithIds.put(R.id.ivBackground, 1);
        sViewsWithIds.put(R.id.tvMessage, 2);
    }

    public final FrameLayout rootLayout;

    public long dirtyFlags = -1;

    public ItemOnboardingBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree and returns an array indexed by the slots in
        // sViewsWithIds, which the second constructor casts into fields.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }
    public ItemOnboardingBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2]);
        this.rootLayout = (FrameLayout) bindings[0];
        // The root tag is cleared once mapping is done; setRootTag then ties the root view to this
        // binding, and invalidateAll schedules the first, empty, pass.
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
        // Reports every variable id as handled while storing nothing, as this binding keeps no
        // variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
