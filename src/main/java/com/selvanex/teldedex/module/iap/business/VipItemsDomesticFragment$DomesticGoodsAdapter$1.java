/*
 * Turns a remotely loaded plan background into one that shows only while the item is selected.
 * When the image arrives, it is wrapped in a StateListDrawable with the white rounded drawable as
 * the fallback for every other state, and the result becomes the item container's background. The
 * adapter reference supplies the fragment resources needed for that fallback drawable.
 */
package com.selvanex.teldedex.module.iap.business;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.GlideException;

import unnamed.EditorDrawableIds;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import androidx.core.content.res.ResourcesCompat;

class VipItemsDomesticFragment$DomesticGoodsAdapter$1 implements RequestListener<Drawable> {

    final VipItemsDomesticFragment.DomesticGoodsAdapter adapter;

    public VipItemsDomesticFragment$DomesticGoodsAdapter$1(VipItemsDomesticFragment.DomesticGoodsAdapter adapter, View itemView) {
        this.adapter = adapter;
        this.itemView = itemView;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                Target<Drawable> target, boolean isFirstResource) {
        // Returning false leaves failure handling to Glide, so the container keeps whatever
        // background it already had, such as the placeholder.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                   DataSource dataSource, boolean isFirstResource) {
        StateListDrawable drawable = new StateListDrawable();
        // A StateListDrawable uses the first entry whose states match. The selected entry must
        // therefore come before the empty state set, because the empty set matches any state.
        drawable.addState(new int[]{android.R.attr.state_selected}, resource);
        drawable.addState(new int[]{}, ResourcesCompat.getDrawable(adapter.fragment.getResources(), EditorDrawableIds.iap_vip_bg_round_white, null));
        itemView.setBackground(drawable);
        // Returning false lets Glide carry on with its default handling after the background has
        // been set here.
        return false;
    }
    final View itemView;
}
