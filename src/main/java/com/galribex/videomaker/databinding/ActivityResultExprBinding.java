/*
 * Holds the widgets of the export result screen as public final fields. These include the video
 * preview image and play button, the save path text, share and back controls, an ad container and
 * a rating banner inside a frame. The binding is created by inflating the result layout or by
 * binding an existing view from it, and both routes pass this layout id to ViewDataBinding, which
 * returns the subclass that fills the fields.
 */
package com.galribex.videomaker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.movisvideo.videomaker.videoeffect.pro.R;

import androidx.databinding.DataBindingUtil;

/**
 * Abstract so that slot mapping and rebinding stay in the subclass while screens see only these
 * fields.
 */
public abstract class ActivityResultExprBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout adView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView buttonShare;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageVideoView;
    @NonNull
    public final com.selvanex.teldedex.unit.view.PressImageView imageVideoPlay;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBackToHome;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivStudioBack;
    @NonNull
    public final android.widget.FrameLayout llRate;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView savePath;
    /**
     * Typed as the app's own banner view, so the layout must use that class at this id or the
     * subclass cast fails.
     */
    @NonNull
    public final com.solletor.videomakermaster.RateBannerView viewRateBanner;

    /**
     * Parameter order fixes which view goes to which field; the subclass passes its slots in this
     * order, not in slot order.
     */
    public ActivityResultExprBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout adView
        , androidx.appcompat.widget.AppCompatTextView buttonShare
        , androidx.appcompat.widget.AppCompatImageView imageVideoView
        , com.selvanex.teldedex.unit.view.PressImageView imageVideoPlay
        , androidx.appcompat.widget.AppCompatImageView ivBackToHome
        , androidx.appcompat.widget.AppCompatImageView ivStudioBack
        , android.widget.FrameLayout llRate
        , androidx.appcompat.widget.AppCompatTextView savePath
        , com.solletor.videomakermaster.RateBannerView viewRateBanner) {
        // The subclass passes 0 here, so no observable fields are tracked for this layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.buttonShare = buttonShare;
        this.imageVideoView = imageVideoView;
        this.imageVideoPlay = imageVideoPlay;
        this.ivBackToHome = ivBackToHome;
        this.ivStudioBack = ivStudioBack;
        this.llRate = llRate;
        this.savePath = savePath;
        this.viewRateBanner = viewRateBanner;
    }

    @NonNull
    public static ActivityResultExprBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Same as the deprecated overload below, using the default component from
        // DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static ActivityResultExprBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The root is inflated with no parent and not attached, so the caller adds it, for example
        // through setContentView.
        return ViewDataBinding.<ActivityResultExprBinding>inflateInternal(inflater, R.layout.activity_result_expr, null, false, bindingComponent);
    }



    @NonNull
    public static ActivityResultExprBinding bind(@NonNull View view) {
        // The one-argument forms supply DataBindingUtil's default component to the deprecated
        // overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static ActivityResultExprBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view by this layout id and casts the resulting binding to this
        // type.
        return ViewDataBinding.<ActivityResultExprBinding>bind(bindingComponent, view, R.layout.activity_result_expr);
    }
}
