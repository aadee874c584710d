/*
 * Base for the background option tiles. Each subclass inflates its own layout in initViews, which
 * runs from this constructor, and may set container so that the two stacked images inside it get
 * click handlers. bindData stores the item and passes a corner radius to the onLayoutChanged hook.
 * Tapping an image swaps which of the two images is visible and reports the item to the callback.
 * setFocusState shows or hides the focus mask and the container.
 */
package com.selvanex.teldedex.editorx.board.clip.bg.widget.background;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.teldedex.editorx.board.clip.bg.BackgroundItem;
import com.selvanex.teldedex.editorx.board.clip.bg.widget.adapter.BgSelectionCallback;

import unnamed.ClickTracker;
import unnamed.ClickBinder;
import unnamed.ViewIds;

public abstract class BgItemView extends LinearLayout {
    ImageView firstImage;
    ImageView secondImage;
    BackgroundItem bgData;
    /**
     * Set by subclasses in initViews. When it is left null, no click handlers are bound and
     * setFocusState skips the image toggling, so firstImage and secondImage stay null.
     */
    ViewGroup container;
    BgSelectionCallback callback;

    /**
     * Does nothing here. A subclass can override it to apply the radius that bindData picks.
     */
    public void onLayoutChanged(View mainLayout, int cornerRadius) {
    }

    public BgItemView(Context context) {
        this(context, null);
    }

    public BgItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BgItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // initViews runs inside the super chain, before the subclass constructor body. Subclass
        // fields it assigns must not have field initializers, or those initializers would
        // overwrite the views found here.
        initViews();
        if (container != null) {
            firstImage = container.findViewById(ViewIds.first_image);
            secondImage = container.findViewById(ViewIds.second_image);
            ClickBinder.bindClick(new FirstImageClickListener(this), firstImage);
            ClickBinder.bindClick(new SecondImageClickListener(this), secondImage);
        }
    }

    public abstract void initViews();

    public abstract ViewGroup getContentLayout();

    public abstract View getFocusMask();

    public void bindData(BackgroundItem data) {
        bgData = data;
        // A null item counts as "normal_template", so a null item and that tag both give a radius
        // of 0. Any other tag, including a null tag on a non-null item, gives 6 dp converted to
        // pixels.
        if (TextUtils.equals("normal_template", data != null ? data.getTag() : "normal_template")) {
            onLayoutChanged(getContentLayout(), DimenUtils.dpToPx(0.0f));
        } else {
            onLayoutChanged(getContentLayout(), DimenUtils.dpToPx(6.0f));
        }
    }

    public void setCallback(BgSelectionCallback callback) {
        this.callback = callback;
    }

    // Entry points used by the click listeners
    public static void onFirstImageTapped(BgItemView owner, View view) {
        owner.showFirstImage(view);
    }

    public static void onSecondImageTapped(BgItemView owner, View view) {
        owner.showSecondImage(view);
    }

    /**
     * Shows the first image, hides the second and reports the item through onItemSelected. bgData
     * is still null if bindData was never called.
     */
    private void showFirstImage(View view) {
        ClickTracker.track(view);
        firstImage.setVisibility(VISIBLE);
        secondImage.setVisibility(GONE);
        if (callback != null) {
            callback.onItemSelected(bgData);
        }
    }

    private void showSecondImage(View view) {
        ClickTracker.track(view);
        firstImage.setVisibility(GONE);
        secondImage.setVisibility(VISIBLE);
        if (callback != null) {
            callback.onItemChanged(bgData);
        }
    }

    /**
     * With focus true, the mask, the container and the first image become visible; with focus
     * false, all three are hidden. The second image is always hidden here, whichever image was
     * last tapped.
     */
    public void setFocusState(boolean focus, boolean refreshLayout) {
        if (getFocusMask() != null) {
            getFocusMask().setVisibility(focus ? VISIBLE : GONE);
        }
        if (refreshLayout) {
            getContentLayout();
        }
        if (container != null) {
            container.setVisibility(focus ? VISIBLE : GONE);

            firstImage.setVisibility(focus ? VISIBLE : GONE);
            secondImage.setVisibility(GONE);
        }
    }
}
