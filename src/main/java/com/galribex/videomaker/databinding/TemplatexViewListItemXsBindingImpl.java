/*
 * Binds the small list item layout to a TemplateDisplayItem and loads only the item's cover URL
 * into the image view. The constructor gathers five views into an array, passes them to the base
 * class and calls invalidateAll. setItem stores the item and requests a rebind, and
 * executeBindings then pushes the URL. pendingFlags, locked on the binding, carries the
 * outstanding changes between those steps.
 */
package com.galribex.videomaker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.DataBindingComponent;

public class TemplatexViewListItemXsBindingImpl extends TemplatexViewListItemXsBinding  {

    /**
     * The icon ids map to slots 2 to 4. Slot 0 (the root) and slot 1 (the cover image) come from
     * binding tags, which makes up the 5 slots passed to mapBindings.
     */
    public static final SparseIntArray viewIdIndexes;
    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(com.movisvideo.videomaker.videoeffect.pro.R.id.imgNew, 2);
        viewIdIndexes.put(com.movisvideo.videomaker.videoeffect.pro.R.id.imgVip, 3);
        viewIdIndexes.put(com.movisvideo.videomaker.videoeffect.pro.R.id.imgLock, 4);
    }
    public final ConstraintLayout rootLayout;
    public long pendingFlags = -1L;
    public TemplatexViewListItemXsBindingImpl (DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 5, null, viewIdIndexes));
    }

    public  TemplatexViewListItemXsBindingImpl (DataBindingComponent bindingComponent, View root, Object[] bindings){
        // The arguments follow the base constructor's order (cover, lock, new, vip). Lock
        // therefore takes slot 4, new takes slot 2 and vip takes slot 3, as set in the id map.
        super(bindingComponent, root, 0 ,(ShapeableImageView) (bindings[1]) ,(AppCompatImageView) (bindings[4]) ,(AppCompatImageView) (bindings[2]) ,(AppCompatImageView) (bindings[3])
        );
        this.coverImage.setTag(null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit, and 0x1 marks an item change. executeBindings tests both
            // with the mask 0x3.
            pendingFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setItem((com.selvanex.teldedex.templatex.ui.model.TemplateDisplayItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(com.selvanex.teldedex.templatex.ui.model.TemplateDisplayItem Item) {
        // The item is stored before the rebind is requested, so the bind that follows reads the
        // new item.
        this.item = Item;
        synchronized(this) {
            pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a concurrent setItem sets a new
            // bit and is picked up on the next pass.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        java.lang.String itemCoverUrl = null;
        com.selvanex.teldedex.templatex.ui.model.TemplateDisplayItem item = this.item;

        // A null item gives a null URL, which is still passed to setImageUri below.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.coverUrl
                    itemCoverUrl = item.coverUrl;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.resouce.provider.ResUtils.setImageUri(this.coverImage, itemCoverUrl);
        }
    }
}
