/*
 * Holds final references to the ten views of the settings screen layout, among them the
 * FrameLayouts flPolicy, flRate and flTerm, and offers static inflate and bind factories. Both
 * factories pass the default DataBindingUtil component to deprecated variants that call
 * ViewDataBinding with R.layout.activity_app_setting. A subclass supplies the views to the
 * constructor.
 */
package com.galribex.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.movisvideo.videomaker.videoeffect.pro.R;

import androidx.databinding.DataBindingUtil;

public abstract class ActivityAppSettingBinding extends ViewDataBinding {
    public final AppCompatImageView btnBack;
    public final FrameLayout clToolbar;
    public final FrameLayout flPolicy;
    public final FrameLayout flRate;
    public final FrameLayout flTerm;
    public final AppCompatImageView ivLogo;
    public final AppCompatTextView tvAppAbout;
    public final AppCompatTextView tvAppRate;
    public final AppCompatTextView tvTitle;
    public final AppCompatTextView tvVersion;

    /**
     * Order is alphabetical by field, and a subclass must match it. The four AppCompatTextView
     * parameters, tvAppAbout to tvVersion, can be swapped without a compile error, and so can the
     * four FrameLayout ones.
     */
    public ActivityAppSettingBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView btnBack, FrameLayout clToolbar, FrameLayout flPolicy, FrameLayout flRate, FrameLayout flTerm, AppCompatImageView ivLogo, AppCompatTextView tvAppAbout, AppCompatTextView tvAppRate, AppCompatTextView tvTitle, AppCompatTextView tvVersion) {
        super(bindingComponent, root, localFieldCount);
        this.btnBack = btnBack;
        this.clToolbar = clToolbar;
        this.flPolicy = flPolicy;
        this.flRate = flRate;
        this.flTerm = flTerm;
        this.ivLogo = ivLogo;
        this.tvAppAbout = tvAppAbout;
        this.tvAppRate = tvAppRate;
        this.tvTitle = tvTitle;
        this.tvVersion = tvVersion;
    }

    /**
     * The cast fails if the view belongs to another layout.
     */
    @Deprecated
    public static ActivityAppSettingBinding bindWithComponent(View view, Object bindingComponent) {
        return (ActivityAppSettingBinding) bind(bindingComponent, view, R.layout.activity_app_setting);
    }

    @Deprecated
    public static ActivityAppSettingBinding inflateWithComponent(LayoutInflater layoutInflater, Object bindingComponent) {
        // The root comes back without a parent because parent is null and attach is false.
        return (ActivityAppSettingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_app_setting, null, false, bindingComponent);
    }

    public static ActivityAppSettingBinding bind(View view) {
        // If no default component was set in DataBindingUtil, this passes null as the component.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAppSettingBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
}
