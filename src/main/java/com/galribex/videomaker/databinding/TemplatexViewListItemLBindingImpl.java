/*
 * Fills the large list item from a TemplateDisplayItem by setting the cover image, title and
 * description. setItem stores the item, sets bit 0x1 and requests a rebind. invalidateAll sets
 * 0x2. executeBindings takes and clears the mask under a lock and, when either bit is set, reads
 * all three values from the item and pushes them to the views together. The badges, icon and
 * description layout are only located.
 */
package com.galribex.videomaker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.teldedex.templatex.ui.model.TemplateDisplayItem;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class TemplatexViewListItemLBindingImpl extends TemplatexViewListItemLBinding {

    /**
     * Slots 4 to 8 are views located by id with no data expressions: the badges, the description
     * layout and the call-to-action icon.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mRootLayout;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgNew, 4);
        sViewsWithIds.put(R.id.imgVip, 5);
        sViewsWithIds.put(R.id.imgLock, 6);
        sViewsWithIds.put(R.id.ll_package_des, 7);
        sViewsWithIds.put(R.id.iv_use_package_cta, 8);
    }

    public TemplatexViewListItemLBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 slots, indexes 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    public TemplatexViewListItemLBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the cover, slot 2 the title and slot 3 the description. 0 observable fields
        // means only setItem can trigger an update.
        super(bindingComponent, root, 0,
              (com.google.android.material.imageview.ShapeableImageView) bindings[1],
              (androidx.appcompat.widget.AppCompatImageView) bindings[6],
              (androidx.appcompat.widget.AppCompatImageView) bindings[4],
              (androidx.appcompat.widget.AppCompatImageView) bindings[5],
              (androidx.appcompat.widget.AppCompatImageView) bindings[8],
              (LinearLayout) bindings[7],
              (androidx.appcompat.widget.AppCompatTextView) bindings[3],
              (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.coverImage.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.descText.setTag(null);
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
        String descValueItemMDesc = null;
        String titleValueItemMTitle = null;
        String coverUrlItem = null;
        // All three values are read together. With a null item, the cover URL, description and
        // title all stay null.
        if ((flags & 0x3L) != 0) {
            if (localItemMItem != null) {
                coverUrlItem = localItemMItem.coverUrl;
                descValueItemMDesc = localItemMItem.desc;
                titleValueItemMTitle = localItemMItem.title;
            }
        }
        if ((flags & 0x3L) != 0) {
            // The three views are updated together, so changing the item updates all of them in
            // one pass.
            com.resouce.provider.ResUtils.setImageUri(this.coverImage, coverUrlItem);
            TextViewBindingAdapter.setText(this.descText, descValueItemMDesc);
            TextViewBindingAdapter.setText(this.titleText, titleValueItemMTitle);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2, which passes the 0x3 test and rebinds every view.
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
        // Id 2 is the item. Any other id returns false without changing state.
        if (2 == variableId) {
            setItem((TemplateDisplayItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is never a change to handle.
        return false;
    }

    public void setItem(TemplateDisplayItem item) {
        // The field is written before the bit is set, so the triggered pass reads the new item.
        // notifyPropertyChanged(2) tells observers of this binding.
        mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
