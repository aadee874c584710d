/*
 * Holds the two image views of the layout_hone_appbar layout, ivAbout as a PressImageView and
 * ivAppLogo, and offers static inflate and bind entry points for that layout.
 */
package com.galribex.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.teldedex.unit.view.PressImageView;

import androidx.databinding.DataBindingUtil;

public abstract class LayoutHoneAppbarBinding extends ViewDataBinding {

    public final PressImageView ivAbout;

    public final AppCompatImageView ivAppLogo;
    public LayoutHoneAppbarBinding(Object bindingComponent, View root, int localFieldCount, PressImageView ivAbout, AppCompatImageView ivAppLogo) {
        super(bindingComponent, root, localFieldCount);
        this.ivAbout = ivAbout;
        this.ivAppLogo = ivAppLogo;
    }

    public static LayoutHoneAppbarBinding inflate(LayoutInflater layoutInflater) {
        // The one-argument forms pass the default binding component; the deprecated forms take it
        // explicitly.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutHoneAppbarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutHoneAppbarBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // No parent view and attachToRoot false: the caller adds the root to a container itself.
        return (LayoutHoneAppbarBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_hone_appbar, null, false, bindingComponent);
    }

    @Deprecated
    public static LayoutHoneAppbarBinding bind(View view, Object bindingComponent) {
        // Binds an existing view inflated from layout_hone_appbar rather than inflating anew.
        return (LayoutHoneAppbarBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.layout_hone_appbar);
    }
}
