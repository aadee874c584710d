/*
 * Gives typed access to the nine views of the billing screen layout and offers static ways to get
 * such a binding. inflate builds the layout from a LayoutInflater, and bind wraps a view tree that
 * already exists. Each passes the default DataBindingUtil component to its WithComponent variant,
 * which calls ViewDataBinding with R.layout.activity_app_billing. A concrete subclass finds the
 * views and passes them to the constructor, which stores them in final fields, so the references
 * stay fixed for the life of the binding.
 */
package com.galribex.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.teldedex.unit.view.PressImageView;

import me.relex.circleindicator.CircleIndicator3;

import androidx.databinding.DataBindingUtil;

public abstract class ActivityAppBillingBinding extends ViewDataBinding {
    public final PressImageView btnClose;
    public final AppCompatTextView btnPurchase;
    public final ConstraintLayout headerView;
    public final CircleIndicator3 indicator;
    public final RecyclerView rvOffer;
    public final AppCompatTextView tvAppPolicy;
    public final AppCompatTextView tvAppTerm;
    public final AppCompatTextView tvDesc;
    public final ViewPager2 viewPage;

    /**
     * Parameters follow alphabetical field order, btnClose to viewPage, not layout order, and a
     * subclass must keep that order. btnPurchase, tvAppPolicy, tvAppTerm and tvDesc share one
     * type, so swapping two of them still compiles.
     */
    public ActivityAppBillingBinding(Object bindingComponent, View root, int localFieldCount, PressImageView btnClose, AppCompatTextView btnPurchase, ConstraintLayout headerView, CircleIndicator3 indicator, RecyclerView rvOffer, AppCompatTextView tvAppPolicy, AppCompatTextView tvAppTerm, AppCompatTextView tvDesc, ViewPager2 viewPage) {
        super(bindingComponent, root, localFieldCount);
        this.btnClose = btnClose;
        this.btnPurchase = btnPurchase;
        this.headerView = headerView;
        this.indicator = indicator;
        this.rvOffer = rvOffer;
        this.tvAppPolicy = tvAppPolicy;
        this.tvAppTerm = tvAppTerm;
        this.tvDesc = tvDesc;
        this.viewPage = viewPage;
    }

    /**
     * The cast fails if the view belongs to a different layout.
     */
    @Deprecated
    public static ActivityAppBillingBinding bindWithComponent(View view, Object bindingComponent) {
        return (ActivityAppBillingBinding) bind(bindingComponent, view, R.layout.activity_app_billing);
    }

    @Deprecated
    public static ActivityAppBillingBinding inflateWithComponent(LayoutInflater layoutInflater, Object bindingComponent) {
        // A null parent with attach set to false returns a detached root, so the caller must place
        // it in a hierarchy itself.
        return (ActivityAppBillingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_app_billing, null, false, bindingComponent);
    }

    /**
     * Both public entry points go through the default component from DataBindingUtil.
     */
    public static ActivityAppBillingBinding bind(View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAppBillingBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
}
