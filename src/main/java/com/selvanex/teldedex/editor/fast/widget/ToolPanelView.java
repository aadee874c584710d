package com.selvanex.teldedex.editor.fast.widget;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.selvanex.teldedex.utils.DimenUtils;

public class ToolPanelView extends RelativeLayout {
    private ToolItemListener toolListener;
    private AlphaAnimation fadeAnimation;
    LinearLayout itemContainer;


    /**
     * Hides the items with staggered animations and then hides the panel. The last child fades in
     * place over 200 ms. Each earlier child slides down and fades, with a longer slide the further
     * it sits from the end. With three children of height h: index 0 (delta 2) moves 2h + 20 dp +
     * 10 dp over 300 ms, and index 1 (delta 1) moves h + 20 dp over 250 ms.
     */
    public void hideItemsAnimated() {
        int count = itemContainer.getChildCount();
        for (int index = 0; index < count; index++) {
            int delta = (count - 1 - index);
            if (delta == 0) {
                // The fade is built once and reused on later hides.
                if (fadeAnimation == null) {
                    fadeAnimation = new AlphaAnimation(1.0f, 0.0f);
                    fadeAnimation.setDuration(200);
                    fadeAnimation.setFillAfter(true);
                }
                itemContainer.getChildAt(index).startAnimation(fadeAnimation);
                continue;
            }

            long duration = (200 + delta * 50);
            int extraMarginOffset = DimenUtils.dpToPx(getContext(), 10);
            int extraBarHeight = DimenUtils.dpFloatToPx(getContext(), 20.0f);
            int totalMargin = extraBarHeight + (delta - 1) * extraMarginOffset;
            // This uses the measured height, so the offset is only right after the children have
            // been laid out.
            int itemHeight = itemContainer.getChildAt(index).getMeasuredHeight();
            int offset = delta * itemHeight + totalMargin;

            AnimationSet animationSet = new AnimationSet(true);
            Animation alphaAnim, translateAnim = new TranslateAnimation(0f, 0f, 0f, offset);
            translateAnim.setDuration(duration);
            // Fill-after keeps the items moved and transparent after the animation ends instead of
            // snapping back.
            translateAnim.setFillAfter(true);
            alphaAnim = new AlphaAnimation(1.0f, 0.0f);
            alphaAnim.setDuration(duration);
            alphaAnim.setFillAfter(true);
            animationSet.addAnimation(translateAnim);
            animationSet.addAnimation(alphaAnim);
            itemContainer.getChildAt(index).startAnimation(animationSet);
        }

        // The panel becomes GONE after 200 ms, the fade's length, while the farther items' slides
        // are still running.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setVisibility(View.GONE);
            }
        }, 200);
    }

    public void setToolItemListener(ToolItemListener listener) {
        toolListener = listener;
    }

    protected ToolPanelView() {
        super(null);
    }
}
