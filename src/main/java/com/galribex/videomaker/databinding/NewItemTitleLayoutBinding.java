/*
 * Holds the single title text view of new_item_title_layout and gives static inflate and bind
 * entry points; every overload ends in a ViewDataBinding call with that layout id, with the short
 * forms filling in the default binding component.
 */
package com.galribex.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.movisvideo.videomaker.videoeffect.pro.R;

import androidx.databinding.DataBindingUtil;

public abstract class NewItemTitleLayoutBinding extends ViewDataBinding {

    public final AppCompatTextView tvTitle;
    /**
     * The title view arrives already looked up by the subclass; this constructor only stores it.
     */
    public NewItemTitleLayoutBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.tvTitle = tvTitle;
    }

    public static NewItemTitleLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static NewItemTitleLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewItemTitleLayoutBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // Inflates detached, with no parent, so the root has no layout params until the caller
        // adds it.
        return (NewItemTitleLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.new_item_title_layout, null, false, bindingComponent);
    }

    @Deprecated
    public static NewItemTitleLayoutBinding bind(View view, Object bindingComponent) {
        // Binds a view already inflated from new_item_title_layout.
        return (NewItemTitleLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.new_item_title_layout);
    }

    /**
     * attachToRoot decides whether the root is attached to viewGroup right away.
     */
    public static NewItemTitleLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewItemTitleLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object bindingComponent) {
        // With a non-null viewGroup the root gets its layout params from that group, whether or
        // not it is attached.
        return (NewItemTitleLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.new_item_title_layout, viewGroup, attachToRoot, bindingComponent);
    }
}
