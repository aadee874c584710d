/*
 * Shows a square picture icon at a timeline item's left edge, loaded with Glide. When the item has
 * a URL the path is loaded directly; otherwise a thumbnail is requested at paddingTop size. The
 * icon is created before onBind so both load paths can fill it. onLayout keeps the icon left of
 * the right padding, and setSelectAnimF fades it in as the item becomes selected.
 */
package com.selvanex.teldedex.supertimeline.plug.clip2;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.selvanex.teldedex.supertimeline.bean.TimelineItem;
import com.selvanex.teldedex.supertimeline.thumbnail.ThumbnailModel;
import com.selvanex.teldedex.supertimeline.util.DensityUtil;
import com.selvanex.teldedex.supertimeline.view.TimelineContext;

import unnamed.FixedSizeTarget;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;

public class PicItem extends TimelineItemView {

    private ImageView icon;
    protected int paddingTop = DensityUtil.dpToPx(getContext(), 24);
    protected int paddingStart = DensityUtil.dpToPx(getContext(), 12);
    protected int paddingEnd = DensityUtil.dpToPx(getContext(), 4);

    public PicItem(Context context, TimelineItem bean, TimelineContext timeline) {
        super(context, bean, timeline);

        icon = new ImageView(context);
        icon.setScaleType(ImageView.ScaleType.MATRIX);
        addView(icon);
        onBind();
        bringContentToFront();
    }
    public static ImageView getIcon(PicItem picItem) {
        return picItem.icon;
    }
    @Override
    public void onBind() {
        super.onBind();
        if (bean.hasUrl) {
            // Only an Activity context is checked in this branch. The other branch checks the
            // context the same way.
            if (getContext() instanceof Activity) {
                Activity activity = (Activity) getContext();
                if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                    return;
                }
            }
            // Glide loads the path straight into the ImageView, with no fixed target size.
            Glide.with(getContext()).load(bean.filePath).into(icon);
        } else {
           // The thumbnail is requested at paddingTop square, and the target below is fixed to the
           // same size, matching the laid-out icon.
           ThumbnailModel thumbRequestData = new ThumbnailModel(bean.filePath, paddingTop, paddingTop);
            // A context that is not an Activity skips the destroyed check and loads directly.
            if(!(getContext() instanceof Activity) || !isActivityDestroyed((Activity) getContext())) {
                PicItem self = this;
                Glide.with(getContext()).load(thumbRequestData).into(new FixedSizeTarget(paddingTop, paddingTop) {
                    @Override
                    public void onResourceReady(Object drawable, Transition glideAnimation) {
                        showDrawable((Drawable) drawable, glideAnimation);
                    }

                    public void showDrawable(Drawable drawable, Transition<? super Drawable> glideAnimation) {
                        // The load finishes asynchronously, so the activity state and the icon are
                        // checked again before the drawable is set.
                        if ((self.getContext() instanceof Activity && self.isActivityDestroyed((Activity) self.getContext())) || getIcon(self) == null) {
                            return;
                        }
                        getIcon(self).setImageDrawable(drawable);
                    }
                });
            }
        }
    }
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The icon spans paddingTop pixels from paddingStart + paddingX unless that end would pass
        // getHopeWidth() - paddingEnd - paddingX, in which case it is narrowed. If the item is
        // narrower still, the end can fall before the start.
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
        // Alpha runs from 0.6 when unselected to 1.0 when selected.
        icon.setAlpha(0.6f + selectAnim * 0.4f);
    }
}
