/*
 * Holds typed references to the launcher screen's widgets and creates the binding either by
 * inflating the launcher layout or by attaching to a view already inflated from it. The
 * constructor only stores views that its subclass extracts. inflate and bind both go through
 * ViewDataBinding with the layout id, which returns the concrete binding for that layout, so
 * callers use the static factories instead of the constructor.
 */
package com.galribex.videomaker.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.movisvideo.videomaker.videoeffect.pro.R;

import androidx.databinding.DataBindingUtil;

/**
 * Abstract because view lookup and rebinding live in the subclass; this type fixes the public
 * field set that screens code against.
 */
public abstract class ActivityLauncherBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnStart;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView ivAppLogo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBanner1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBanner2;
    @NonNull
    public final android.widget.LinearLayout llLoadingAds;
    @NonNull
    public final android.widget.LinearLayout llPolicy;
    @NonNull
    public final android.widget.ProgressBar progress;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvConsent;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvLoadingAdsCounter;

    /**
     * The subclass fills this from slot 0, so it is the layout's top-level view and the same view
     * as the binding root.
     */
    @NonNull
    public final FrameLayout rootLayout;
    public ActivityLauncherBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView btnStart
        , com.airbnb.lottie.LottieAnimationView ivAppLogo
        , androidx.appcompat.widget.AppCompatImageView ivBanner1
        , androidx.appcompat.widget.AppCompatImageView ivBanner2
        , android.widget.LinearLayout llLoadingAds
        , android.widget.LinearLayout llPolicy
        , android.widget.ProgressBar progress
        , androidx.appcompat.widget.AppCompatTextView tvConsent
        , androidx.appcompat.widget.AppCompatTextView tvLoadingAdsCounter
        , android.widget.FrameLayout rootLayout) {
        // _localFieldCount sizes the base class's table of observed fields; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnStart = btnStart;
        this.ivAppLogo = ivAppLogo;
        this.ivBanner1 = ivBanner1;
        this.ivBanner2 = ivBanner2;
        this.llLoadingAds = llLoadingAds;
        this.llPolicy = llPolicy;
        this.progress = progress;
        this.tvConsent = tvConsent;
        this.tvLoadingAdsCounter = tvLoadingAdsCounter;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static ActivityLauncherBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Same as the deprecated overload below, using the default component from
        // DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static ActivityLauncherBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToParent false returns the root detached, so the caller must
        // add it, for example with setContentView, and the root's layout params from XML are not
        // applied against a parent.
        return ViewDataBinding.<ActivityLauncherBinding>inflateInternal(inflater, R.layout.activity_launcher, null, false, bindingComponent);
    }



    @NonNull
    public static ActivityLauncherBinding bind(@NonNull View view) {
        // For a view already inflated from this layout elsewhere, such as one set through
        // setContentView.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static ActivityLauncherBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id lets data binding choose the binding class for this view; the result is
        // cast to this type.
        return ViewDataBinding.<ActivityLauncherBinding>bind(bindingComponent, view, R.layout.activity_launcher);
    }
}
