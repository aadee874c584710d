/*
 * Gives typed access to six views of the language screen layout. It offers static inflate and bind
 * factories that pass the default DataBindingUtil component through to ViewDataBinding with
 * R.layout.activity_language.
 */
package com.galribex.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.movisvideo.videomaker.videoeffect.pro.R;

import androidx.databinding.DataBindingUtil;

public abstract class ActivityLanguageBinding extends ViewDataBinding {
    public final AppCompatImageView ivBack;
    public final FrameLayout flContent;
    public final RelativeLayout rlRoot;
    public final RecyclerView rvLanguage;
    public final AppCompatTextView tvDone;
    public final AppCompatTextView tvTitle;

    /**
     * tvTitle comes first here, though it is declared last among the fields, and a subclass must
     * pass views in this parameter order. tvTitle and tvDone share a type, so swapping them
     * compiles but binds the wrong view.
     */
    public ActivityLanguageBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView tvTitle, AppCompatImageView ivBack, FrameLayout flContent, RelativeLayout rlRoot, RecyclerView rvLanguage, AppCompatTextView tvDone) {
        super(bindingComponent, root, localFieldCount);
        this.tvTitle = tvTitle;
        this.ivBack = ivBack;
        this.flContent = flContent;
        this.rlRoot = rlRoot;
        this.rvLanguage = rvLanguage;
        this.tvDone = tvDone;
    }

    @Deprecated
    public static ActivityLanguageBinding bindWithComponent(View view, Object bindingComponent) {
        // The cast fails if the view came from another layout.
        return (ActivityLanguageBinding) bind(bindingComponent, view, R.layout.activity_language);
    }

    @Deprecated
    public static ActivityLanguageBinding inflateWithComponent(LayoutInflater layoutInflater, Object bindingComponent) {
        // Parent is null and attach is false, so the caller must place the returned root itself.
        return (ActivityLanguageBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_language, null, false, bindingComponent);
    }

    public static ActivityLanguageBinding bind(View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLanguageBinding inflate(LayoutInflater layoutInflater) {
        // Uses DataBindingUtil's default component, which is null unless one was set.
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
}
