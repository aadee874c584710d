/*
 * Exposes the onboarding screen's widgets, among them a ViewPager2, its CircleIndicator3 and a
 * footer with skip and next buttons, as public final fields. The binding is built either by
 * inflating the onboarding layout or by attaching to an existing view from it. Both static
 * factories defer to ViewDataBinding with the layout id, which returns the concrete subclass that
 * fills these fields.
 */
package com.galribex.videomaker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.movisvideo.videomaker.videoeffect.pro.R;

import androidx.databinding.DataBindingUtil;

public abstract class ActivityOnBoardingBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnNext;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnSkip;
    @NonNull
    public final android.widget.LinearLayout footer;
    @NonNull
    public final me.relex.circleindicator.CircleIndicator3 indicator;
    @NonNull
    public final android.widget.RelativeLayout nativeAd;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPage;
    /**
     * Stores each view as passed; the subclass supplies them from its mapped slots in this
     * parameter order.
     */
    public ActivityOnBoardingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView btnNext
        , androidx.appcompat.widget.AppCompatTextView btnSkip
        , android.widget.LinearLayout footer
        , me.relex.circleindicator.CircleIndicator3 indicator
        , android.widget.RelativeLayout nativeAd
        , androidx.viewpager2.widget.ViewPager2 viewPage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.btnSkip = btnSkip;
        this.footer = footer;
        this.indicator = indicator;
        this.nativeAd = nativeAd;
        this.viewPage = viewPage;
    }

    @NonNull
    public static ActivityOnBoardingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // The one-argument overloads fill in DataBindingUtil's default component and defer to the
        // deprecated forms.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static ActivityOnBoardingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Because the parent is null and nothing is attached, the returned root is detached and
        // the caller must add it to the window.
        return ViewDataBinding.<ActivityOnBoardingBinding>inflateInternal(inflater, R.layout.activity_on_boarding, null, false, bindingComponent);
    }



    @NonNull
    public static ActivityOnBoardingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static ActivityOnBoardingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up the binding for the given view by this layout id and casts the result to this
        // type.
        return ViewDataBinding.<ActivityOnBoardingBinding>bind(bindingComponent, view, R.layout.activity_on_boarding);
    }
}
