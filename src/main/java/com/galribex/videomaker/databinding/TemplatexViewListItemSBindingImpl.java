/*
 * Fills the small list item from a TemplateDisplayItem by setting the cover image and the title.
 * setItem stores the item, sets bit 0x1 and requests a rebind. invalidateAll sets 0x2.
 * executeBindings takes and clears the mask under a lock and, if either bit is set, applies the
 * item's coverUrl and title. The badge images are only located.
 */
package com.galribex.videomaker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.teldedex.templatex.ui.model.TemplateDisplayItem;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class TemplatexViewListItemSBindingImpl extends TemplatexViewListItemSBinding {

    /**
     * Slots 3 to 5 hold the badge images, which are located by id and have no data expressions.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mRootLayout;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgNew, 3);
        sViewsWithIds.put(R.id.imgVip, 4);
        sViewsWithIds.put(R.id.imgLock, 5);
    }

    public TemplatexViewListItemSBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 slots: root 0, cover 1, title 2 and badges 3 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    public TemplatexViewListItemSBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields. The cast order must match the superclass parameters, so slot 5 is
        // imgLock and slot 3 is imgNew.
        super(bindingComponent, root, 0,
              (ShapeableImageView) bindings[1],
              (AppCompatImageView) bindings[5],
              (AppCompatImageView) bindings[3],
              (AppCompatImageView) bindings[4],
              (AppCompatTextView) bindings[2]
        );
        this.coverImage.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.titleText.setTag(null);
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
        String titleValueItemMTitle = null;
        String coverUrlItem = null;
        // 0x3 means a new item or a full rebind. A null item leaves both the title and the URL
        // null.
        if ((flags & 0x3L) != 0) {
            if (localItemMItem != null) {
                titleValueItemMTitle = localItemMItem.title;
                coverUrlItem = localItemMItem.coverUrl;
            }
        }
        // Both views are updated in the same pass, so they always reflect the same item.
        if ((flags & 0x3L) != 0) {
            com.resouce.provider.ResUtils.setImageUri(this.coverImage, coverUrlItem);
            TextViewBindingAdapter.setText(this.titleText, titleValueItemMTitle);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2, which satisfies the 0x3 test and forces both views to update.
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
        // Id 2 is the item. Other ids return false.
        if (2 == variableId) {
            setItem((TemplateDisplayItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so field changes never apply.
        return false;
    }

    @Override
    public void setItem(TemplateDisplayItem item) {
        mItem = item;
        synchronized (this) {
            // The field is written before the bit is set, so the scheduled pass sees the new item.
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
