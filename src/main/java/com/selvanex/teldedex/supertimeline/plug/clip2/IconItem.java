/*
 * Shows a square thumbnail icon for an audio track item at the item's left edge, vertically
 * centered. Glide loads it asynchronously from the item's file path. The constructor creates the
 * icon before calling onBind, because the load callback writes into it. onLayout clamps the icon
 * so it cannot pass the item's right padding, and setSelectAnimF fades it in as the item is
 * selected.
 */
package com.selvanex.teldedex.supertimeline.plug.clip2;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.selvanex.teldedex.supertimeline.bean.AudioTrackItem;
import com.selvanex.teldedex.supertimeline.thumbnail.ThumbnailModel;
import com.selvanex.teldedex.supertimeline.util.DensityUtil;
import com.selvanex.teldedex.supertimeline.view.TimelineContext;

import unnamed.FixedSizeTarget;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;

public class IconItem extends TimelineItemView {

    private ImageView icon;
    protected int paddingTop = DensityUtil.dpToPx(getContext(), 24);
    protected int paddingStart = DensityUtil.dpToPx(getContext(), 12);
    protected int paddingEnd = DensityUtil.dpToPx(getContext(), 4);
    protected AudioTrackItem trackItem;
    public IconItem(Context context, AudioTrackItem bean, TimelineContext timeline) {
        super(context, bean, timeline);
        this.trackItem = bean;
        icon = new ImageView(context);
        icon.setScaleType(ImageView.ScaleType.MATRIX);
        addView(icon);
        onBind();
        bringContentToFront();
    }
    public static ImageView getIcon(IconItem iconItem) {
        return iconItem.icon;
    }

    @Override
    public void onBind() {
        super.onBind();
        // Requests a paddingTop by paddingTop thumbnail, the same size the icon is laid out at.
        // The context is cast to Activity, so this view expects an Activity context.
        ThumbnailModel thumbRequestData = new ThumbnailModel(bean.filePath, paddingTop, paddingTop);
        if(!isActivityDestroyed((Activity) getContext())) {
            IconItem self = this;
            Glide.with(getContext()).load(thumbRequestData).into(new FixedSizeTarget() {
                @Override
                public void onResourceReady(Object drawable, Transition glideAnimation) {
                    showDrawable((Drawable) drawable,glideAnimation);
                }

                public void showDrawable(Drawable drawable, Transition<? super Drawable> glideAnimation) {
                    // The load completes later, so the activity is checked again before the view
                    // is touched.
                    if(self.isActivityDestroyed((Activity) self.getContext()) || getIcon(self) == null){
                        return;
                    }
                    getIcon(self).setImageDrawable(drawable);
                }
            });
        }
    }
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Example: paddingStart 12, paddingX 10 and paddingTop 24 give an end of 46. With hope
        // width 50 and paddingEnd 4 the limit is 36, so the icon is narrowed to 14 pixels.
        float iconEndX = paddingStart + paddingX + paddingTop;
        // 判断右边的图标不要移出左右边线
        if (iconEndX > getHopeWidth() - paddingEnd - paddingX) {
            iconEndX = getHopeWidth() - paddingEnd - paddingX;
        }
        icon.layout(
                paddingStart + paddingX,
                (int) (getHopeHeight() - paddingTop) / 2,
                (int) (iconEndX),
                (int) (getHopeHeight() + paddingTop) / 2
        );
    }

    @Override
    public void setSelectAnimF(float selectAnim) {
        super.setSelectAnimF(selectAnim);
        // Alpha goes from 0.6 when unselected to 1.0 when fully selected.
        icon.setAlpha(0.6f + selectAnim * 0.4f);
    }
}
