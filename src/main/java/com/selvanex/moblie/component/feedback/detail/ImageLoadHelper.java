/*
 * Loads chat images into an ImageView and sizes its FrameLayout parent to fit. The first time a
 * URL is seen, Glide fetches the bitmap, the parent is set on each axis to the smaller of the
 * bitmap size and 95% of the parent's size, and that size is cached by URL. Later loads of the
 * same URL apply the cached size at once, then load through Glide with 10 dp rounded corners. One
 * shared instance, and so one cache, is created lazily through ImageLoadHelperFactory and reached
 * with Companion.getInstance.
 */
package com.selvanex.moblie.component.feedback.detail;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.selvanex.moblie.component.feedback.file.DensityUtil;

import java.util.HashMap;

import unnamed.FixedSizeTarget;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.Transition;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ImageLoadHelper {

    public static final Companion Companion = new Companion();

    /**
     * Width and height are set only inside loadImage, from the clamped frame size rather than the
     * raw bitmap size.
     */
    public static final class ImageSize {
        private int width;
        private int height;

        public final int getWidth() {
            return this.width;
        }

        public final int getHeight() {
            return this.height;
        }
    }


    /**
     * Keyed by image URL; nothing here removes entries, so it grows with each distinct URL for the
     * life of the shared instance.
     */
    private HashMap<String, ImageSize> sizeCache;


    public void loadImage(String imgUrl, final ImageView imgView, FrameLayout viewParent) {
        Intrinsics.checkParameterIsNotNull(imgUrl, "imgUrl");
        Intrinsics.checkParameterIsNotNull(imgView, "imgView");
        Intrinsics.checkParameterIsNotNull(viewParent, "viewParent");

        ImageSize size = sizeCache.get(imgUrl);
        // If loads of one URL overlap before the first finishes, each of them takes this path.
        if (size == null) {
            Glide
                    .with(imgView)
                    .asBitmap()
                    .load(imgUrl)
                    .into(new FixedSizeTarget() {
                        @Override
                        public void onResourceReady(Object resource, Transition transition) {
                            // A null resource leaves the parent's size untouched, and nothing is
                            // cached.
                            if (resource == null) {
                                return;
                            }
                            ViewGroup.LayoutParams lp = viewParent.getLayoutParams();

                            Bitmap bitmap = (Bitmap) resource;
                            int imageViewWidth = bitmap.getWidth();
                            int imageViewHeight = bitmap.getHeight();

                            // The width cap is 95% of the parent's measured width and the height
                            // cap is 95% of its layout height. For example, 400 gives 19*400/20 =
                            // 380.
                            int frameWidth = 19 * viewParent.getMeasuredWidth() / 20;
                            int frameHeight = 19 * lp.height / 20;
                            // Each axis takes the smaller of bitmap and cap. For example, a
                            // 300x900 bitmap in a parent 400 wide and 600 high gives 300 wide and
                            // 570 high.
                            if (imageViewWidth < frameWidth) {
                                frameWidth = imageViewWidth;
                            }
                            if (imageViewHeight < frameHeight) {
                                frameHeight = imageViewHeight;
                            }

                            lp.width = frameWidth;
                            lp.height = frameHeight;

                            imgView.setImageBitmap(bitmap);
                            viewParent.requestLayout();
                            // Only the first completed load for a URL is cached, so later results
                            // for it never overwrite the stored size.
                            if (!sizeCache.containsKey(imgUrl)) {
                                ImageSize imageSize = new ImageSize();
                                imageSize.width = frameWidth;
                                imageSize.height = frameHeight;
                                sizeCache.put(imgUrl, imageSize);
                            }
                        }
                    });
        } else {
            // The size is set before the request, so the layout reserves the frame before the
            // bitmap arrives.
            viewParent.getLayoutParams().width = size.getWidth();
            viewParent.getLayoutParams().height = size.getHeight();
            viewParent.requestLayout();
            // 10 dp is converted to pixels for the current display density before the corner
            // transform is built.
            Glide
                    .with(imgView)
                    .load(imgUrl)
                    .apply(
                            RequestOptions.bitmapTransform(
                                    new RoundedCorners(
                                            DensityUtil.Instance.dpToPx(imgView.getContext(), 10)
                                    )
                            )
                    )
                    .into(imgView);
        }
    }

    private ImageLoadHelper() {
        sizeCache = new HashMap<String, ImageSize>();
    }

    public ImageLoadHelper(DefaultConstructorMarker marker) {
        // ImageLoadHelperFactory reaches the private constructor through this one; the marker
        // argument is ignored.
        this();
    }

    public static final class Companion {
        static final KProperty[] delegates;

        static {
            delegates = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class), "instance", "getInstance()Lcom/selvanex/moblie/component/feedback/detail/ImageLoadHelper;"))};
        }

        private Companion() {
        }

        public final ImageLoadHelper getInstance() {
            KProperty property = delegates[0];
            return (ImageLoadHelper) lazyInstance.getValue();
        }
    }

    /**
     * SYNCHRONIZED mode makes the factory run at most once, so all callers share one helper and
     * one cache.
     */
    private final static Lazy lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, ImageLoadHelperFactory.INSTANCE);
}
