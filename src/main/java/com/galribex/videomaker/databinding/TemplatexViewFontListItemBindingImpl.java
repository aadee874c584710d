/*
 * Fills the font list item from a TemplateDisplayItem; only the cover image depends on data.
 * setItem stores the item, sets bit 0x1 and requests a rebind. invalidateAll sets 0x2.
 * executeBindings takes and clears the mask under a lock and, if either bit is set, loads the
 * item's coverUrl through ResUtils.setImageUri. The badge views are only located and are never
 * changed here.
 */
package com.galribex.videomaker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.teldedex.templatex.ui.model.TemplateDisplayItem;
import com.selvanex.mobile.component.imageview.DynamicLoadingImageView;

import androidx.databinding.DataBindingComponent;

public class TemplatexViewFontListItemBindingImpl extends TemplatexViewFontListItemBinding {

    /**
     * Slots 2 to 4 hold the badge images, which are located by id and have no data expressions.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mRootLayout;
    /**
     * Bit 0x1 means a new item and 0x2 a full rebind, guarded by synchronized(this).
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgNew, 2);
        sViewsWithIds.put(R.id.imgVip, 3);
        sViewsWithIds.put(R.id.imgLock, 4);
    }

    public TemplatexViewFontListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the size of the bindings array: slot 0 is the root, slot 1 the cover and slots 2 to
        // 4 the badges.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    public TemplatexViewFontListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, so no property change inside the item triggers a rebind; only
        // setItem does.
        super(bindingComponent, root, 0,
              (DynamicLoadingImageView) bindings[1],
              (AppCompatImageView) bindings[4],
              (AppCompatImageView) bindings[2],
              (AppCompatImageView) bindings[3]
        );
        this.coverImage.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TemplateDisplayItem localItemMItem = mItem;
        String coverUrlItem = null;
        // 0x3 means a new item or a full rebind. A null item leaves coverUrlItem null, and that
        // null is still passed to setImageUri.
        if ((flags & 0x3L) != 0) {
            if (localItemMItem != null) {
                coverUrlItem = localItemMItem.coverUrl;
            }
        }
        if ((flags & 0x3L) != 0) {
            com.resouce.provider.ResUtils.setImageUri(this.coverImage, coverUrlItem);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 instead of ORing; together with the 0x3 test this forces the cover to
            // load again.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 2 is the only variable in this layout. Other ids return false.
        if (2 == variableId) {
            setItem((TemplateDisplayItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so there is never a field change to handle.
        return false;
    }

    public void setItem(TemplateDisplayItem item) {
        mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
