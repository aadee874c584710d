/*
 * Rating banner whose call-to-action opens the app's own store page through StoreHelper instead of
 * reporting a rating; its constructor runs after the parent's setup and replaces the parent's
 * click listener, so the RatingCallback is not called.
 */
package com.solletor.videomakermaster;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.StoreHelper;

public class RateViewClick extends RateBannerView implements View.OnClickListener {
    public RateViewClick(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClickListener();
    }

    public final void initClickListener() {
        ctaView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        StoreHelper.openStorePage(getContext(), getContext().getPackageName());
    }
}
