/*
 * Maps seven id'd views plus the root frame of the premium offer item into the parent's fields
 * and, with no variables, only tracks whether a rebind is pending.
 */
package com.galribex.videomaker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.movisvideo.videomaker.videoeffect.pro.R;

import androidx.databinding.DataBindingComponent;

public class ItemPremiumOfferBindingImpl extends ItemPremiumOfferBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are indices into the array from mapBindings; slot 0 is the root, so 8 slots
        // are requested for 7 ids.
        sViewsWithIds.put(R.id.item_backround, 1);
        sViewsWithIds.put(R.id.llPrice, 2);
        sViewsWithIds.put(R.id.tvPremiumPeriod, 3);
        sViewsWithIds.put(R.id.tvPrice, 4);
        sViewsWithIds.put(R.id.tvPricePerMonth, 5);
        sViewsWithIds.put(R.id.tvPriceNoSale, 6);
        sViewsWithIds.put(R.id.tvMarker, 7);
    }

    public final FrameLayout rootLayout;

    public long dirtyFlags = -1;

    public ItemPremiumOfferBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }
    public ItemPremiumOfferBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The super constructor takes tvMarker before the period and price views, so slots go in
        // as 7, 3, 4, 6, 5 rather than in id order; swapping them would put a different text view
        // in each field without any cast error.
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[1], (LinearLayout) bindings[2], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[5]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks bindings pending; hasPendingBindings tests it and
            // executeBindings resets it to 0.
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
