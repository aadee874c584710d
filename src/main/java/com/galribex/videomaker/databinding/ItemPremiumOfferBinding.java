/*
 * Holds the views of the premium offer item: a background container, a price row and five text
 * views, all final and set once in the constructor. The static inflate and bind overloads funnel
 * into two ViewDataBinding calls with the item_premium_offer layout, and the short forms supply
 * the default binding component. Callers obtain the concrete binding through these methods instead
 * of constructing it.
 */
package com.galribex.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.movisvideo.videomaker.videoeffect.pro.R;

import androidx.databinding.DataBindingUtil;

public abstract class ItemPremiumOfferBinding extends ViewDataBinding {

    public final ConstraintLayout itemBackground;

    public final LinearLayout llPrice;

    public final AppCompatTextView tvMarker;

    public final AppCompatTextView tvPremiumPeriod;

    public final AppCompatTextView tvPrice;

    public final AppCompatTextView tvPriceNoSale;

    public final AppCompatTextView tvPricePerMonth;
    /**
     * localFieldCount is the number of observable fields the subclass tracks;
     * ItemPremiumOfferBindingImpl passes 0 here.
     */
    public ItemPremiumOfferBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout itemBackground, LinearLayout llPrice, AppCompatTextView tvMarker, AppCompatTextView tvPremiumPeriod, AppCompatTextView tvPrice, AppCompatTextView tvPriceNoSale, AppCompatTextView tvPricePerMonth) {
        super(bindingComponent, root, localFieldCount);
        this.itemBackground = itemBackground;
        this.llPrice = llPrice;
        this.tvMarker = tvMarker;
        this.tvPremiumPeriod = tvPremiumPeriod;
        this.tvPrice = tvPrice;
        this.tvPriceNoSale = tvPriceNoSale;
        this.tvPricePerMonth = tvPricePerMonth;
    }

    public static ItemPremiumOfferBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPremiumOfferBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPremiumOfferBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the root gets no layout params from a
        // container and must be added by the caller.
        return (ItemPremiumOfferBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_premium_offer, null, false, bindingComponent);
    }

    @Deprecated
    public static ItemPremiumOfferBinding bind(View view, Object bindingComponent) {
        // Wraps a view already inflated from item_premium_offer instead of inflating a new one.
        return (ItemPremiumOfferBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_premium_offer);
    }

    /**
     * attachToRoot decides whether the inflated root is attached to viewGroup. A non-null viewGroup also
     * supplies layout params.
     */
    public static ItemPremiumOfferBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPremiumOfferBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object bindingComponent) {
        // All inflate overloads end here; the layout id is fixed, so only the parent, the attach
        // choice and the component vary.
        return (ItemPremiumOfferBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_premium_offer, viewGroup, attachToRoot, bindingComponent);
    }
}
