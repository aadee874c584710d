/*
 * Exposes the share result screen's back button, cover image, rounded ad container, share list and
 * title as public final fields. The binding is created by inflating the share layout or by binding
 * a view already inflated from it. Both static factories defer to ViewDataBinding with this layout
 * id, which returns the concrete subclass that fills the fields.
 */
package com.galribex.videomaker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.movisvideo.videomaker.videoeffect.pro.R;

import androidx.databinding.DataBindingUtil;

public abstract class AppActShareResultBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView btnBack;
    @NonNull
    public final com.selvanex.mobile.component.imageview.DynamicLoadingImageView imgCover;
    @NonNull
    public final com.selvanex.teldedex.xyui.RoundedRelativeLayout layoutAds;
    @NonNull
    public final com.selvanex.teldedex.sns.ui.SnsShareListView layoutShare;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvShareTitle;
    /**
     * The views are stored as given; the subclass passes them from slots 5, 1, 4, 3 and 2, in
     * parameter order.
     */
    public AppActShareResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnBack
        , com.selvanex.mobile.component.imageview.DynamicLoadingImageView imgCover
        , com.selvanex.teldedex.xyui.RoundedRelativeLayout layoutAds
        , com.selvanex.teldedex.sns.ui.SnsShareListView layoutShare
        , androidx.appcompat.widget.AppCompatTextView tvShareTitle) {
        // The subclass passes 0, so the base class tracks no observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.imgCover = imgCover;
        this.layoutAds = layoutAds;
        this.layoutShare = layoutShare;
        this.tvShareTitle = tvShareTitle;
    }

    @NonNull
    public static AppActShareResultBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default component from DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static AppActShareResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Returns a detached root, since the parent is null and attachToParent is false; the
        // caller must add it to a window or container.
        return ViewDataBinding.<AppActShareResultBinding>inflateInternal(inflater, R.layout.app_act_share_result, null, false, bindingComponent);
    }



    @NonNull
    public static AppActShareResultBinding bind(@NonNull View view) {
        // Fills in DataBindingUtil's default component for the deprecated form below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static AppActShareResultBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an existing view through this layout id and casts the result to this type.
        return ViewDataBinding.<AppActShareResultBinding>bind(bindingComponent, view, R.layout.app_act_share_result);
    }
}
