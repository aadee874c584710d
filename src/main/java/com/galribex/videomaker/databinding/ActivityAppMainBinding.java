/*
 * Exposes the eleven views of the main screen layout as public final fields and provides static
 * factories to create that layout or attach to it. inflate and bind pass the default
 * DataBindingUtil component to their deprecated counterparts, which call ViewDataBinding with
 * R.layout.activity_app_main. A concrete subclass finds the views and hands them to the
 * constructor, after which the references cannot change.
 */
package com.galribex.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.teldedex.unit.view.PressImageView;

import androidx.databinding.DataBindingUtil;

public abstract class ActivityAppMainBinding extends ViewDataBinding {
    public final PressImageView btnAbout;
    public final AppCompatTextView btnConvertMusic;
    public final LinearLayout btnCreateVideo;
    public final PressImageView btnLanguage;
    public final AppCompatTextView btnPremium;
    public final AppCompatTextView btnStudio;
    public final FrameLayout flContent;
    public final AppCompatImageView ivAppLogo;
    public final LottieAnimationView lottieView;
    public final RelativeLayout nativeAd;
    public final AppCompatTextView tvCreate;

    /**
     * Parameters arrive in alphabetical field order, btnAbout through tvCreate, not in layout
     * order, and a subclass must match it. Swapping two arguments of the same type, such as
     * btnAbout and btnLanguage, or btnPremium and btnStudio, still compiles.
     */
    public ActivityAppMainBinding(Object bindingComponent, View root, int localFieldCount, PressImageView btnAbout, AppCompatTextView btnConvertMusic, LinearLayout btnCreateVideo, PressImageView btnLanguage, AppCompatTextView btnPremium, AppCompatTextView btnStudio, FrameLayout flContent, AppCompatImageView ivAppLogo, LottieAnimationView lottieView, RelativeLayout nativeAd, AppCompatTextView tvCreate) {
        super(bindingComponent, root, localFieldCount);
        this.btnAbout = btnAbout;
        this.btnConvertMusic = btnConvertMusic;
        this.btnCreateVideo = btnCreateVideo;
        this.btnLanguage = btnLanguage;
        this.btnPremium = btnPremium;
        this.btnStudio = btnStudio;
        this.flContent = flContent;
        this.ivAppLogo = ivAppLogo;
        this.lottieView = lottieView;
        this.nativeAd = nativeAd;
        this.tvCreate = tvCreate;
    }

    /**
     * The cast fails if the view was inflated from another layout.
     */
    @Deprecated
    public static ActivityAppMainBinding bindWithComponent(View view, Object bindingComponent) {
        return (ActivityAppMainBinding) bind(bindingComponent, view, R.layout.activity_app_main);
    }

    @Deprecated
    public static ActivityAppMainBinding inflateWithComponent(LayoutInflater layoutInflater, Object bindingComponent) {
        // The null parent with attach set to false returns a detached root, so layout params from
        // a parent are not applied at inflation time.
        return (ActivityAppMainBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_app_main, null, false, bindingComponent);
    }

    public static ActivityAppMainBinding bind(View view) {
        // Uses the process-wide default component, which stays null unless one was set through
        // DataBindingUtil.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAppMainBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
}
