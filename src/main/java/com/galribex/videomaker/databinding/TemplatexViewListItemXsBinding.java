/*
 * Declares the fields for the small list item layout's cover image, its three icon views and the
 * bound item, plus static entry points that inflate or attach that layout. A subclass supplies
 * setItem and the binding logic. bind and inflate delegate to the deprecated component-taking
 * variants, which ask ViewDataBinding to build the concrete binding for this layout id.
 */
package com.galribex.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.movisvideo.videomaker.videoeffect.pro.R;

import androidx.databinding.DataBindingUtil;

public abstract class TemplatexViewListItemXsBinding extends ViewDataBinding {
	public  final com.google.android.material.imageview.ShapeableImageView coverImage ;
	public  final androidx.appcompat.widget.AppCompatImageView lockIcon ;
	public  final androidx.appcompat.widget.AppCompatImageView newIcon ;
	public  final androidx.appcompat.widget.AppCompatImageView vipIcon ;
	/**
	 * Holds the item last passed to setItem in the subclass. The item is read when the bindings
	 * run.
	 */
	public com.selvanex.teldedex.templatex.ui.model.TemplateDisplayItem item;
	public  TemplatexViewListItemXsBinding (Object bindingComponent, View root, int localFieldCount
		, com.google.android.material.imageview.ShapeableImageView coverImage
		, androidx.appcompat.widget.AppCompatImageView lockIcon
		, androidx.appcompat.widget.AppCompatImageView newIcon
		, androidx.appcompat.widget.AppCompatImageView vipIcon
	) {
		super(bindingComponent, root, localFieldCount);
		this.coverImage = coverImage;
		this.lockIcon = lockIcon;
		this.newIcon = newIcon;
		this.vipIcon = vipIcon;
	}
		public abstract void setItem (com.selvanex.teldedex.templatex.ui.model.TemplateDisplayItem Item) ;
    /**
     * bindLayout and inflateLayout take an explicit component; bind and inflate below pass the
     * default from DataBindingUtil.
     */
    @Deprecated
    public static TemplatexViewListItemXsBinding bindLayout(View view, Object component) {
        // The layout id selects which binding class is built, so the cast holds only for a view
        // inflated from this small layout.
        return (TemplatexViewListItemXsBinding)ViewDataBinding.bind(component ,view, R.layout.templatex_view_list_item_xs);
    }
    @Deprecated
	public static TemplatexViewListItemXsBinding inflateLayout(LayoutInflater inflater, Object component) {
		// Passing a null parent with false returns a root that is not attached to any container,
		// so the caller must add it.
		return ViewDataBinding.inflateInternal(inflater, R.layout.templatex_view_list_item_xs, null, false, component);
	}
    public static TemplatexViewListItemXsBinding bind(View view) {
	    return bindLayout(view, DataBindingUtil.getDefaultComponent());
    }
	public static TemplatexViewListItemXsBinding inflate(LayoutInflater inflater) {
		return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
	}
}
