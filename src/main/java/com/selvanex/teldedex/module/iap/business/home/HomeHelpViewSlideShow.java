package com.selvanex.teldedex.module.iap.business.home;

import android.content.Context;
import android.widget.TextView;

import com.selvanex.teldedex.module.iap.R;

/**
 * Home style 2: the title turns between the popup's slogans every few seconds while shown.
 */
public class HomeHelpViewSlideShow extends HomeHelpView {
    private static final long SLIDE_MS = 3000;
    private final int[] slides = {R.string.iap_user_to_be_vip, R.string.iap_become_vip_unlock_all};
    private int index;

    private final Runnable nextSlide = new Runnable() {
        @Override
        public void run() {
            index = (index + 1) % slides.length;
            titleView.setText(slides[index]);
            postDelayed(this, SLIDE_MS);
        }
    };

    public HomeHelpViewSlideShow(Context context, VipHomeDialog dialog) {
        super(context, dialog);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postDelayed(nextSlide, SLIDE_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(nextSlide);
        super.onDetachedFromWindow();
    }
}
