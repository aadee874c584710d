package com.galribex.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.movisvideo.videomaker.videoeffect.pro.R;

import androidx.databinding.DataBindingUtil;

/**
 * Holds the single title view of new_item_title_layout. It declares no variables.
 */
public abstract class NewItemTitleLayoutBinding extends ViewDataBinding {

    public final AppCompatTextView tvTitle;
    public NewItemTitleLayoutBinding(Object obj, View view, int i2, AppCompatTextView appCompatTextView) {
        super(obj, view, i2);
        this.tvTitle = appCompatTextView;
    }

    /**
     * Detached inflation with the default component. The caller attaches the root.
     */
    public static NewItemTitleLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static NewItemTitleLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewItemTitleLayoutBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (NewItemTitleLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.new_item_title_layout, null, false, obj);
    }

    @Deprecated
    public static NewItemTitleLayoutBinding bind(View view, Object obj) {
        // The view must be the root of a new_item_title_layout layout, or the cast to this type
        // fails.
        return (NewItemTitleLayoutBinding) ViewDataBinding.bind(obj, view, R.layout.new_item_title_layout);
    }

    /**
     * z decides whether the root is attached to viewGroup right away.
     */
    public static NewItemTitleLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewItemTitleLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (NewItemTitleLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.new_item_title_layout, viewGroup, z, obj);
    }
}
