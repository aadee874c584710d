/*
 * Abstract binding for the extra-large list item layout. It holds the cover, three badge images, a
 * corner icon, the title and description texts, a divider view and the bound TemplateDisplayItem.
 * The static bind and inflate methods use the default DataBindingComponent with
 * templatex_view_list_item_xl and cast the result. setItem is left to the subclass.
 */
package com.galribex.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.teldedex.templatex.ui.model.TemplateDisplayItem;

import androidx.databinding.DataBindingUtil;

public abstract class TemplatexViewListItemXlBinding extends ViewDataBinding {
    public final ShapeableImageView coverImage;
    public final AppCompatImageView badgeNew;
    public final AppCompatImageView badgeVip;
    public final AppCompatImageView badgeLock;
    public final AppCompatImageView iconCorner;
    public final AppCompatTextView titleText;
    public final AppCompatTextView descText;
    /**
     * Held as a plain View, so only View methods are available on it.
     */
    public final View divider;
    /**
     * Read by the subclass when binding, so change it through setItem.
     */
    public TemplateDisplayItem mItem;

    /**
     * Views are assigned in parameter order, so a subclass must pass them in this order.
     */
    public TemplatexViewListItemXlBinding(Object __binding, View __root, int __fieldCount, ShapeableImageView coverImage, AppCompatImageView badgeNew, AppCompatImageView badgeVip, AppCompatImageView badgeLock, AppCompatImageView iconCorner, AppCompatTextView titleText, AppCompatTextView descText, View divider) {
        super(__binding, __root, __fieldCount);
        this.coverImage = coverImage;
        this.badgeNew = badgeNew;
        this.badgeVip = badgeVip;
        this.badgeLock = badgeLock;
        this.iconCorner = iconCorner;
        this.titleText = titleText;
        this.descText = descText;
        this.divider = divider;
    }

    public static TemplatexViewListItemXlBinding bind(View view) {
        // The view must be the root of templatex_view_list_item_xl, or the cast fails.
        return bindDeprecated(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TemplatexViewListItemXlBinding bindDeprecated(View view, Object component) {
        return (TemplatexViewListItemXlBinding) bind(component, view, R.layout.templatex_view_list_item_xl);
    }

    public static TemplatexViewListItemXlBinding inflate(LayoutInflater inflater) {
        return inflateDeprecated(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TemplatexViewListItemXlBinding inflateDeprecated(LayoutInflater inflater, Object component) {
        // A null parent with attachToParent false returns a detached root for the caller to add.
        return (TemplatexViewListItemXlBinding) inflateInternal(inflater, R.layout.templatex_view_list_item_xl, null, false, component);
    }

    /**
     * Implementations are expected to store the item and request a rebind so that the views pick
     * it up.
     */
    public abstract void setItem(TemplateDisplayItem item);
}
