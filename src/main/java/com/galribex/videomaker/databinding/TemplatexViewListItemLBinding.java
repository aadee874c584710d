/*
 * Abstract binding for the large list item layout. It holds the cover, three badge images, a
 * call-to-action icon, the description layout, the title and description texts, and the bound
 * TemplateDisplayItem. The static bind and inflate methods use the default DataBindingComponent
 * and the layout templatex_view_list_item_l. setItem is implemented by the subclass.
 */
package com.galribex.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.teldedex.templatex.ui.model.TemplateDisplayItem;

import androidx.databinding.DataBindingUtil;

public abstract class TemplatexViewListItemLBinding extends ViewDataBinding {
    public final com.google.android.material.imageview.ShapeableImageView coverImage;
    public final androidx.appcompat.widget.AppCompatImageView imgLock;
    public final androidx.appcompat.widget.AppCompatImageView imgNew;
    public final androidx.appcompat.widget.AppCompatImageView imgVip;
    public final androidx.appcompat.widget.AppCompatImageView ivUseCta;
    public final LinearLayout packageDescLayout;
    public final androidx.appcompat.widget.AppCompatTextView descText;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    /**
     * Read by the subclass's executeBindings, so update it through setItem.
     */
    public TemplateDisplayItem mItem;

    /**
     * The subclass passes views from its bindings array in exactly this parameter order, so
     * reordering the parameters changes which view each field holds.
     */
    public TemplatexViewListItemLBinding(Object __binding, View __root, int __fieldCount, com.google.android.material.imageview.ShapeableImageView coverImage, androidx.appcompat.widget.AppCompatImageView imgLock, androidx.appcompat.widget.AppCompatImageView imgNew, androidx.appcompat.widget.AppCompatImageView imgVip, androidx.appcompat.widget.AppCompatImageView ivUseCta, LinearLayout packageDescLayout, androidx.appcompat.widget.AppCompatTextView descText, androidx.appcompat.widget.AppCompatTextView titleText) {
        super(__binding, __root, __fieldCount);
        this.coverImage = coverImage;
        this.imgLock = imgLock;
        this.imgNew = imgNew;
        this.imgVip = imgVip;
        this.ivUseCta = ivUseCta;
        this.packageDescLayout = packageDescLayout;
        this.descText = descText;
        this.titleText = titleText;
    }

    public static TemplatexViewListItemLBinding bind(View view) {
        // The view must be the root of templatex_view_list_item_l for the cast to succeed.
        return bindDeprecated(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TemplatexViewListItemLBinding bindDeprecated(View view, Object component) {
        return (TemplatexViewListItemLBinding) bind(component, view, R.layout.templatex_view_list_item_l);
    }

    public static TemplatexViewListItemLBinding inflate(LayoutInflater inflater) {
        return inflateDeprecated(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TemplatexViewListItemLBinding inflateDeprecated(LayoutInflater inflater, Object component) {
        // A null parent with attachToParent false returns a detached root for the caller to add.
        return (TemplatexViewListItemLBinding) inflateInternal(inflater, R.layout.templatex_view_list_item_l, null, false, component);
    }

    public abstract void setItem(TemplateDisplayItem item);
}
