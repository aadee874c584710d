/*
 * Declares the view fields of the extra-small list item layout, including a selection overlay and
 * a title, along with the bound item and static helpers that inflate or attach that layout.
 * inflate and bind pass DataBindingUtil's default component to the deprecated variants, which hand
 * the layout id to ViewDataBinding to create the concrete binding. Subclasses implement setItem to
 * store the item and schedule a rebind.
 */
package com.galribex.videomaker.databinding;

import com.selvanex.teldedex.templatex.ui.model.TemplateDisplayItem;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.movisvideo.videomaker.videoeffect.pro.R;

import androidx.databinding.DataBindingUtil;

public abstract class TemplatexViewListItemXxsBinding extends ViewDataBinding {
	public  final com.google.android.material.imageview.ShapeableImageView coverImage ;
	/**
	 * A plain View whose visibility the subclass ties to the item's selection state.
	 */
	public  final android.view.View selectionView ;
	public  final androidx.appcompat.widget.AppCompatImageView lockIcon ;
	public  final androidx.appcompat.widget.AppCompatImageView newIcon ;
	public  final androidx.appcompat.widget.AppCompatImageView vipIcon ;
	public  final androidx.appcompat.widget.AppCompatTextView titleText ;
	/**
	 * Holds the item given to setItem. The subclass reads the item's cover, title and selection
	 * from it when binding.
	 */
	public com.selvanex.teldedex.templatex.ui.model.TemplateDisplayItem item;
	public  TemplatexViewListItemXxsBinding (Object bindingComponent, View root, int localFieldCount
		, com.google.android.material.imageview.ShapeableImageView coverImage
		, android.view.View selectionView
		, androidx.appcompat.widget.AppCompatImageView lockIcon
		, androidx.appcompat.widget.AppCompatImageView newIcon
		, androidx.appcompat.widget.AppCompatImageView vipIcon
		, androidx.appcompat.widget.AppCompatTextView titleText
	) {
		super(bindingComponent, root, localFieldCount);
		this.coverImage = coverImage;
		this.selectionView = selectionView;
		this.lockIcon = lockIcon;
		this.newIcon = newIcon;
		this.vipIcon = vipIcon;
		this.titleText = titleText;
	}
    @Deprecated
    public static TemplatexViewListItemXxsBinding bindLayout(View view, Object component) {
        // The layout id decides which binding class is created, so the cast holds only for views
        // inflated from this layout.
        return (TemplatexViewListItemXxsBinding)ViewDataBinding.bind(component ,view, R.layout.templatex_view_list_item_xxs);
    }
    @Deprecated
	public static TemplatexViewListItemXxsBinding inflateLayout(LayoutInflater inflater, Object component) {
		// A null parent with false leaves the root detached, and the caller attaches it.
		return ViewDataBinding.inflateInternal(inflater, R.layout.templatex_view_list_item_xxs, null, false, component);
	}
    public static TemplatexViewListItemXxsBinding bind(View view) {
	    return bindLayout(view, DataBindingUtil.getDefaultComponent());
    }
	public static TemplatexViewListItemXxsBinding inflate(LayoutInflater inflater) {
		return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
	}

    public abstract void setItem(TemplateDisplayItem item);
}
