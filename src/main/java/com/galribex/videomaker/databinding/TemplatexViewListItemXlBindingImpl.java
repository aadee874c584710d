/*
 * Binds one list item layout to a TemplateDisplayItem. The constructors collect the layout's nine
 * views into an array, pass them to the base binding and schedule a first bind. setItem stores the
 * item and sets a dirty bit, and the requested rebind later runs executeBindings, which copies the
 * item's cover URL, title and description into the image view and the two text views. A
 * pendingFlags bitmask, guarded by synchronizing on the binding, records what is still to be
 * rebound between those calls.
 */
package com.galribex.videomaker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class TemplatexViewListItemXlBindingImpl extends TemplatexViewListItemXlBinding  {

    /**
     * Maps the ids of the icons, divider and CTA image to slots 4 to 8 of the bindings array.
     * Slots 0 to 3 are not listed here, so they come from the layout's binding tags, and together
     * they fill all nine slots.
     */
    public static final SparseIntArray viewIdIndexes;
    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(com.movisvideo.videomaker.videoeffect.pro.R.id.imgNew, 4);
        viewIdIndexes.put(com.movisvideo.videomaker.videoeffect.pro.R.id.imgVip, 5);
        viewIdIndexes.put(com.movisvideo.videomaker.videoeffect.pro.R.id.imgLock, 6);
        viewIdIndexes.put(com.movisvideo.videomaker.videoeffect.pro.R.id.viewDivider, 7);
        viewIdIndexes.put(com.movisvideo.videomaker.videoeffect.pro.R.id.iv_use_package_cta, 8);
    }
    public final ConstraintLayout rootLayout;
    /**
     * Bit 0x1 means the item changed and bit 0x2 means a full rebind. The initial value of -1 has
     * every bit set.
     */
    public long pendingFlags = -1L;
    public TemplatexViewListItemXlBindingImpl (DataBindingComponent component, View view) {
        // The 9 is the slot count, matching indices 0 to 8 read by the other constructor.
        this(component, view, mapBindings(component, view, 9, null, viewIdIndexes));
    }

    public  TemplatexViewListItemXlBindingImpl (DataBindingComponent bindingComponent, View root, Object[] bindings){
        super(bindingComponent, root, 0 ,(ShapeableImageView) (bindings[1]) ,(AppCompatImageView) (bindings[4]) ,(AppCompatImageView) (bindings[5]) ,(AppCompatImageView) (bindings[6]) ,(AppCompatImageView) (bindings[8]) ,(AppCompatTextView) (bindings[3]) ,(AppCompatTextView) (bindings[2]) ,(View) (bindings[7])
        );
        // Tags on the views taken from the bindings array are cleared once the views sit in
        // fields.
        this.coverImage.setTag(null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.descText.setTag(null);
        setRootTag(root);
        // Schedules a first bind, so the views are filled even if setItem is never called. With no
        // item, they receive null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This uses assignment rather than OR, because one full-rebind bit is enough:
            // executeBindings tests both bits with the single mask 0x3.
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

    public void setItem(com.selvanex.teldedex.templatex.ui.model.TemplateDisplayItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // The OR keeps any pending full-rebind bit. The lock pairs with executeBindings, which
            // reads and clears the flags under the same monitor.
            pendingFlags |= 0x1L;
        }
        // The 2 is the same variable id that setVariable accepts.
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
            dirtyFlags = pendingFlags;
            // The flags are taken and reset in one locked step. A setItem that arrives during the
            // bind therefore sets a fresh bit and leads to another pass.
            pendingFlags = 0;
        }
        java.lang.String itemCoverUrl = null;
        java.lang.String itemDesc = null;
        java.lang.String itemTitle = null;
        com.selvanex.teldedex.templatex.ui.model.TemplateDisplayItem item = this.mItem;

        // Either bit (0x1 for the item, 0x2 for a full rebind) causes the item to be read. A null
        // item leaves all three values null, and those nulls are still written to the views below.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.coverUrl
                    itemCoverUrl = item.coverUrl;
                    // read item.desc
                    itemDesc = item.desc;
                    // read item.title
                    itemTitle = item.title;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.resouce.provider.ResUtils.setImageUri(this.coverImage, itemCoverUrl);
            TextViewBindingAdapter.setText(this.titleText, itemDesc);
            TextViewBindingAdapter.setText(this.descText, itemTitle);
        }
    }
}
