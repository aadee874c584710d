/*
 * Binds the extra-small list item to a TemplateDisplayItem. The cover image and title come from
 * the item, and a selection overlay is shown or hidden from the item's observable isSelected
 * field. The binding registers a listener on that observable, so a selection change alone sets a
 * dirty bit through onFieldChange and triggers a rebind without setItem. pendingFlags, locked on
 * the binding, gathers changes from setItem, invalidateAll and the observable until
 * executeBindings reads and clears it.
 */
package com.galribex.videomaker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

public class TemplatexViewListItemXxsBindingImpl extends TemplatexViewListItemXxsBinding  {

    public static final SparseIntArray viewIdIndexes;
    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(com.movisvideo.videomaker.videoeffect.pro.R.id.imgNew, 4);
        viewIdIndexes.put(com.movisvideo.videomaker.videoeffect.pro.R.id.imgVip, 5);
        viewIdIndexes.put(com.movisvideo.videomaker.videoeffect.pro.R.id.imgLock, 6);
    }
    public final FrameLayout rootLayout;
    /**
     * The bits are 0x1 for a selection change, 0x2 for a replaced item and 0x4 for a full rebind.
     * The initial value of -1 has all bits set.
     */
    public long pendingFlags = -1L;
    public TemplatexViewListItemXxsBindingImpl (DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 7, null, viewIdIndexes));
    }

    public  TemplatexViewListItemXxsBindingImpl (DataBindingComponent bindingComponent, View root, Object[] bindings){
        // The 1 is the local field count: one observable slot, index 0, used for item.isSelected.
        super(bindingComponent, root, 1 ,(ShapeableImageView) (bindings[1]) ,(View) (bindings[2]) ,(AppCompatImageView) (bindings[6]) ,(AppCompatImageView) (bindings[4]) ,(AppCompatImageView) (bindings[5]) ,(AppCompatTextView) (bindings[3])
        );
        this.coverImage.setTag(null);
        this.selectionView.setTag(null);
        this.rootLayout = (FrameLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            pendingFlags = 0x4L;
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

    public void setItem(com.selvanex.teldedex.templatex.ui.model.TemplateDisplayItem Item) {
        this.item = Item;
        synchronized(this) {
            pendingFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Slot 0 is the only registered observable, the one set by updateRegistration(0, ...)
            // in executeBindings.
            return onSelectedChanged((ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onSelectedChanged(ObservableField<java.lang.Boolean> ItemSelected, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the catch-all change notification that ObservableField.set sends.
            // Returning true makes the base class schedule a rebind.
            case 0: {
                synchronized(this) {
                        pendingFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        java.lang.Boolean itemSelectedGet = null;
        java.lang.String itemCoverUrl = null;
        ObservableField<java.lang.Boolean> itemSelected = null;
        com.selvanex.teldedex.templatex.ui.model.TemplateDisplayItem item = this.item;
        int itemSelectedViewVISIBLEViewGONE = 0;
        java.lang.String itemTitle = null;
        boolean itemSelectedBoolean = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (item != null) {
                    // read item.coverUrl
                    itemCoverUrl = item.coverUrl;
                    // read item.isSelected
                    itemSelected = item.isSelected;
                    // read item.title
                    itemTitle = item.title;
                }
                // Pointing slot 0 at the current item's observable moves the listener when the
                // item is replaced. With a null item or field, the slot observes nothing.
                updateRegistration(0, itemSelected);


                if (itemSelected != null) {
                    // read item.isSelected.get()
                    itemSelectedGet = itemSelected.get();
                }


                // read item.isSelected.get()
                itemSelectedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(itemSelectedGet);
            if((dirtyFlags & 0x7L) != 0) {
                if(itemSelectedBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read item.isSelected.get() ? View.VISIBLE : View.GONE
                itemSelectedViewVISIBLEViewGONE = ((itemSelectedBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only an item change (0x2) or a full rebind (0x4) reloads the cover and title. If just
        // the selection toggled, dirtyFlags is 0x1, this block is skipped and only the visibility
        // below updates.
        if ((dirtyFlags & 0x6L) != 0) {

            com.resouce.provider.ResUtils.setImageUri(this.coverImage, itemCoverUrl);
            TextViewBindingAdapter.setText(this.titleText, itemTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, isSelected holding true gives VISIBLE, while false or null gives GONE,
            // which removes the overlay from layout.
            this.selectionView.setVisibility(itemSelectedViewVISIBLEViewGONE);
        }
    }
}
