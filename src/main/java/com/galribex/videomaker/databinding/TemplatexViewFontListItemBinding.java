/*
 * Abstract binding for the font list item layout. It holds the cover image view, three badge image
 * views and the bound TemplateDisplayItem. The static bind and inflate methods go through the
 * default DataBindingComponent into templatex_view_font_list_item and cast the result. setItem is
 * left to the subclass, which records the change and schedules a rebind.
 */
package com.galribex.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.teldedex.templatex.ui.model.TemplateDisplayItem;
import com.selvanex.mobile.component.imageview.DynamicLoadingImageView;

import androidx.databinding.DataBindingUtil;

public abstract class TemplatexViewFontListItemBinding extends ViewDataBinding {
    public final DynamicLoadingImageView coverImage;
    public final AppCompatImageView imgLock;
    public final AppCompatImageView imgNew;
    public final AppCompatImageView imgVip;
    /**
     * Read by the subclass's executeBindings. Set it through setItem so that a rebind follows.
     */
    public TemplateDisplayItem mItem;

    public TemplatexViewFontListItemBinding(Object __binding, View __root, int __fieldCount, DynamicLoadingImageView coverImage, AppCompatImageView imgLock, AppCompatImageView imgNew, AppCompatImageView imgVip) {
        super(__binding, __root, __fieldCount);
        this.coverImage = coverImage;
        this.imgLock = imgLock;
        this.imgNew = imgNew;
        this.imgVip = imgVip;
    }

    public static TemplatexViewFontListItemBinding bind(View view) {
        // The view must be the root of templatex_view_font_list_item, or the cast will fail.
        return bindDeprecated(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TemplatexViewFontListItemBinding bindDeprecated(View view, Object component) {
        return (TemplatexViewFontListItemBinding) bind(component, view, R.layout.templatex_view_font_list_item);
    }

    public static TemplatexViewFontListItemBinding inflate(LayoutInflater inflater) {
        return inflateDeprecated(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TemplatexViewFontListItemBinding inflateDeprecated(LayoutInflater inflater, Object component) {
        // With a null parent and attachToParent false, the returned root is not added to any view
        // group, so the caller must attach it.
        return (TemplatexViewFontListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.templatex_view_font_list_item, null, false, component);
    }

    public abstract void setItem(TemplateDisplayItem item);
}
