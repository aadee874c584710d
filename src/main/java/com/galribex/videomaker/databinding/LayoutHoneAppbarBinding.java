package com.galribex.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.teldedex.unit.view.PressImageView;

import androidx.databinding.DataBindingUtil;

/**
 * Holds the two views of layout_hone_appbar. Only detached inflation and bind are offered, with no
 * parent-taking overload.
 */
public abstract class LayoutHoneAppbarBinding extends ViewDataBinding {

    public final PressImageView ivAbout;

    public final AppCompatImageView ivAppLogo;
    public LayoutHoneAppbarBinding(Object obj, View view, int i2, PressImageView pressImageView, AppCompatImageView appCompatImageView) {
        super(obj, view, i2);
        this.ivAbout = pressImageView;
        this.ivAppLogo = appCompatImageView;
    }

    public static LayoutHoneAppbarBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutHoneAppbarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutHoneAppbarBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Null parent and attach false: the caller must add the returned root to a container
        // itself.
        return (LayoutHoneAppbarBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_hone_appbar, null, false, obj);
    }

    @Deprecated
    public static LayoutHoneAppbarBinding bind(View view, Object obj) {
        // The view must be the root of a layout_hone_appbar layout.
        return (LayoutHoneAppbarBinding) ViewDataBinding.bind(obj, view, R.layout.layout_hone_appbar);
    }
}
