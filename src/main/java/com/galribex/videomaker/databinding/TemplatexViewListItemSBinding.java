/*
 * Abstract binding for the small list item layout. It holds the cover image, three badge images,
 * the title text and the bound TemplateDisplayItem. The static bind and inflate methods use the
 * default DataBindingComponent with templatex_view_list_item_s and cast the result. setItem is
 * implemented by the subclass.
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

public abstract class TemplatexViewListItemSBinding extends ViewDataBinding {
    public final ShapeableImageView coverImage;
    public final AppCompatImageView imgLock;
    public final AppCompatImageView imgNew;
    public final AppCompatImageView imgVip;
    public final AppCompatTextView titleText;
    /**
     * Read by the subclass's executeBindings, so set it through setItem to get a rebind.
     */
    public TemplateDisplayItem mItem;

    public TemplatexViewListItemSBinding(Object __binding, View __root, int __fieldCount, ShapeableImageView coverImage, AppCompatImageView imgLock, AppCompatImageView imgNew, AppCompatImageView imgVip, AppCompatTextView titleText) {
        super(__binding, __root, __fieldCount);
        this.coverImage = coverImage;
        this.imgLock = imgLock;
        this.imgNew = imgNew;
        this.imgVip = imgVip;
        this.titleText = titleText;
    }

    public static TemplatexViewListItemSBinding bind(View view) {
        // The view must be the root of templatex_view_list_item_s.
        return bindDeprecated(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TemplatexViewListItemSBinding bindDeprecated(View view, Object component) {
        return (TemplatexViewListItemSBinding) bind(component, view, R.layout.templatex_view_list_item_s);
    }

    public static TemplatexViewListItemSBinding inflate(LayoutInflater inflater) {
        return inflateDeprecated(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TemplatexViewListItemSBinding inflateDeprecated(LayoutInflater inflater, Object component) {
        // A null parent with attachToParent false returns a root that the caller must attach.
        return (TemplatexViewListItemSBinding) inflateInternal(inflater, R.layout.templatex_view_list_item_s, null, false, component);
    }

    public abstract void setItem(TemplateDisplayItem item);
}
